package flc.ast.fragment;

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

public final class RecentFilesLoader implements RxUtil.Callback {
    public final MyFragment fragment;

    public RecentFilesLoader(MyFragment myFragment) {
        this.fragment = myFragment;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        MyFragment myFragment = this.fragment;
        ArrayList<String> recentFilePaths = MyFragment.getRecentFilePaths(myFragment.mContext);
        if (recentFilePaths.size() > 0) {
            Iterator it = recentFilePaths.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // A path is added once, for the first kind it contains.
                for (String contains : MyFragment.getFileKind(myFragment)) {
                    if (str.contains(contains)) {
                        FileItem fileItem = new FileItem(FileUtils.getFileName(str), str, UriUtils.file2Uri(new File(str)).toString(), FileUtils.getSize(str), TimeUtils.millis2String(FileUtils.getFileLastModified(str)));
                        // Items are only appended here; the list is not cleared first.
                        MyFragment.getListLastFile(myFragment).add(fileItem);
                        break;
                    }
                }
            }
        }
        observableEmitter.onNext(MyFragment.getListLastFile(myFragment));
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        MyFragment myFragment = this.fragment;
        // The value 8 is View.GONE and 0 is View.VISIBLE. The dialog is dismissed in either case.
        if (list == null || list.size() <= 0) {
            MyFragment.getLlFileLast(myFragment).setVisibility(8);
        } else {
            MyFragment.getLastAdapter(myFragment).setList(list);
            MyFragment.getLlFileLast(myFragment).setVisibility(0);
        }
        myFragment.dismissDialog();
    }
}
