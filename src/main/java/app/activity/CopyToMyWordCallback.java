/*
 * Copies one Word file into the app's internal myWord folder as an RxUtil background callback.
 * Once the background step emits, accept schedules a UiTask built from this callback to run one
 * second later.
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

public final class CopyToMyWordCallback implements RxUtil.Callback {

    public final WordActivity activity;

    public final String path;

    public CopyToMyWordCallback(WordActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void accept(Object t) {
        // A Handler created with no looper argument binds to the looper of the thread that calls
        // accept, so the UiTask runs on that thread after the 1000 ms delay.
        new Handler().postDelayed(new UiTask(this, 24), 1000L);
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        // For "a/b.docx" suffix is ".docx"; a name with no dot gives "".
        String suffix = FileItem.suffixOf(path);
        // The copy keeps the base name and extension and puts the copy_file_name string between
        // them. onNext fires whether or not FileUtils.copy succeeded.
        FileUtils.copy(path, PathUtils.getInternalAppFilesPath() + "/myWord/" + FileUtils.getFileNameNoExtension(path) + activity.getString(R.string.copy_file_name) + suffix);
        emitter.onNext("");
    }
}
