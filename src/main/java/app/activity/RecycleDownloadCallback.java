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

/**
 * Moves every selected download into "/myRecycleBin" and records each new path in the stored list.
 */
public final class RecycleDownloadCallback implements RxUtil.Callback {
    public final DownloadActivity activity;

    public RecycleDownloadCallback(DownloadActivity downloadActivity) {
        this.activity = downloadActivity;
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new UiTask(this, 6), 1000L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        int i = 0;
        while (true) {
            DownloadActivity downloadActivity = this.activity;
            // An empty selection emits at once without touching storage.
            if (i >= ((List) DownloadActivity.getListPath(downloadActivity)).size()) {
                observableEmitter.onNext("");
                return;
            }
            String str = (String) ((List) DownloadActivity.getListPath(downloadActivity)).get(i);
            // The generated name keeps the original extension, taken from the last '.', for
            // example ".zip".
            String generateFilePath = FileUtil.generateFilePath("/myRecycleBin", FileItem.suffixOf((String) ((List) DownloadActivity.getListPath(downloadActivity)).get(i)));
            // A file that could not be copied stays where it is, with no record.
            if (!FileUtils.copy(str, generateFilePath)) {
                i++;
                continue;
            }
            ArrayList arrayList = new ArrayList();
            arrayList.add(new TypeLabel(6, generateFilePath));
            // The stored list is read, extended and written back for each file, so entries from
            // earlier iterations are kept.
            List list = (List) SPUtil.getObject(downloadActivity.mContext, new DownloadTypeLabelListToken1(this).getType());
            if (list != null && list.size() > 0) {
                list.addAll(arrayList);
                SPUtil.putObject(downloadActivity.mContext, list, new DownloadTypeLabelListToken2(this).getType());
            } else {
                SPUtil.putObject(downloadActivity.mContext, arrayList, new DownloadTypeLabelListToken3(this).getType());
            }
            // Runs only after the copy and the stored-list update for this path.
            FileUtils.delete((String) ((List) DownloadActivity.getListPath(downloadActivity)).get(i));
            i++;
        }
    }
}
