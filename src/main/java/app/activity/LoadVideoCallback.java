/*
 * Queries media through MediaQuery in doBackground and emits the whole result as one value. accept
 * turns each entry whose name contains VideoActivity's search key into a FileItem and appends it
 * to the activity's show list. It then either hands that list to the album adapter and shows it,
 * or hides it and shows the no-data view.
 */
package app.activity;

import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import media.MediaQuery;

import stark.common.basic.utils.RxUtil;
import model.FileItem;

public final class LoadVideoCallback implements RxUtil.Callback<List<SelectMediaEntity>> {
    public final VideoActivity videoActivity;

    public LoadVideoCallback(VideoActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public final void accept(List<SelectMediaEntity> videoList) {
        if (videoList.size() > 0) {
            for (SelectMediaEntity selectMediaEntity : videoList) {
                // Matching uses String.contains, so it is case-sensitive. Rows are appended to the
                // existing show list, and nothing here clears it first.
                if (selectMediaEntity.getMediaName().contains(VideoActivity.getSearchKeyText(videoActivity))) {
                    // Size is formatted by byte2FitMemorySize with 3 decimal places. The date is
                    // the file's last-modified time read by path and formatted by
                    // TimeUtils.millis2String.
                    VideoActivity.getListShow(videoActivity).add(new FileItem(
                            selectMediaEntity.getMediaName(),
                            selectMediaEntity.getPath(),
                            selectMediaEntity.getUri(),
                            ConvertUtils.byte2FitMemorySize(selectMediaEntity.getSize(), 3),
                            TimeUtils.millis2String(FileUtils.getFileLastModified(selectMediaEntity.getPath()))));
                }
            }
        }

        // When nothing matches, setList is skipped. The adapter keeps its previous rows, but the
        // list is hidden and the no-data view is shown.
        if (VideoActivity.getListShow(videoActivity).size() > 0) {
            VideoActivity.getAlbumAdapter(videoActivity).setList(VideoActivity.getListShow(videoActivity));
            videoActivity.mDataBinding.rvVideo.setVisibility(View.VISIBLE);
            videoActivity.mDataBinding.tvVideoNoData.setVisibility(View.GONE);
        } else {
            videoActivity.mDataBinding.rvVideo.setVisibility(View.GONE);
            videoActivity.mDataBinding.tvVideoNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
        // No filtering happens here; the raw query list is emitted as it is.
        emitter.onNext(MediaQuery.query(videoActivity.mContext, 2));
    }
}
