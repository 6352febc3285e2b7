/*
 * Loads the recycle bin for RecycleBinActivity. doBackground lists the files in the activity's
 * folder, keeps those whose names contain the search text and emits the activity's listShow.
 * accept dismisses the loading dialog and shows either the list or the no-data view.
 */
package app.activity;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import model.FileItem;
import stark.common.basic.utils.RxUtil;

public final class RecycleBinLoader implements RxUtil.Callback<List<FileItem>> {
    public final RecycleBinActivity activity;

    public RecycleBinLoader(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(List<FileItem> items) {
        activity.dismissDialog();
        // An empty list leaves the adapter's items unchanged and only swaps the visibility of the
        // list and the no-data view.
        if (items.size() > 0) {
            RecycleBinActivity.getAlbumAdapter(activity).setList(items);
            activity.mDataBinding.rvBinList.setVisibility(View.VISIBLE);
            activity.mDataBinding.tvBinNoData.setVisibility(View.GONE);
            return;
        }
        activity.mDataBinding.rvBinList.setVisibility(View.GONE);
        activity.mDataBinding.tvBinNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public final void doBackground(ObservableEmitter<List<FileItem>> emitter) {
        // Entries are appended to the activity's listShow without clearing it, so the list must be
        // emptied before each load or old entries stay.
        List<File> files = FileUtils.listFilesInDir(RecycleBinActivity.getMyFilePath(activity));
        if (files.size() > 0) {
            Iterator<File> it = files.iterator();
            while (it.hasNext()) {
                File file = it.next();
                if (file.getName().contains(RecycleBinActivity.getSearchKeyText(activity))) {
                    // Each entry carries the name, the path, the file Uri as a string, the size
                    // and the last-modified time formatted by TimeUtils.
                    RecycleBinActivity.getListShow(activity).add(new FileItem(file.getName(), file.getPath(), UriUtils.file2Uri(file).toString(), FileUtils.getSize(file.getPath()), TimeUtils.millis2String(FileUtils.getFileLastModified(file.getPath()))));
                }
            }
        }
        emitter.onNext(RecycleBinActivity.getListShow(activity));
    }
}
