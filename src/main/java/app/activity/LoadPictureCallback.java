package app.activity;

import android.view.View;

import com.blankj.utilcode.util.P_2;
import com.blankj.utilcode.util.i;
import com.blankj.utilcode.util.k_2;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ActivityPictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import media.LocalMediaLoader;

import stark.common.basic.utils.RxUtil;
import model.FileItem;

/**
 * Loads local images in the background, then filters them by name and fills the list in accept.
 */
public final class LoadPictureCallback implements RxUtil.Callback<List<SelectMediaEntity>> {
    public final PictureActivity activity;

    public LoadPictureCallback(PictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter<List<SelectMediaEntity>> em) {
        // Only the load runs here. Filtering and list building happen in accept.
        em.onNext(LocalMediaLoader.load(activity.mContext, 1));
    }

    @Override
    public final void accept(List<SelectMediaEntity> imageList) {
        if (imageList.size() > 0) {
            for (SelectMediaEntity selectMediaEntity : imageList) {
                // The match is a case-sensitive substring test on the media name. Matches are
                // appended to a list that is not cleared here.
                if (selectMediaEntity.getMediaName().contains(PictureActivity.getSearchKeyText(activity))) {
                    PictureActivity.getListShow(activity).add(new FileItem(selectMediaEntity.getMediaName(),
                        selectMediaEntity.getPath(),
                        selectMediaEntity.getUri(),
                        i.b(3, selectMediaEntity.getSize()),
                        P_2.a(k_2.l(selectMediaEntity.getPath()))));
                }
            }
        }
        // Visibility depends on the accumulated list rather than on imageList, so entries from
        // earlier loads still count.
        if (PictureActivity.getListShow(activity).size() > 0) {
            PictureActivity.getAlbumAdapter(activity).setList(PictureActivity.getListShow(activity));
            ((ActivityPictureBinding) activity.mDataBinding).rvList.setVisibility(View.VISIBLE);
            ((ActivityPictureBinding) activity.mDataBinding).x.setVisibility(View.GONE);
        } else {
            ((ActivityPictureBinding) activity.mDataBinding).rvList.setVisibility(View.GONE);
            ((ActivityPictureBinding) activity.mDataBinding).x.setVisibility(View.VISIBLE);
        }
    }
}
