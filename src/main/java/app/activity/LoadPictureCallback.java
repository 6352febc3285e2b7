/*
 * Loads local images through LocalMediaLoader, keeps those whose media name contains the search
 * key, and shows them in PictureActivity's list or its no-data view. doBackground only emits the
 * loaded list. accept builds the FileItems, appends them to the activity's list without clearing
 * it, and then switches visibility.
 */
package app.activity;

import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import media.LocalMediaLoader;

import stark.common.basic.utils.RxUtil;
import model.FileItem;

public final class LoadPictureCallback implements RxUtil.Callback<List<SelectMediaEntity>> {
    public final PictureActivity activity;

    public LoadPictureCallback(PictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter<List<SelectMediaEntity>> em) {
        em.onNext(LocalMediaLoader.load(activity.mContext, 1));
    }

    @Override
    public final void accept(List<SelectMediaEntity> imageList) {
        // The size check only skips the loop, so an empty load still reaches the visibility step
        // below.
        if (imageList.size() > 0) {
            for (SelectMediaEntity selectMediaEntity : imageList) {
                if (selectMediaEntity.getMediaName().contains(PictureActivity.getSearchKeyText(activity))) {
                    // Size uses three decimals, e.g. 2097152 bytes is at least 1048576, so it
                    // becomes 2097152 / 1048576 = 2, shown as "2.000MB".
                    PictureActivity.getListShow(activity).add(new FileItem(selectMediaEntity.getMediaName(),
                        selectMediaEntity.getPath(),
                        selectMediaEntity.getUri(),
                        ConvertUtils.byte2FitMemorySize(selectMediaEntity.getSize(), 3),
                        TimeUtils.millis2String(FileUtils.getFileLastModified(selectMediaEntity.getPath()))));
                }
            }
        }
        if (PictureActivity.getListShow(activity).size() > 0) {
            PictureActivity.getAlbumAdapter(activity).setList(PictureActivity.getListShow(activity));
            activity.mDataBinding.rvList.setVisibility(View.VISIBLE);
            activity.mDataBinding.tvPicNoData.setVisibility(View.GONE);
        } else {
            // The no-data view appears only when the activity's list is empty, including anything
            // left in it from earlier runs.
            activity.mDataBinding.rvList.setVisibility(View.GONE);
            activity.mDataBinding.tvPicNoData.setVisibility(View.VISIBLE);
        }
    }
}
