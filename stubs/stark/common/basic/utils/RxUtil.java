// Stand-in for the maker's SDK class: runs work on an io thread and hands the result to the main thread.
package stark.common.basic.utils;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {
    public static <T> void create(Callback<T> callback) {
        Observable.create(callback::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::accept, e -> Log.e("RxUtil", "background work failed", e));
    }

    public interface Callback<T> {
        /** Runs on an io thread; emits the result. */
        void doBackground(ObservableEmitter<T> emitter);

        /** Runs on the main thread with each emitted value. */
        void accept(T t);
    }
}
