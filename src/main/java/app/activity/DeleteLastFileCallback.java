package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;

import stark.common.basic.utils.RxUtil;

import task.UiTask;
import model.FileItem;

public final class DeleteLastFileCallback implements RxUtil.Callback<String> {
    public final LastFileActivity activity;

    public DeleteLastFileCallback(LastFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter<String> em) {
        // Each path goes to FileUtils.delete, and the items of listLastFile with that path are then removed.
        // That list is static, so the change is shared by every LastFileActivity.
        for (int i = 0; i < LastFileActivity.getListPath(activity).size(); i++) {
            FileUtils.delete(LastFileActivity.getListPath(activity).get(i));
            for (Iterator<FileItem> it = LastFileActivity.listLastFile.iterator(); it.hasNext(); ) {
                if (it.next().path.equals(LastFileActivity.getListPath(activity).get(i))) {
                    it.remove();
                }
            }
        }
        em.onNext("");
    }

    @Override
    public final void accept(String s) {
        // The follow-up is delayed 1000 ms.
        new Handler().postDelayed(new UiTask(this, 12), 1000);
    }
}
