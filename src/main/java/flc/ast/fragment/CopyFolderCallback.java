/*
 * Copies the file or folder at srcPath into the fragment's file folder under its own name with a
 * string resource appended, then emits an empty string. accept posts TaskRunnable code 0 one
 * second later.
 */
package flc.ast.fragment;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import flc.ast.R;
import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class CopyFolderCallback implements RxUtil.Callback {
    public final MyFragment fragment;
    public final String srcPath;

    public CopyFolderCallback(MyFragment fragment, String srcPath) {
        this.fragment = fragment;
        this.srcPath = srcPath;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The destination is the fragment's file folder plus the source name from FileUtils.getFileName, with a
        // string resource appended.
        FileUtils.copy(FileUtils.getFileByPath(srcPath), FileUtils.getFileByPath(MyFragment.getMyFilePath(this.fragment) + "/" + FileUtils.getFileName(srcPath) + this.fragment.getString(R.string.copy_file_name)));
        // The boolean returned by FileUtils.copy is not checked, so this is emitted whether or not
        // the copy succeeded.
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object obj) {
        // accept ignores its argument; the other folder callbacks post the same TaskRunnable class
        // with codes 1 and 2.
        new Handler().postDelayed(new TaskRunnable(this, 0), 1000);
    }
}
