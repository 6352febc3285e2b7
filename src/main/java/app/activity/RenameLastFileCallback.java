package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

import task.UiTask;
import model.FileItem;

public final class RenameLastFileCallback implements RxUtil.Callback<String> {
    public final LastFileActivity activity;
    public final String newName;

    public RenameLastFileCallback(LastFileActivity activity, String newName) {
        this.activity = activity;
        this.newName = newName;
    }

    @Override
    public final void doBackground(ObservableEmitter<String> em) {
        // Only the first selected path is handled. Its extension, taken after the last dot, is
        // appended to newName.
        String suffix = FileItem.suffixOf(LastFileActivity.getListPath(activity).get(0));
        boolean renamed = FileUtils.rename(LastFileActivity.getListPath(activity).get(0), newName + suffix);
        // After a rename, every item whose path equals the old path gets the new name and the
        // path of the renamed file.
        for (FileItem item : LastFileActivity.listLastFile) {
            if (renamed && item.path.equals(LastFileActivity.getListPath(activity).get(0))) {
                item.name = newName + suffix;
                item.path = new File(item.path).getParent() + "/" + item.name;
            }
        }
        em.onNext("");
    }

    @Override
    public final void accept(String s) {
        // The follow-up is delayed 1000 ms.
        new Handler().postDelayed(new UiTask(this, 13), 1000);
    }
}
