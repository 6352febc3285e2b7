/*
 * Loads installed packages in the background and keeps only those whose app name contains
 * ApplicationActivity's search key. doBackground asks the package manager for the list and emits
 * it. accept then appends one FolderItem per match to the activity's listShow, shows either the
 * filled list or the empty view, and dismisses the progress dialog. accept only appends, so
 * anything already in listShow when it runs stays there.
 */
package app.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;
import java.util.List;

import model.FolderItem;

import stark.common.basic.utils.RxUtil;

public final class InstalledAppsCallback implements RxUtil.Callback<List<PackageInfo>> {
    public final ApplicationActivity activity;

    public InstalledAppsCallback(ApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(List<PackageInfo> packages) {
        Iterator<PackageInfo> it = packages.iterator();
        // The loop ends only through the return below, after the iterator is exhausted, so the
        // view update and dialog dismissal run once, after every package has been checked.
        while (true) {
            if (!it.hasNext()) {
                // The adapter gets all of listShow, including entries added before this run, not
                // only this run's matches.
                if (ApplicationActivity.getListShow(activity).size() > 0) {
                    ApplicationActivity.getAdapter(activity).setList(ApplicationActivity.getListShow(activity));
                    activity.mDataBinding.rvAppList.setVisibility(View.VISIBLE);
                    activity.mDataBinding.tvAppNoData.setVisibility(View.GONE);
                } else {
                    activity.mDataBinding.rvAppList.setVisibility(View.GONE);
                    activity.mDataBinding.tvAppNoData.setVisibility(View.VISIBLE);
                }
                activity.dismissDialog();
                return;
            }
            PackageInfo packageInfo = it.next();
            // The match is on the app name looked up for the package. Only packages whose name
            // contains the key are kept.
            if (AppUtils.getAppName(packageInfo.packageName).contains(ApplicationActivity.getSearchKeyText(activity))) {
                FolderItem folderItem = new FolderItem();
                folderItem.name = packageInfo.packageName;
                // name is set to the package name rather than the looked-up app name, and path is
                // the package's sourceDir.
                folderItem.path = packageInfo.applicationInfo.sourceDir;
                folderItem.selected = false;
                ApplicationActivity.getListShow(activity).add(folderItem);
            }
        }
    }

    @Override
    public final void doBackground(ObservableEmitter<List<PackageInfo>> emitter) {
        emitter.onNext(this.activity.mContext.getPackageManager().getInstalledPackages(PackageManager.MATCH_UNINSTALLED_PACKAGES));
    }
}
