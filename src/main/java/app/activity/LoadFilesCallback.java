package app.activity;

import flc.ast.databinding.ActivityZipBinding;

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
public final class LoadFilesCallback implements RxUtil.Callback {
    public final ZipActivity activity;
    public final ArrayList paths;

    public LoadFilesCallback(ZipActivity activity, ArrayList paths) {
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
            ((ActivityZipBinding) zipActivity.mDataBinding).rvZipList.setVisibility(0);
            ((ActivityZipBinding) zipActivity.mDataBinding).x.setVisibility(8);
        } else {
            ((ActivityZipBinding) zipActivity.mDataBinding).rvZipList.setVisibility(8);
            ((ActivityZipBinding) zipActivity.mDataBinding).x.setVisibility(0);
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
                    ZipActivity.getListShow(zipActivity).add(new FileItem(mediaInfo.getName(), mediaInfo.getPath(), mediaInfo.getUri(), com.blankj.utilcode.util.i.b(3, mediaInfo.getSize()), com.blankj.utilcode.util.P_2.a(com.blankj.utilcode.util.k_2.l(mediaInfo.getPath()))));
                }
            }
        }
        int i = 0;
        // The second source is filtered by name the same way as the first.
        ArrayList files = com.blankj.utilcode.util.k_2.r(ZipActivity.getMyFilePath(zipActivity));
        if (files.size() > 0) {
            int size2 = files.size();
            while (i < size2) {
                File file = (File) files.get(i);
                String name2 = file.getName();
                if (name2.contains(ZipActivity.getSearchKeyText(zipActivity))) {
                    ZipActivity.getListShow(zipActivity).add(new FileItem(file.getName(), file.getPath(), com.blankj.utilcode.util.i.C(file.getPath()).toString(), com.blankj.utilcode.util.k_2.o(file.getPath()), com.blankj.utilcode.util.P_2.a(com.blankj.utilcode.util.k_2.l(file.getPath()))));
                }
                i++;
            }
        }
        // Emits the same list object the activity holds, which accept then hands to the adapter.
        observableEmitter.onNext(ZipActivity.getListShow(zipActivity));
    }
}
