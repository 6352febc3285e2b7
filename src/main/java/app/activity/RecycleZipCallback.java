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

public final class RecycleZipCallback implements RxUtil.Callback {
    public final ZipActivity zipActivity;

    public RecycleZipCallback(ZipActivity zipActivity) {
        this.zipActivity = zipActivity;
    }

    // moves every selected file into the recycle bin and records it in the saved recycle list
    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The size is read again on every pass.
        for (int i = 0; i < ZipActivity.getListPath(zipActivity).size(); i++) {
            String path = ZipActivity.getListPath(zipActivity).get(i);
            // Keeps the extension with its dot, e.g. "a.zip" gives ".zip"; a name with no dot
            // gives none.
            String recyclePath = FileUtil.generateFilePath("/myRecycleBin", FileItem.suffixOf(path));
            // A file that could not be copied stays where it is, with no record.
            if (!FileUtils.copy(path, recyclePath)) {
                continue;
            }
            List<TypeLabel> newRecords = new ArrayList<>();
            newRecords.add(new TypeLabel(5, recyclePath));
            List<TypeLabel> savedRecords = SPUtil.getObject(zipActivity.mContext, new ZipTypeLabelListToken1(this).getType());
            // The saved list is read and written once for each file, so earlier entries are kept.
            if (savedRecords != null && savedRecords.size() > 0) {
                savedRecords.addAll(newRecords);
                SPUtil.putObject(zipActivity.mContext, savedRecords, new ZipTypeLabelListToken2(this).getType());
            } else {
                SPUtil.putObject(zipActivity.mContext, newRecords, new ZipTypeLabelListToken3(this).getType());
            }
            FileUtils.delete(path);
        }
        // A single emission after all files are processed triggers accept.
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object obj) {
        // The UI update runs after a 1 second delay.
        new Handler().postDelayed(new UiTask(this, 28), 1000L);
    }
}
