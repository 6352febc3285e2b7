/*
 * Copies one file into the app's internal myLastFile folder, named with the source base name, then
 * the copy_file_name string, then the original extension. doBackground emits an empty string
 * afterwards, and accept posts UiTask code 11 after 1000 ms.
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

public final class CopyLastFileCallback implements RxUtil.Callback<String> {
    public final LastFileActivity activity;
    public final String filePath;

    public CopyLastFileCallback(LastFileActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public final void doBackground(ObservableEmitter<String> em) {
        String suffix = FileItem.suffixOf(filePath);
        // For "/d/report.pdf" the copy becomes the internal files path plus "/myLastFile/report",
        // the copy_file_name text and ".pdf".
        FileUtils.copy(filePath, PathUtils.getInternalAppFilesPath() + "/myLastFile/" + FileUtils.getFileNameNoExtension(filePath) + activity.getString(R.string.copy_file_name) + suffix);
        em.onNext("");
    }

    @Override
    public final void accept(String s) {
        new Handler().postDelayed(new UiTask(this, 11), 1000);
    }
}
