package app.activity;

import android.content.pm.PackageInfo;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;
import java.util.List;

import model.FolderItem;

import stark.common.basic.utils.RxUtil;

/**
 * Filters installed packages by search key into the activity's list. It appends and never clears,
 * so the caller must empty listShow before each load.
 */
public final class InstalledAppsCallback implements RxUtil.Callback {
    public final ApplicationActivity activity;

    public InstalledAppsCallback(ApplicationActivity applicationActivity) {
        this.activity = applicationActivity;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        Iterator it = list.iterator();
        while (true) {
            ApplicationActivity applicationActivity = this.activity;
            if (!it.hasNext()) {
                // The loop ends only when the iterator is exhausted. Then the list or the empty
                // view is shown, never both.
                if (((List) ApplicationActivity.getListShow(applicationActivity)).size() > 0) {
                    ApplicationActivity.getAdapter(applicationActivity).setList((List) ApplicationActivity.getListShow(applicationActivity));
                    applicationActivity.mDataBinding.rvAppList.setVisibility(View.VISIBLE);
                    applicationActivity.mDataBinding.tvAppNoData.setVisibility(View.GONE);
                } else {
                    applicationActivity.mDataBinding.rvAppList.setVisibility(View.GONE);
                    applicationActivity.mDataBinding.tvAppNoData.setVisibility(View.VISIBLE);
                }
                // The progress dialog is closed on both the data and the no-data paths.
                applicationActivity.dismissDialog();
                return;
            }
            PackageInfo packageInfo = (PackageInfo) it.next();
            // The match is on the transformed package name. Only packages whose result contains
            // the key are kept.
            if (AppUtils.getAppName(packageInfo.packageName).contains(ApplicationActivity.getSearchKeyText(applicationActivity))) {
                FolderItem folderItem = new FolderItem();
                folderItem.name = packageInfo.packageName;
                // The item path is the package's source file taken from its ApplicationInfo.
                folderItem.path = packageInfo.applicationInfo.sourceDir;
                folderItem.selected = false;
                ((List) ApplicationActivity.getListShow(applicationActivity)).add(folderItem);
            }
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The package list is emitted once as a single item, and accept filters it.
        observableEmitter.onNext(this.activity.mContext.getPackageManager().getInstalledPackages(8192));
    }
}
