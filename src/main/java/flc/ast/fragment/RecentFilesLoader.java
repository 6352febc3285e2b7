/*
 * Builds the recent-files list in doBackground and shows it in accept. Paths come from
 * MyFragment.getRecentFilePaths. Each path whose text contains one of the fragment's file kinds
 * becomes a FileItem appended to the list the fragment holds, and that list is emitted once.
 * accept then either fills the adapter and shows the recent-files row, or hides the row.
 */
package flc.ast.fragment;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.FileItem;

import stark.common.basic.utils.RxUtil;

public final class RecentFilesLoader implements RxUtil.Callback<List<FileItem>> {
    public final MyFragment fragment;

    public RecentFilesLoader(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doBackground(ObservableEmitter<List<FileItem>> observableEmitter) {
        ArrayList<String> recentFilePaths = MyFragment.getRecentFilePaths(fragment.mContext);
        // With no recent paths the loop is skipped, but the fragment's list is still emitted.
        if (recentFilePaths.size() > 0) {
            Iterator<String> it = recentFilePaths.iterator();
            while (it.hasNext()) {
                String path = it.next();
                // A path is added once, for the first kind it contains.
                for (String kind : MyFragment.getFileKind(fragment)) {
                    if (path.contains(kind)) {
                        // The FileItem gets the file name, the full path, a URI string from
                        // UriUtils.file2Uri, the size from FileUtils.getSize and the last-modified
                        // time formatted by TimeUtils.
                        FileItem fileItem = new FileItem(FileUtils.getFileName(path), path, UriUtils.file2Uri(new File(path)).toString(), FileUtils.getSize(path), TimeUtils.millis2String(FileUtils.getFileLastModified(path)));
                        MyFragment.getListLastFile(fragment).add(fileItem);
                        break;
                    }
                }
            }
        }
        // The emitted object is the fragment's own list, holding the new items after whatever it
        // held before.
        observableEmitter.onNext(MyFragment.getListLastFile(fragment));
    }

    @Override
    public final void accept(List<FileItem> items) {
        // The dialog is dismissed in either case.
        if (items == null || items.size() <= 0) {
            // A null or empty list hides the row; otherwise the adapter receives the list before
            // the row is made visible.
            MyFragment.getLlFileLast(fragment).setVisibility(View.GONE);
        } else {
            MyFragment.getLastAdapter(fragment).setList(items);
            MyFragment.getLlFileLast(fragment).setVisibility(View.VISIBLE);
        }
        fragment.dismissDialog();
    }
}
