package app.activity;

import android.view.View;

import com.blankj.utilcode.util.P_2;
import com.blankj.utilcode.util.i;
import com.blankj.utilcode.util.k_2;

import flc.ast.databinding.ActivityMusicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import model.FileItem;

/**
 * Loads all audio in the background, then filters it and fills the list in accept.
 */
public final class LoadMusicCallback implements RxUtil.Callback<List<AudioBean>> {
    public final MusicActivity activity;

    public LoadMusicCallback(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter<List<AudioBean>> em) {
        // Only the load runs here. The name filtering happens later, in accept.
        em.onNext(MediaLoader.loadAudio());
    }

    @Override
    public final void accept(List<AudioBean> allAudio) {
        if (allAudio.size() > 0) {
            for (AudioBean audioBean : allAudio) {
                // The match is a case-sensitive substring test on the track name. Matches are
                // appended to a list that is not cleared here.
                if (audioBean.getName().contains(MusicActivity.getSearchKeyText(activity))) {
                    MusicActivity.getListShow(activity).add(new FileItem(audioBean.getName(),
                        audioBean.getPath(),
                        audioBean.getUri(),
                        i.b(3, audioBean.getSize()),
                        P_2.a(k_2.l(audioBean.getPath()))));
                }
            }
        }
        // Visibility depends on the accumulated list rather than on allAudio, so earlier entries
        // still count.
        if (MusicActivity.getListShow(activity).size() > 0) {
            MusicActivity.getAlbumAdapter(activity).setList(MusicActivity.getListShow(activity));
            ((ActivityMusicBinding) activity.mDataBinding).u.setVisibility(View.VISIBLE);
            ((ActivityMusicBinding) activity.mDataBinding).x.setVisibility(View.GONE);
        } else {
            ((ActivityMusicBinding) activity.mDataBinding).u.setVisibility(View.GONE);
            ((ActivityMusicBinding) activity.mDataBinding).x.setVisibility(View.VISIBLE);
        }
    }
}
