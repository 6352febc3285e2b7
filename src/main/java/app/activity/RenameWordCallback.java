/*
 * Renames the first selected Word file in the background while keeping its extension. After the
 * background step emits, accept posts a UiTask built from this callback to run one second later.
 */
package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import task.UiTask;
import model.FileItem;

public final class RenameWordCallback implements RxUtil.Callback {

    public final WordActivity activity;

    public final String newName;

    public RenameWordCallback(WordActivity activity, String newName) {
        this.activity = activity;
        this.newName = newName;
    }

    @Override
    public void accept(Object t) {
        // The Handler binds to the looper of the thread that calls accept, and the UiTask runs
        // there after 1000 ms.
        new Handler().postDelayed(new UiTask(this, 26), 1000L);
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        // Keeps the old extension, e.g. newName "notes" with "x/old.docx" becomes "notes.docx".
        // Only the first selected path is renamed.
        String suffix = FileItem.suffixOf(WordActivity.getListPath(activity).get(0));
        FileUtils.rename(WordActivity.getListPath(activity).get(0), newName + suffix);
        // Emits whether or not FileUtils.rename succeeded.
        emitter.onNext("");
    }
}
