package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

import task.UiTask;

/**
 * Passes every selected path of the activity to FileUtils.delete.
 */
public final class DeleteFromRecycleBinCallback implements RxUtil.Callback<String> {
    public final RecycleBinActivity activity;

    public DeleteFromRecycleBinCallback(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter<String> em) {
        // The saved recycle records are not touched here, only the selected files.
        for (int i = 0; i < RecycleBinActivity.getListPath(activity).size(); i++) {
            FileUtils.delete(RecycleBinActivity.getListPath(activity).get(i));
        }
        em.onNext("");
    }

    @Override
    public final void accept(String s) {
        // The follow-up runs 1000 ms later, and s is not used.
        new Handler().postDelayed(new UiTask(this, 20), 1000);
    }
}
