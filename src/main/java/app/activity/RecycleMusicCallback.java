/*
 * Moves each selected audio file into a recycle bin. Each file is copied to a generated path under
 * "/myRecycleBin", and a TypeLabel for the copy is appended to the list kept through SPUtil. The
 * original is then deleted through the content resolver. This order means a record exists only for
 * a copied file, and it is written before the original goes.
 */
package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

import task.UiTask;
import model.TypeLabel;

public final class RecycleMusicCallback implements RxUtil.Callback<String> {
    public final MusicActivity activity;

    public RecycleMusicCallback(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter<String> em) {
        for (int i = 0; i < MusicActivity.getListPath(activity).size(); i++) {
            // The extension runs from the last dot, e.g. "/x/song.mp3" gives ".mp3". A path with
            // no dot makes substring(-1) throw.
            String recyclePath = FileUtil.generateFilePath("/myRecycleBin", MusicActivity.getListPath(activity).get(i).substring(MusicActivity.getListPath(activity).get(i).lastIndexOf(".")));
            // A file that could not be copied stays where it is, with no record.
            if (!FileUtils.copy(MusicActivity.getListPath(activity).get(i), recyclePath)) {
                continue;
            }
            List<TypeLabel> newRecords = new ArrayList<>();
            newRecords.add(new TypeLabel(4, recyclePath));
            // The whole saved list is read and rewritten once for every copied file.
            List<TypeLabel> savedRecords = SPUtil.getObject(activity.mContext, new TypeToken<List<TypeLabel>>() {
            }.getType());
            // The else branch covers both a missing saved list (null) and an empty one, and writes
            // only the new record.
            if (savedRecords != null && savedRecords.size() > 0) {
                savedRecords.addAll(newRecords);
                SPUtil.putObject(activity.mContext, savedRecords, new TypeToken<List<TypeLabel>>() {
                }.getType());
            } else {
                SPUtil.putObject(activity.mContext, newRecords, new TypeToken<List<TypeLabel>>() {
                }.getType());
            }

            activity.mContext.getContentResolver().delete(MusicActivity.getUriForPath(activity, MusicActivity.getListPath(activity).get(i)), null, null);
        }
        em.onNext("");
    }

    @Override
    public final void accept(String s) {
        // new Handler() binds to the calling thread's Looper, so accept must run on a thread that
        // has one.
        new Handler().postDelayed(new UiTask(this, 15), 1000);
    }
}
