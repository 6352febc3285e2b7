package flc.ast.fragment;

import android.os.Handler;

import com.blankj.utilcode.util.k_2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class FileMoveCallback implements RxUtil.Callback {
    public final MyFragment fragment;
    public final String path;

    public FileMoveCallback(MyFragment myFragment, String str) {
        this.fragment = myFragment;
        this.path = str;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        String str = this.path;
        // The destination is the fragment's file folder plus the source name from k_2.m, with a
        // string resource appended.
        k_2.a(k_2.j(str), k_2.j(MyFragment.getMyFilePath(this.fragment) + "/" + k_2.m(str) + this.fragment.getString(2131689590)));
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object obj) {
        String str = (String) obj;
        // The no-argument Handler binds to the calling thread's Looper, and kind 0 runs one second
        // later.
        new Handler().postDelayed(new TaskRunnable(this, 0), 1000);
    }
}
