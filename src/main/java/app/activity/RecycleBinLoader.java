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

/**
 * doBackground builds the matching file list off the UI thread, and accept shows it.
 */
public final class RecycleBinLoader implements RxUtil.Callback {
    public final RecycleBinActivity activity;

    public RecycleBinLoader(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object list) {
        List<FileItem> list2 = (List) list;
        RecycleBinActivity recycleBinActivity = this.activity;
        // Dismissed before branching, so the dialog closes for empty results too.
        recycleBinActivity.dismissDialog();
        // An empty list leaves the adapter's items unchanged and only swaps the visibility of n
        // and p.
        if (list2.size() > 0) {
            RecycleBinActivity.getAlbumAdapter(recycleBinActivity).setList(list2);
            recycleBinActivity.mDataBinding.rvBinList.setVisibility(View.VISIBLE);
            recycleBinActivity.mDataBinding.tvBinNoData.setVisibility(View.GONE);
            return;
        }
        recycleBinActivity.mDataBinding.rvBinList.setVisibility(View.GONE);
        recycleBinActivity.mDataBinding.tvBinNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        RecycleBinActivity recycleBinActivity = this.activity;
        List<File> files = FileUtils.listFilesInDir(RecycleBinActivity.getMyFilePath(recycleBinActivity));
        if (files.size() > 0) {
            Iterator<File> it = files.iterator();
            while (it.hasNext()) {
                File file = it.next();
                // The filter is a plain, case-sensitive substring match on the file name.
                if (file.getName().contains(RecycleBinActivity.getSearchKeyText(recycleBinActivity))) {
                    RecycleBinActivity.getListShow(recycleBinActivity).add(new FileItem(file.getName(), file.getPath(), UriUtils.file2Uri(new File(file.getPath())).toString(), FileUtils.getSize(file.getPath()), TimeUtils.millis2String(FileUtils.getFileLastModified(file.getPath()))));
                }
            }
        }
        // Emits even when no files were found, so accept always runs and the dialog is dismissed.
        // The emitted object is the activity's own list.
        emitter.onNext(RecycleBinActivity.getListShow(recycleBinActivity));
    }
}
