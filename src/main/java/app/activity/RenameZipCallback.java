package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import task.UiTask;
import model.FileItem;

/**
 * Renames the first selected file of ZipActivity to newName, keeping the source's extension.
 */
public final class RenameZipCallback implements RxUtil.Callback {
    public final ZipActivity activity;
    public final String newName;

    public RenameZipCallback(ZipActivity activity, String newName) {
        this.activity = activity;
        this.newName = newName;
    }

    @Override
    public final void accept(Object obj) {
        // The emitted string is not used; the follow-up is posted one second later.
        new Handler().postDelayed(new UiTask(this, 29), 1000L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The suffix includes the dot, and the file stays in its folder: "b.zip" with newName "c"
        // becomes "c.zip"; a name with no dot gives no suffix.
        String suffix = FileItem.suffixOf(ZipActivity.getListPath(activity).get(0));
        FileUtils.rename(ZipActivity.getListPath(activity).get(0), this.newName + suffix);
        observableEmitter.onNext("");
    }
}
