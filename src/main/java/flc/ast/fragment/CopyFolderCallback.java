package flc.ast.fragment;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import flc.ast.R;
import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class CopyFolderCallback implements RxUtil.Callback {
    public final MyFragment fragment;
    public final String path;

    public CopyFolderCallback(MyFragment myFragment, String str) {
        this.fragment = myFragment;
        this.path = str;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        String str = this.path;
        // The destination is the fragment's file folder plus the source name from FileUtils.getFileName, with a
        // string resource appended.
        FileUtils.copy(FileUtils.getFileByPath(str), FileUtils.getFileByPath(MyFragment.getMyFilePath(this.fragment) + "/" + FileUtils.getFileName(str) + this.fragment.getString(R.string.copy_file_name)));
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object obj) {
        String str = (String) obj;
        // The no-argument Handler binds to the calling thread's Looper, and kind 0 runs one second
        // later.
        new Handler().postDelayed(new TaskRunnable(this, 0), 1000);
    }
}
