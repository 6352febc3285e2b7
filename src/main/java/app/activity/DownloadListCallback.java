/*
 * Builds the file list shown by DownloadActivity and switches the screen between that list and its
 * no-data view. doBackground scans two directories and keeps files whose names contain the
 * activity's search key. It appends a FileItem for each to the activity's own list and emits that
 * same list object, which accept hands to the adapter. The list is only appended to here, so it
 * must be emptied before a run or earlier entries stay.
 */
package app.activity;

import android.os.Environment;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import model.FileItem;

public final class DownloadListCallback implements RxUtil.Callback<List<FileItem>> {
    public final DownloadActivity activity;

    public DownloadListCallback(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter<List<FileItem>> em) {
        // The fixed download directory is scanned first and the activity's own directory second,
        // so a name that matches in both gives two entries.
        // The shared storage is where the system puts it ("/storage/emulated/0" for the first user).
        List<File> listFile = FileUtils.listFilesInDir(Environment.getExternalStorageDirectory() + "/Download/stark.app.base");
        if (listFile.size() > 0) {
            for (File file : listFile) {
                // String.contains makes an empty search key match every name, and the match is
                // case-sensitive.
                if (file.getName().contains(DownloadActivity.getSearchKeyText(activity))) {
                    // Size arrives already formatted from FileUtils.getSize, and the date comes
                    // from the last-modified time, so each kept file costs extra disk reads.
                    DownloadActivity.getListShow(activity).add(new FileItem(file.getName(), file.getPath(),
                        UriUtils.file2Uri(file).toString(), FileUtils.getSize(file.getPath()),
                        TimeUtils.millis2String(FileUtils.getFileLastModified(file.getPath())))
                    );
                }
            }
        }
        List<File> listFileMy = FileUtils.listFilesInDir(DownloadActivity.getMyFilePath(activity));
        if (listFileMy.size() > 0) {
            for (File file : listFileMy) {
                if (file.getName().contains(DownloadActivity.getSearchKeyText(activity))) {
                    DownloadActivity.getListShow(activity).add(new FileItem(file.getName(), file.getPath(),
                        UriUtils.file2Uri(file).toString(), FileUtils.getSize(file.getPath()),
                        TimeUtils.millis2String(FileUtils.getFileLastModified(file.getPath())))
                    );
                }
            }
        }
        em.onNext(DownloadActivity.getListShow(activity));
    }

    @Override
    public final void accept(List<FileItem> listShow) {
        // The dialog is dismissed before the branch so it closes whether or not anything was
        // found.
        activity.dismissDialog();
        if (listShow.size() > 0) {
            DownloadActivity.getAlbumAdapter(activity).setList(listShow);
            activity.mDataBinding.rvDownList.setVisibility(View.VISIBLE);
            activity.mDataBinding.tvDownNoData.setVisibility(View.GONE);
        } else {
            // On an empty result the adapter is not given a new list, so it may still hold an
            // earlier one, but it is hidden.
            activity.mDataBinding.rvDownList.setVisibility(View.GONE);
            activity.mDataBinding.tvDownNoData.setVisibility(View.VISIBLE);
        }
    }
}
