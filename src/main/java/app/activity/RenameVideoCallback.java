package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

import task.UiTask;

/**
 * Renames only the first selected path to newName, keeping its extension.
 */
public final class RenameVideoCallback implements RxUtil.Callback {
    public final VideoActivity videoActivity;
    public final String newName;

    public RenameVideoCallback(VideoActivity videoActivity, String newName) {
        this.videoActivity = videoActivity;
        this.newName = newName;
    }

    @Override
    public final void accept(Object o) {
        new Handler().postDelayed(new UiTask(this, 23), 1000);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // The extension runs from the last '.' to the end, so newName "name" with "/dir/a.mp4"
        // gives "/dir/name.mp4": the file stays in its folder.
        String suffix = VideoActivity.getListPath(videoActivity).get(0)
                .substring(VideoActivity.getListPath(videoActivity).get(0).lastIndexOf("."));
        FileUtils.rename(VideoActivity.getListPath(videoActivity).get(0), newName + suffix);
        // The media-store entry is removed after the rename, once the file has left its old path (a
        // failed or same-name rename leaves both).
        if (!new File(VideoActivity.getListPath(videoActivity).get(0)).exists()) {
            videoActivity.mContext.getContentResolver().delete(VideoActivity.getUriForPath(videoActivity, VideoActivity.getListPath(videoActivity).get(0)), null, null);
        }
        emitter.onNext("");
    }
}
