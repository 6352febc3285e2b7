/*
 * Renames the first path in DownloadActivity's list to the new name plus that file's original
 * extension. It then emits an empty string, and accept posts UiTask code 7 after 1000 ms.
 */
package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

import task.UiTask;
import model.FileItem;

public final class RenameDownloadCallback implements RxUtil.Callback {
    public final DownloadActivity activity;
    public final String newName;

    public RenameDownloadCallback(DownloadActivity activity, String newName) {
        this.activity = activity;
        this.newName = newName;
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new UiTask(this, 7), 1000L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        String path = DownloadActivity.getListPath(activity).get(0);
        // FileUtils.rename takes a bare name and keeps the folder, so "draft" with "/d/x.doc"
        // gives "/d/draft.doc".
        FileUtils.rename(path, this.newName + FileItem.suffixOf(DownloadActivity.getListPath(activity).get(0)));
        observableEmitter.onNext("");
    }
}
