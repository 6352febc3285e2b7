package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

import task.UiTask;

public final class RenameMusicCallback implements RxUtil.Callback<String> {
    public final MusicActivity activity;
    public final String newName;

    public RenameMusicCallback(MusicActivity activity, String newName) {
        this.activity = activity;
        this.newName = newName;
    }

    @Override
    public final void doBackground(ObservableEmitter<String> em) {
        // Only the first selected path is handled. Its extension is appended to newName, so
        // "tune" with ".m4a" gives "tune.m4a".
        String suffix = MusicActivity.getListPath(activity).get(0).substring(MusicActivity.getListPath(activity).get(0).lastIndexOf("."));
        FileUtils.rename(MusicActivity.getListPath(activity).get(0), newName + suffix);

        // The media entry is deleted after FileUtils.rename, using a URI looked up from the original path, once
        // the file has left that path (a failed or same-name rename leaves both).
        if (!new File(MusicActivity.getListPath(activity).get(0)).exists()) {
            activity.mContext.getContentResolver().delete(MusicActivity.getUriForPath(activity, MusicActivity.getListPath(activity).get(0)), null, null);
        }
        em.onNext("");
    }

    @Override
    public final void accept(String s) {
        new Handler().postDelayed(new UiTask(this, 16), 1000);
    }
}
