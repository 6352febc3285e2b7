package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.k_2;
import com.blankj.utilcode.util.r_2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

import task.UiTask;
import model.FileItem;

public final class MoveLastFileCallback implements RxUtil.Callback<String> {
    public final LastFileActivity activity;
    public final String filePath;

    public MoveLastFileCallback(LastFileActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public final void doBackground(ObservableEmitter<String> em) {
        String path = FileItem.suffixOf(filePath);
        // The destination ends with a string resource and then the source extension, so for
        // example ".pdf" stays last and the type is kept.
        k_2.b(filePath, r_2.b() + "/myLastFile/" + k_2.n(filePath) + activity.getString(2131689590) + path);
        em.onNext("");
    }

    @Override
    public final void accept(String s) {
        // The follow-up runs 1000 ms later, and s is not used.
        new Handler().postDelayed(new UiTask(this, 11), 1000);
    }
}
