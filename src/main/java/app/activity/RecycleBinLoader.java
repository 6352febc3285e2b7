package app.activity;

import android.view.View;

import com.blankj.utilcode.util.P_2;
import com.blankj.utilcode.util.k_2;

import flc.ast.databinding.ActivityRecycleBinBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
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
            ((ActivityRecycleBinBinding) recycleBinActivity.mDataBinding).n.setVisibility(View.VISIBLE);
            ((ActivityRecycleBinBinding) recycleBinActivity.mDataBinding).p.setVisibility(View.GONE);
            return;
        }
        ((ActivityRecycleBinBinding) recycleBinActivity.mDataBinding).n.setVisibility(View.GONE);
        ((ActivityRecycleBinBinding) recycleBinActivity.mDataBinding).p.setVisibility(View.VISIBLE);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        RecycleBinActivity recycleBinActivity = this.activity;
        ArrayList<File> files = k_2.r(RecycleBinActivity.getMyFilePath(recycleBinActivity));
        if (files.size() > 0) {
            Iterator<File> it = files.iterator();
            while (it.hasNext()) {
                File file = it.next();
                // The filter is a plain, case-sensitive substring match on the file name.
                if (file.getName().contains(RecycleBinActivity.getSearchKeyText(recycleBinActivity))) {
                    RecycleBinActivity.getListShow(recycleBinActivity).add(new FileItem(file.getName(), file.getPath(), com.blankj.utilcode.util.i.C(file.getPath()).toString(), k_2.o(file.getPath()), P_2.a(k_2.l(file.getPath()))));
                }
            }
        }
        // Emits even when no files were found, so accept always runs and the dialog is dismissed.
        // The emitted object is the activity's own list.
        emitter.onNext(RecycleBinActivity.getListShow(recycleBinActivity));
    }
}
