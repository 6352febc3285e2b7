/*
 * Copies one archive into the app's internal myZip folder on a background RxUtil step. When that
 * step emits, accept posts a UiTask built from this callback with a one-second delay.
 */
package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import task.UiTask;
import model.FileItem;

public final class CopyToMyZipCallback implements RxUtil.Callback {

    public final ZipActivity activity;

    public final String path;

    public CopyToMyZipCallback(ZipActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void accept(Object t) {
        // The Handler has no explicit looper, so the delayed UiTask runs on the looper of the
        // thread that delivers accept.
        new Handler().postDelayed(new UiTask(this, 27), 1000L);
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        // For "a/b.zip" suffix is ".zip"; a name with no dot gives "".
        String suffix = FileItem.suffixOf(path);
        // The target name is the base name plus the copy_file_name string plus the original
        // suffix. The result of FileUtils.copy is not checked before emitting.
        FileUtils.copy(path, PathUtils.getInternalAppFilesPath() + "/myZip/" + FileUtils.getFileNameNoExtension(path) + activity.getString(R.string.copy_file_name) + suffix);
        emitter.onNext("");
    }
}
