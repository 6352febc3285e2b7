/*
 * Moves each path in WordActivity's list into the recycle bin. It copies the file to a generated
 * /myRecycleBin path with the same extension and appends a TypeLabel of type 3 for the copy to the
 * SPUtil recycle list. It then deletes the original. Afterwards it emits an empty string, and
 * accept posts UiTask code 25 after 1000 ms.
 */
package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import model.TypeLabel;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import task.UiTask;
import model.FileItem;

public final class RecycleWordCallback implements RxUtil.Callback {

    public final WordActivity activity;

    public RecycleWordCallback(WordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object t) {
        new Handler().postDelayed(new UiTask(this, 25), 1000L);
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        for (int i = 0; i < WordActivity.getListPath(activity).size(); i++) {
            // For "/w/plan.docx" the copy gets a generated name under /myRecycleBin ending in
            // ".docx".
            String recyclePath = FileUtil.generateFilePath("/myRecycleBin", FileItem.suffixOf(WordActivity.getListPath(activity).get(i)));
            // A file that could not be copied stays where it is, with no record.
            if (!FileUtils.copy(WordActivity.getListPath(activity).get(i), recyclePath)) {
                continue;
            }
            List<TypeLabel> newRecords = new ArrayList<>();
            newRecords.add(new TypeLabel(3, recyclePath));
            // The stored list is fetched anew on each pass, so records added for earlier files in
            // this loop are preserved.
            List<TypeLabel> savedRecords = SPUtil.getObject(activity.mContext, new WordTypeLabelListToken1(this).getType());
            if (savedRecords != null && savedRecords.size() > 0) {
                savedRecords.addAll(newRecords);
                SPUtil.putObject(activity.mContext, savedRecords, new WordTypeLabelListToken2(this).getType());
            } else {
                SPUtil.putObject(activity.mContext, newRecords, new WordTypeLabelListToken3(this).getType());
            }
            // The original is deleted only once the copy succeeded and its record was written.
            FileUtils.delete(WordActivity.getListPath(activity).get(i));
        }
        emitter.onNext("");
    }
}
