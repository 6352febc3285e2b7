/*
 * Moves each selected path into the app's internal myRecycleBin folder and records it. For every
 * path that copies, a TypeLabel of kind 7 holding the bin path is appended to the list kept by
 * SPUtil, and then the source is deleted. accept posts TaskRunnable code 1 one second later.
 */
package flc.ast.fragment;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import model.TypeLabel;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

public final class RecycleFolderCallback implements RxUtil.Callback {
    public final MyFragment fragment;

    public RecycleFolderCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // Each selected path is handled in turn: FileUtils.copy into myRecycleBin, then a kind-7 TypeLabel
        // is recorded, then FileUtils.delete runs on the source.
        for (int i = 0; i < MyFragment.getListPath(this.fragment).size(); i++) {
            // Only the file name is kept, so /a/x and /b/x both map to the same bin path
            // .../myRecycleBin/x.
            String recyclePath = PathUtils.getInternalAppFilesPath() + "/myRecycleBin/" + FileUtils.getFileName(MyFragment.getListPath(this.fragment).get(i));
            // A folder that could not be copied stays where it is, with no record.
            if (!FileUtils.copy(FileUtils.getFileByPath(MyFragment.getListPath(this.fragment).get(i)), FileUtils.getFileByPath(recyclePath))) {
                continue;
            }
            List<TypeLabel> newRecords = new ArrayList<>();
            newRecords.add(new TypeLabel(7, recyclePath));
            // The saved list is read again for each path, so each copied path adds exactly one
            // record; the anonymous TypeToken subclasses carry List<TypeLabel> past erasure for
            // SPUtil.
            List<TypeLabel> savedRecords = SPUtil.getObject(fragment.mContext, new TypeToken<List<TypeLabel>>() {
            }.getType());
            // A missing or empty saved list is replaced by the one-record list; otherwise the
            // record is appended and the whole list is written back, so three copied paths grow it
            // by three.
            if (savedRecords == null || savedRecords.size() <= 0) {
                SPUtil.putObject(fragment.mContext, newRecords, new TypeToken<List<TypeLabel>>() {
                }.getType());
            } else {
                savedRecords.addAll(newRecords);
                SPUtil.putObject(fragment.mContext, savedRecords, new TypeToken<List<TypeLabel>>() {
                }.getType());
            }
            // The source is removed only after its record is saved; the result of delete is not
            // checked.
            FileUtils.delete(MyFragment.getListPath(this.fragment).get(i));
        }
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new TaskRunnable(this, 1), 1000);
    }
}
