/*
 * Exports the first selected video: doBackground copies it to a newly generated .mp4 path under
 * /temp, hands that copy to FileP2pUtil.copyPrivateVideoToPublic and emits the copy's path. accept
 * ignores its argument and posts UiTask code 21 one second later.
 */
package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import task.UiTask;

public final class VideoExportCallback implements RxUtil.Callback {
    public final VideoActivity activity;

    public VideoExportCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new UiTask(this, 21), 1000L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        String destPath = FileUtil.generateFilePath("/temp", ".mp4");
        // Only index 0 of the selection is exported; an empty list makes get(0) throw here.
        FileUtils.copy(VideoActivity.getListPath(this.activity).get(0), destPath);
        FileP2pUtil.copyPrivateVideoToPublic(this.activity.mContext, destPath);
        observableEmitter.onNext(destPath);
    }
}
