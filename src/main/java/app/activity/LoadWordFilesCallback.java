/*
 * Builds the Word activity's list in the background from two sources: documents found by
 * MediaLoader for the given MIME types, and files in the activity's own folder. Both sources are
 * kept only when the name contains the activity's search key. The matches are appended to the
 * activity's listShow and emitted. accept then dismisses the progress dialog and shows either the
 * list or the no-data text.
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

import model.FileItem;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class LoadWordFilesCallback implements RxUtil.Callback<List<FileItem>> {

    public final WordActivity activity;

    public final ArrayList mimeTypes;

    public LoadWordFilesCallback(WordActivity activity, ArrayList mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    @Override
    public void accept(List<FileItem> items) {
        // The dialog is dismissed before either branch, so it closes for empty results too.
        activity.dismissDialog();
        // On an empty result setList is not called, so the adapter keeps its earlier rows. Those
        // rows are only hidden.
        if (items.size() > 0) {
            WordActivity.getAlbumAdapter(activity).setList(items);
            activity.mDataBinding.rvWord.setVisibility(View.VISIBLE);
            activity.mDataBinding.tvWordNoData.setVisibility(View.GONE);
            return;
        }
        activity.mDataBinding.rvWord.setVisibility(View.GONE);
        activity.mDataBinding.tvWordNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void doBackground(ObservableEmitter<List<FileItem>> emitter) {
        // Two sources are merged: documents with the given MIME types first, then files saved
        // under myFilePath. Both are filtered by the same substring key.
        List<MediaInfo> docs = MediaLoader.loadDoc(mimeTypes);
        if (docs.size() > 0) {
            for (MediaInfo doc : docs) {
                // The items are appended to listShow without clearing it first, so whatever it
                // already held stays ahead of the new items.
                if (doc.getName().contains(WordActivity.getSearchKeyText(activity))) {
                    // Document sizes here are formatted by ConvertUtils.byte2FitMemorySize to 3
                    // decimals. The saved-file branch below uses FileUtils.getSize instead.
                    WordActivity.getListShow(activity).add(new FileItem(doc.getName(), doc.getPath(), doc.getUri(), ConvertUtils.byte2FitMemorySize(doc.getSize(), 3), TimeUtils.millis2String(FileUtils.getFileLastModified(doc.getPath()))));
                }
            }
        }
        List<File> files = FileUtils.listFilesInDir(WordActivity.getMyFilePath(activity));
        if (files.size() > 0) {
            for (File file : files) {
                if (file.getName().contains(WordActivity.getSearchKeyText(activity))) {
                    WordActivity.getListShow(activity).add(new FileItem(file.getName(), file.getPath(), UriUtils.file2Uri(file).toString(), FileUtils.getSize(file.getPath()), TimeUtils.millis2String(FileUtils.getFileLastModified(file.getPath()))));
                }
            }
        }
        // Emits the activity's own listShow instance rather than a new list.
        emitter.onNext(WordActivity.getListShow(activity));
    }
}
