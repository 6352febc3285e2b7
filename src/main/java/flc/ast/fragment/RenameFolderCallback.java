/*
 * Renames the first selected path to newName exactly as given, adding no extension, unlike the
 * file rename callbacks that append the source's suffix. accept posts TaskRunnable code 2 one
 * second later.
 */
package flc.ast.fragment;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class RenameFolderCallback implements RxUtil.Callback {
    public final MyFragment fragment;
    public final String newName;

    public RenameFolderCallback(MyFragment fragment, String newName) {
        this.fragment = fragment;
        this.newName = newName;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // An empty selection makes get(0) throw; FileUtils.rename keeps the item in its parent
        // folder and changes only its last name segment.
        FileUtils.rename(MyFragment.getListPath(this.fragment).get(0), this.newName);
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new TaskRunnable(this, 2), 1000);
    }
}
