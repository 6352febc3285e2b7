/*
 * Renames the first selected FileLookActivity path to the given name while keeping its extension.
 * It then emits an empty string, and accept posts UiTask code 10 on a new Handler after 1000 ms.
 */
package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

import task.UiTask;
import model.FileItem;

public final class RenameFileLookCallback implements RxUtil.Callback<String> {
    public final FileLookActivity activity;
    public final String newName;

    public RenameFileLookCallback(FileLookActivity activity, String newName) {
        this.activity = activity;
        this.newName = newName;
    }

    @Override
    public final void doBackground(ObservableEmitter<String> em) {
        // Only the first selected path is used. Its extension is appended to newName, so "new"
        // with "/a/old.txt" gives "new.txt".
        String suffix = FileItem.suffixOf(FileLookActivity.getListPath(activity).get(0));
        // The file stays in its folder and only the name part changes. Any other selected paths
        // are left as they are.
        FileUtils.rename(FileLookActivity.getListPath(activity).get(0), newName + suffix);
        em.onNext("");
    }

    @Override
    public final void accept(String s) {
        new Handler().postDelayed(new UiTask(this, 10), 1000);
    }
}
