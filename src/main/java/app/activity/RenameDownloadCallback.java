package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

import task.UiTask;
import model.FileItem;

/**
 * Renames the first selected download to newName plus its original extension.
 */
public final class RenameDownloadCallback implements RxUtil.Callback {
    public final DownloadActivity activity;
    public final String newName;

    public RenameDownloadCallback(DownloadActivity downloadActivity, String str) {
        this.activity = downloadActivity;
        this.newName = str;
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new UiTask(this, 7), 1000L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        DownloadActivity downloadActivity = this.activity;
        String str = (String) ((List) DownloadActivity.getListPath(downloadActivity)).get(0);
        String str2 = this.newName;
        // With newName "report" and path "/x/a.zip", the second argument is "report.zip". Only
        // index 0 is used, so the selection must be non-empty.
        FileUtils.rename(str, str2 + FileItem.suffixOf((String) ((List) DownloadActivity.getListPath(downloadActivity)).get(0)));
        observableEmitter.onNext("");
    }
}
