package flc.ast.fragment;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class RenameFolderCallback implements RxUtil.Callback {
    public final MyFragment fragment;
    public final String name;

    public RenameFolderCallback(MyFragment myFragment, String str) {
        this.fragment = myFragment;
        this.name = str;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // Only the first selected path is used, so an empty selection makes get(0) throw.
        FileUtils.rename((String) MyFragment.getListPath(this.fragment).get(0), this.name);
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object obj) {
        String str = (String) obj;
        // Kind 2 is posted to run one second later.
        new Handler().postDelayed(new TaskRunnable(this, 2), 1000);
    }
}
