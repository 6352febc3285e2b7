/*
 * Copies the first selected audio file to a newly generated path under "/temp" with an ".mp3"
 * ending. FileP2pUtil then copies that file to public storage. Once the path is emitted, accept
 * posts a UiTask to run one second later.
 */
package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import task.UiTask;

public final class MusicExportCallback implements RxUtil.Callback<String> {
    public final MusicActivity activity;

    public MusicExportCallback(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter<String> em) {
        String destPath = FileUtil.generateFilePath("/temp", ".mp3");
        // Only index 0 is used, so an empty path list throws here.
        FileUtils.copy(MusicActivity.getListPath(activity).get(0), destPath);
        FileP2pUtil.copyPrivateAudioToPublic(activity.mContext, destPath);
        em.onNext(destPath);
    }

    @Override
    public final void accept(String s) {
        new Handler().postDelayed(new UiTask(this, 14), 1000);
    }
}
