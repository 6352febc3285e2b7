package app.activity;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import model.FileItem;

/**
 * Merges documents found by MediaLoader under paths with files from ZipActivity's own folder. It
 * keeps only those whose name contains the search key.
 */
public final class LoadZipFilesCallback implements RxUtil.Callback {
    public final ZipActivity activity;
    public final ArrayList paths;

    public LoadZipFilesCallback(ZipActivity activity, ArrayList paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        ZipActivity zipActivity = this.activity;
        // The loading dialog is dismissed before either outcome. Below, 0 is View.VISIBLE and 8 is
        // View.GONE.
        zipActivity.dismissDialog();
        if (list.size() > 0) {
            ZipActivity.getAlbumAdapter(zipActivity).setList(list);
            zipActivity.mDataBinding.rvZipList.setVisibility(0);
            zipActivity.mDataBinding.tvZipNoData.setVisibility(8);
        } else {
            zipActivity.mDataBinding.rvZipList.setVisibility(8);
            zipActivity.mDataBinding.tvZipNoData.setVisibility(0);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // Results are appended to ZipActivity's shared listShow, not to a new list. The list must
        // be emptied before each load or entries repeat.
        List<MediaInfo> loadDoc = MediaLoader.loadDoc(this.paths);
        int size = loadDoc.size();
        ZipActivity zipActivity = this.activity;
        if (size > 0) {
            for (MediaInfo mediaInfo : loadDoc) {
                String name = mediaInfo.getName();
                // String.contains is case-sensitive, so "Doc" does not match "doc.zip".
                if (name.contains(ZipActivity.getSearchKeyText(zipActivity))) {
                    ZipActivity.getListShow(zipActivity).add(new FileItem(mediaInfo.getName(), mediaInfo.getPath(), mediaInfo.getUri(), ConvertUtils.byte2FitMemorySize(mediaInfo.getSize(), 3), TimeUtils.millis2String(FileUtils.getFileLastModified(mediaInfo.getPath()))));
                }
            }
        }
        int i = 0;
        // The second source is filtered by name the same way as the first.
        List<File> files = FileUtils.listFilesInDir(ZipActivity.getMyFilePath(zipActivity));
        if (files.size() > 0) {
            int size2 = files.size();
            while (i < size2) {
                File file = (File) files.get(i);
                String name2 = file.getName();
                if (name2.contains(ZipActivity.getSearchKeyText(zipActivity))) {
                    ZipActivity.getListShow(zipActivity).add(new FileItem(file.getName(), file.getPath(), UriUtils.file2Uri(new File(file.getPath())).toString(), FileUtils.getSize(file.getPath()), TimeUtils.millis2String(FileUtils.getFileLastModified(file.getPath()))));
                }
                i++;
            }
        }
        // Emits the same list object the activity holds, which accept then hands to the adapter.
        observableEmitter.onNext(ZipActivity.getListShow(zipActivity));
    }
}
