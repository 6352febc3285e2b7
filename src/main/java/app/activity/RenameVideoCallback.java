package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

import task.UiTask;

/**
 * Moves only the first selected path into the target folder.
 */
public final class RenameVideoCallback implements RxUtil.Callback {
    public final VideoActivity videoActivity;
    public final String targetPath;

    public RenameVideoCallback(VideoActivity videoActivity, String targetPath) {
        this.videoActivity = videoActivity;
        this.targetPath = targetPath;
    }

    @Override
    public final void accept(Object o) {
        String s = (String) o;
        new Handler().postDelayed(new UiTask(this, 23), 1000);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // The extension runs from the last '.' to the end, so targetPath "/dir/name" with "a.mp4"
        // gives "/dir/name.mp4".
        String toPath = VideoActivity.getListPath(videoActivity).get(0)
                .substring(VideoActivity.getListPath(videoActivity).get(0).lastIndexOf("."));
        FileUtils.rename(VideoActivity.getListPath(videoActivity).get(0), targetPath + toPath);
        // The media-store entry is removed after the move, once the file has left its old path (a
        // failed or same-name rename leaves both).
        if (!new File(VideoActivity.getListPath(videoActivity).get(0)).exists()) {
            videoActivity.mContext.getContentResolver().delete(VideoActivity.getUriForPath(videoActivity, VideoActivity.getListPath(videoActivity).get(0)), null, null);
        }
        emitter.onNext("");
    }
}
