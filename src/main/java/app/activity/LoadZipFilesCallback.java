/*
 * doBackground fills ZipActivity's shared show list in two passes: first the documents
 * MediaLoader.loadDoc returns, then the files in the activity's own folder. It emits that same
 * list object. accept closes the loading dialog and then either passes the list to the album
 * adapter and shows it, or hides the list and shows the no-data view.
 */
package app.activity;

import android.view.View;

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
 * Merges the documents MediaLoader finds with the given MIME types with files from ZipActivity's
 * own folder. It keeps only those whose name contains the search key.
 */
public final class LoadZipFilesCallback implements RxUtil.Callback<List<FileItem>> {
    public final ZipActivity activity;
    /**
     * A raw list of MIME types that is passed unchanged to MediaLoader.loadDoc.
     */
    public final ArrayList mimeTypes;

    public LoadZipFilesCallback(ZipActivity activity, ArrayList mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    @Override
    public final void accept(List<FileItem> items) {
        // The loading dialog is dismissed before either outcome.
        activity.dismissDialog();
        if (items.size() > 0) {
            ZipActivity.getAlbumAdapter(activity).setList(items);
            activity.mDataBinding.rvZipList.setVisibility(View.VISIBLE);
            activity.mDataBinding.tvZipNoData.setVisibility(View.GONE);
        } else {
            activity.mDataBinding.rvZipList.setVisibility(View.GONE);
            activity.mDataBinding.tvZipNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter<List<FileItem>> emitter) {
        List<MediaInfo> docs = MediaLoader.loadDoc(this.mimeTypes);
        if (docs.size() > 0) {
            for (MediaInfo mediaInfo : docs) {
                String name = mediaInfo.getName();
                if (name.contains(ZipActivity.getSearchKeyText(activity))) {
                    // For documents, size, path and URI come from MediaInfo. The size is formatted
                    // to 3 decimals, and the date is read from the file at that path.
                    ZipActivity.getListShow(activity).add(new FileItem(mediaInfo.getName(), mediaInfo.getPath(), mediaInfo.getUri(), ConvertUtils.byte2FitMemorySize(mediaInfo.getSize(), 3), TimeUtils.millis2String(FileUtils.getFileLastModified(mediaInfo.getPath()))));
                }
            }
        }
        int i = 0;
        // The second pass covers the activity's own folder. Each match is appended after the
        // documents.
        List<File> files = FileUtils.listFilesInDir(ZipActivity.getMyFilePath(activity));
        if (files.size() > 0) {
            int count = files.size();
            while (i < count) {
                File file = files.get(i);
                String name = file.getName();
                if (name.contains(ZipActivity.getSearchKeyText(activity))) {
                    // Folder files get their size string from FileUtils.getSize and their URI from
                    // UriUtils.file2Uri. The document pass uses MediaLoader's values instead.
                    ZipActivity.getListShow(activity).add(new FileItem(file.getName(), file.getPath(), UriUtils.file2Uri(file).toString(), FileUtils.getSize(file.getPath()), TimeUtils.millis2String(FileUtils.getFileLastModified(file.getPath()))));
                }
                i++;
            }
        }
        // The emitted list holds documents first, then folder files, each in the order its source
        // returned them.
        emitter.onNext(ZipActivity.getListShow(activity));
    }
}
