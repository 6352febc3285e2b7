package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import task.UiTask;

/**
 * Copies the first path in VideoActivity's list into a new /temp .mp4 file, then publishes it.
 */
public final class VideoExportCallback implements RxUtil.Callback {
    public final VideoActivity activity;

    public VideoExportCallback(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public final void accept(Object obj) {
        // Ignores the path and posts UiTask after one second on a Handler bound to the current
        // thread's looper.
        new Handler().postDelayed(new UiTask(this, 21), 1000L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The name always ends in .mp4, whatever the source extension.
        String generateFilePath = FileUtil.generateFilePath("/temp", ".mp4");
        // The list must be non-empty, or get(0) throws IndexOutOfBoundsException.
        FileUtils.copy((String) VideoActivity.getListPath(this.activity).get(0), generateFilePath);
        FileP2pUtil.copyPrivateVideoToPublic(this.activity.mContext, generateFilePath);
        observableEmitter.onNext(generateFilePath);
    }
}
