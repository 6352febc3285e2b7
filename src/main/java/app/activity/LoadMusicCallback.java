/*
 * Loads all audio through MediaLoader, keeps entries whose names contain the search key, and shows
 * them in MusicActivity's list or its no-data view. doBackground only emits the raw list.
 * Filtering, FileItem building and view switching all happen in accept, which appends to the
 * activity's list without clearing it.
 */
package app.activity;

import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import model.FileItem;

public final class LoadMusicCallback implements RxUtil.Callback<List<AudioBean>> {
    public final MusicActivity activity;

    public LoadMusicCallback(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter<List<AudioBean>> em) {
        em.onNext(MediaLoader.loadAudio());
    }

    @Override
    public final void accept(List<AudioBean> allAudio) {
        if (allAudio.size() > 0) {
            for (AudioBean audioBean : allAudio) {
                if (audioBean.getName().contains(MusicActivity.getSearchKeyText(activity))) {
                    // Size is shown with three decimals, e.g. 1536 bytes gives 1536 / 1024 = 1.5,
                    // shown as "1.500KB". The date reads each match's last-modified time from
                    // disk.
                    MusicActivity.getListShow(activity).add(new FileItem(audioBean.getName(),
                        audioBean.getPath(),
                        audioBean.getUri(),
                        ConvertUtils.byte2FitMemorySize(audioBean.getSize(), 3),
                        TimeUtils.millis2String(FileUtils.getFileLastModified(audioBean.getPath()))));
                }
            }
        }
        // The check is on the activity's list, not this batch, so items left from before keep the
        // list visible.
        if (MusicActivity.getListShow(activity).size() > 0) {
            MusicActivity.getAlbumAdapter(activity).setList(MusicActivity.getListShow(activity));
            activity.mDataBinding.rvMusicList.setVisibility(View.VISIBLE);
            activity.mDataBinding.tvMusicNoData.setVisibility(View.GONE);
        } else {
            activity.mDataBinding.rvMusicList.setVisibility(View.GONE);
            activity.mDataBinding.tvMusicNoData.setVisibility(View.VISIBLE);
        }
    }
}
