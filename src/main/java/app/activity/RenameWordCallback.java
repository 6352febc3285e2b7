package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import task.UiTask;
import model.FileItem;

public final class RenameWordCallback implements RxUtil.Callback {

    public final WordActivity activity;

    public final String name;

    public RenameWordCallback(WordActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void accept(Object t) {
        String str = (String) t;
        new Handler().postDelayed(new UiTask(this, 26), 1000L);
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        // Keeps the old extension, e.g. name "notes" with "x/old.docx" becomes "notes.docx". Only
        // the first selected path is renamed.
        String type = FileItem.suffixOf((String) WordActivity.getListPath(activity).get(0));
        FileUtils.rename((String) WordActivity.getListPath(activity).get(0), name + type);
        emitter.onNext("");
    }
}
