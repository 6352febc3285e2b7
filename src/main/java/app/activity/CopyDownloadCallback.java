/*
 * Copies one file into the app's internal myDownload folder. The copy's name is the source base
 * name, then the renameComplete string, then the extension FileItem.suffixOf returns. doBackground
 * emits an empty string once the copy call returns, and accept posts UiTask code 5 one second
 * later.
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

public final class CopyDownloadCallback implements RxUtil.Callback {
    public final DownloadActivity activity;
    public final String path;

    public CopyDownloadCallback(DownloadActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void accept(Object obj) {
        // new Handler() binds to the looper of the thread that calls accept, so UiTask runs there
        // after 1000 ms.
        new Handler().postDelayed(new UiTask(this, 5), 1000L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The extension is taken from the name's last '.', so "a.tar.gz" keeps ".gz"; a name
        // with no '.' gets none.
        FileUtils.copy(path, PathUtils.getInternalAppFilesPath() + "/myDownload/" + FileUtils.getFileNameNoExtension(path) + activity.getString(R.string.renameComplete) + FileItem.suffixOf(path));
        observableEmitter.onNext("");
    }
}
