/*
 * Moves each path in DownloadActivity's list into the recycle bin. For each one it copies the file
 * to a generated path under /myRecycleBin, appends a TypeLabel with type 6 to the recycle list
 * saved through SPUtil, and deletes the original. After the last path it emits an empty string,
 * and accept posts UiTask code 6 after 1000 ms.
 */
package app.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

import task.UiTask;
import model.TypeLabel;
import model.FileItem;

public final class RecycleDownloadCallback implements RxUtil.Callback {
    public final DownloadActivity activity;

    public RecycleDownloadCallback(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new UiTask(this, 6), 1000L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        int i = 0;
        while (true) {
            // The loop leaves only through this check, which emits before it returns. An empty
            // list emits at once.
            if (i >= DownloadActivity.getListPath(activity).size()) {
                observableEmitter.onNext("");
                return;
            }
            String path = DownloadActivity.getListPath(activity).get(i);
            String recyclePath = FileUtil.generateFilePath("/myRecycleBin", FileItem.suffixOf(DownloadActivity.getListPath(activity).get(i)));
            // A file that could not be copied stays where it is, with no record.
            if (!FileUtils.copy(path, recyclePath)) {
                i++;
                continue;
            }
            List<TypeLabel> newRecords = new ArrayList<>();
            newRecords.add(new TypeLabel(6, recyclePath));
            // The saved list is read again for every file, so records written earlier in this loop
            // are kept when it is written back.
            List<TypeLabel> savedRecords = SPUtil.getObject(activity.mContext, new DownloadTypeLabelListToken1(this).getType());
            // When the saved list is null or empty, a list holding only the new record is stored.
            if (savedRecords != null && savedRecords.size() > 0) {
                savedRecords.addAll(newRecords);
                SPUtil.putObject(activity.mContext, savedRecords, new DownloadTypeLabelListToken2(this).getType());
            } else {
                SPUtil.putObject(activity.mContext, newRecords, new DownloadTypeLabelListToken3(this).getType());
            }
            // The original is deleted only after its copy and record are in place.
            FileUtils.delete(DownloadActivity.getListPath(activity).get(i));
            i++;
        }
    }
}
