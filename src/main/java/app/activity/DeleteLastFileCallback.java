package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.k_2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

import task.UiTask;

public final class DeleteLastFileCallback implements RxUtil.Callback<String> {
    public final LastFileActivity activity;

    public DeleteLastFileCallback(LastFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter<String> em) {
        // Each path goes to k_2.g and is then removed from listLastFile. That list is static, so
        // the change is shared by every LastFileActivity.
        for (int i = 0; i < LastFileActivity.getListPath(activity).size(); i++) {
            k_2.g(LastFileActivity.getListPath(activity).get(i));
            LastFileActivity.listLastFile.remove(LastFileActivity.getListPath(activity).get(i));
        }
        em.onNext("");
    }

    @Override
    public final void accept(String s) {
        // The follow-up is delayed 1000 ms.
        new Handler().postDelayed(new UiTask(this, 12), 1000);
    }
}
