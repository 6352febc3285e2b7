/*
 * Copies one file into FileLookActivity's own folder under a path built by
 * FileUtil.generateFilePath from that folder, the static title and the source extension. It then
 * emits an empty string, and accept posts UiTask code 8 after 1000 ms.
 */
package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import task.UiTask;
import model.FileItem;

public final class CopyFileLookCallback implements RxUtil.Callback<String> {
    public final FileLookActivity activity;
    public final String filePath;

    public CopyFileLookCallback(FileLookActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public final void doBackground(ObservableEmitter<String> em) {
        // The extension is taken from the name's last dot, so "/a/clip.mp4" gives ".mp4"; a name
        // with no dot gives none.
        String suffix = FileItem.suffixOf(filePath);
        // The source stays in place. The destination name comes from generateFilePath and the
        // title, not from the source file's name.
        FileUtils.copy(filePath,
            FileUtil.generateFilePath(FileLookActivity.getMyFilePath(activity) + "/" + FileLookActivity.title,
                suffix));
        em.onNext("");
    }

    @Override
    public final void accept(String s) {
        new Handler().postDelayed(new UiTask(this, 8), 1000);
    }
}
