/*
 * Moves each selected FileLookActivity path into the recycle bin. The file is copied to a path
 * generated under /myRecycleBin with its original extension. A TypeLabel of type 7 naming the copy
 * is added to the recycle list stored by SPUtil. The loop then emits an empty string, and accept
 * posts UiTask code 9 after 1000 ms.
 */
package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

import task.UiTask;
import model.TypeLabel;
import model.FileItem;

public final class RecycleFileLookCallback implements RxUtil.Callback<String> {
    public final FileLookActivity activity;

    public RecycleFileLookCallback(FileLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter<String> em) {
        for (int i = 0; i < FileLookActivity.getListPath(activity).size(); i++) {
            // For "/a/notes.txt" the copy gets a generated name under /myRecycleBin ending in
            // ".txt".
            String recyclePath = FileUtil.generateFilePath("/myRecycleBin", FileItem.suffixOf(FileLookActivity.getListPath(activity).get(i)));
            // A file that could not be copied stays where it is, with no record.
            if (!FileUtils.copy(FileLookActivity.getListPath(activity).get(i), recyclePath)) {
                continue;
            }
            List<TypeLabel> newRecords = new ArrayList<>();
            newRecords.add(new TypeLabel(7, recyclePath));
            // Each anonymous TypeToken subclass hands Gson the List<TypeLabel> type. The list is
            // reloaded for every file, so earlier records survive the write.
            List<TypeLabel> savedRecords = SPUtil.getObject(activity.mContext, new TypeToken<List<TypeLabel>>() {
            }.getType());
            // When nothing is stored yet, or the stored list is empty, the one-record list is
            // written instead.
            if (savedRecords != null && savedRecords.size() > 0) {
                savedRecords.addAll(newRecords);
                SPUtil.putObject(activity.mContext, savedRecords, new TypeToken<List<TypeLabel>>() {
                }.getType());
            } else {
                SPUtil.putObject(activity.mContext, newRecords, new TypeToken<List<TypeLabel>>() {
                }.getType());
            }
            // FileUtils.delete on the original is called only after its record has been saved.
            FileUtils.delete(FileLookActivity.getListPath(activity).get(i));
        }
        em.onNext("");
    }

    @Override
    public final void accept(String s) {
        new Handler().postDelayed(new UiTask(this, 9), 1000);
    }
}
