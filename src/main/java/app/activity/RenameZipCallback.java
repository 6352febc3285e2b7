package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import task.UiTask;
import model.FileItem;

/**
 * Copies the first selected file of ZipActivity to path, keeping the source's extension.
 */
public final class RenameZipCallback implements RxUtil.Callback {
    public final ZipActivity activity;
    public final String path;

    public RenameZipCallback(ZipActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void accept(Object obj) {
        String str = (String) obj;
        // The emitted string is not used; the follow-up is posted one second later.
        new Handler().postDelayed(new UiTask(this, 29), 1000L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        ZipActivity zipActivity = this.activity;
        // The suffix includes the dot: "/a/b.zip" with path "/x/c" gives "/x/c.zip"; a name with
        // no dot gives no suffix.
        String suffix = FileItem.suffixOf((String) ZipActivity.getListPath(zipActivity).get(0));
        FileUtils.rename((String) ZipActivity.getListPath(zipActivity).get(0), this.path + suffix);
        observableEmitter.onNext("");
    }
}
