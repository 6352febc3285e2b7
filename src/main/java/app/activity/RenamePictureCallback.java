package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

import task.UiTask;

public final class RenamePictureCallback implements RxUtil.Callback<String> {
    public final PictureActivity activity;
    public final String newName;

    public RenamePictureCallback(PictureActivity activity, String newName) {
        this.activity = activity;
        this.newName = newName;
    }

    @Override
    public final void doBackground(ObservableEmitter<String> em) {
        // Only the first selected path is handled. Its extension is appended to newName, so "pic"
        // with ".jpg" gives "pic.jpg".
        String suffix = PictureActivity.getListPath(activity).get(0).substring(PictureActivity.getListPath(activity).get(0).lastIndexOf("."));
        FileUtils.rename(PictureActivity.getListPath(activity).get(0), newName + suffix);

        // The media entry is deleted after FileUtils.rename, using a URI looked up from the original path, once
        // the file has left that path (a failed or same-name rename leaves both).
        if (!new File(PictureActivity.getListPath(activity).get(0)).exists()) {
            activity.mContext.getContentResolver().delete(PictureActivity.getUriForPath(activity, PictureActivity.getListPath(activity).get(0)), null, null);
        }
        em.onNext("");
    }

    @Override
    public final void accept(String s) {
        new Handler().postDelayed(new UiTask(this, 19), 1000);
    }
}
