package app.activity;

import android.os.Environment;
import android.view.View;

import com.blankj.utilcode.util.P_2;
import com.blankj.utilcode.util.i;
import com.blankj.utilcode.util.k_2;

import flc.ast.databinding.ActivityDownloadBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import model.FileItem;

/**
 * Builds the download list from two directories, then shows or hides the result views once the
 * scan is done.
 */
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
        List<File> listFile = k_2.r(Environment.getExternalStorageDirectory() + "/Download/stark.app.base");
        if (listFile.size() > 0) {
            for (File file : listFile) {
                // The match is a case-sensitive substring test on the file name only, not on the
                // full path.
                if (file.getName().contains(DownloadActivity.getSearchKeyText(activity))) {
                    // Items are appended to the activity's list, which this callback never clears.
                    DownloadActivity.getListShow(activity).add(new FileItem(file.getName(), file.getPath(),
                        i.C(file.getPath()).toString(), k_2.o(file.getPath()),
                        P_2.a(k_2.l(file.getPath())))
                    );
                }
            }
        }
        List<File> listFileMy = k_2.r(DownloadActivity.getMyFilePath(activity));
        if (listFileMy.size() > 0) {
            for (File file : listFileMy) {
                if (file.getName().contains(DownloadActivity.getSearchKeyText(activity))) {
                    DownloadActivity.getListShow(activity).add(new FileItem(file.getName(), file.getPath(),
                        i.C(file.getPath()).toString(), k_2.o(file.getPath()),
                        P_2.a(k_2.l(file.getPath())))
                    );
                }
            }
        }
        // The activity's own list is emitted, not a copy, so accept receives that same object.
        em.onNext(DownloadActivity.getListShow(activity));
    }

    @Override
    public final void accept(List<FileItem> listShow) {
        // The dialog is dismissed before branching, so it closes whether or not anything matched.
        activity.dismissDialog();
        if (listShow.size() > 0) {
            DownloadActivity.getAlbumAdapter(activity).setList(listShow);
            ((ActivityDownloadBinding) activity.mDataBinding).u.setVisibility(View.VISIBLE);
            ((ActivityDownloadBinding) activity.mDataBinding).x.setVisibility(View.GONE);
        } else {
            ((ActivityDownloadBinding) activity.mDataBinding).u.setVisibility(View.GONE);
            ((ActivityDownloadBinding) activity.mDataBinding).x.setVisibility(View.VISIBLE);
        }
    }
}
