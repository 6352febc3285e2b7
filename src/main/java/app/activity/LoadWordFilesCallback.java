package app.activity;

import android.view.View;

import com.blankj.utilcode.util.P_2;
import com.blankj.utilcode.util.i;
import com.blankj.utilcode.util.k_2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.FileItem;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class LoadWordFilesCallback implements RxUtil.Callback {

    public final WordActivity activity;

    public final ArrayList wordSourcesList;

    public LoadWordFilesCallback(WordActivity activity, ArrayList wordSourcesList) {
        this.activity = activity;
        this.wordSourcesList = wordSourcesList;
    }

    @Override
    public void accept(Object t) {
        // Whichever view applies is shown only after the progress dialog is dismissed.
        List list = (List) t;
        activity.dismissDialog();
        if (list.size() > 0) {
            WordActivity.getAlbumAdapter(activity).setList(list);
            activity.mDataBinding.rvWord.setVisibility(View.VISIBLE);
            activity.mDataBinding.x.setVisibility(View.GONE);
            return;
        }
        activity.mDataBinding.rvWord.setVisibility(View.GONE);
        activity.mDataBinding.x.setVisibility(View.VISIBLE);
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        // Two sources are merged: documents from wordSourcesList first, then files saved under
        // myFilePath. Both are filtered by the same substring key.
        List<MediaInfo> docSourcesList = MediaLoader.loadDoc(wordSourcesList);
        if (docSourcesList.size() > 0) {
            for (MediaInfo docSource : docSourcesList) {
                if (docSource.getName().contains(WordActivity.getSearchKeyText(activity))) {
                    // Items are appended to the activity's listShow; this method never clears it.
                    WordActivity.getListShow(activity).add(new FileItem(docSource.getName(), docSource.getPath(), docSource.getUri(), i.b(3, docSource.getSize()), P_2.a(k_2.l(docSource.getPath()))));
                }
            }
        }
        ArrayList<File> files = k_2.r(WordActivity.getMyFilePath(activity));
        if (files.size() > 0) {
            for (File file : files) {
                if (file.getName().contains(WordActivity.getSearchKeyText(activity))) {
                    WordActivity.getListShow(activity).add(new FileItem(file.getName(), file.getPath(), i.C(file.getPath()).toString(), k_2.o(file.getPath()), P_2.a(k_2.l(file.getPath()))));
                }
            }
        }
        // Emits the same listShow object, not a copy, so accept hands that list to the adapter.
        emitter.onNext(WordActivity.getListShow(activity));
    }
}
