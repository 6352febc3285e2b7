/*
 * Shows installed apps in a list and lets the user act on one of them. getData clears listShow,
 * shows a loading dialog and hands loading to InstalledAppsCallback through RxUtil.create. The
 * static getters expose the adapter, the list and the search text to code that holds an instance.
 * Tapping a row's select icon enters edit mode, with the bottom menu shown but disabled. Tapping a
 * logo then picks that row and enables the menu, whose share, uninstall and details actions read
 * the picked item. Submitting or closing the search resets edit mode before reloading.
 */
package app.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AppAdapter;
import flc.ast.databinding.ActivityApplicationBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.FolderItem;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class ApplicationActivity extends BaseAc<ActivityApplicationBinding> {

    private AppAdapter appAdapter;

    /**
     * 应用集合
     */
    private List<FolderItem> listShow = new ArrayList<>();

    private int oldPosition = 0;

    /**
     * -1 while nothing is picked. Only a logo tap in edit mode sets it, and cancelEdit resets it.
     */
    private int selPosition = -1;

    /**
     * True from a select-icon tap until cancelEdit; logo taps pick a row only while it is true.
     */
    private boolean isEdit = false;

    /**
     * Last submitted search text. It changes only on submit or when the search bar is closed, not
     * while typing.
     */
    private String searchKeyText = "";

    /**
     * These static accessors give code outside the class read access to the private fields of a
     * given instance.
     */
    public static AppAdapter getAdapter(ApplicationActivity activity) {
        return activity.appAdapter;
    }

    public static List<FolderItem> getListShow(ApplicationActivity activity) {
        return activity.listShow;
    }

    public static String getSearchKeyText(ApplicationActivity activity) {
        return activity.searchKeyText;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_application;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.ivAppBack.setOnClickListener(new DispatchClickListener(this, 1));

        //搜索栏：关闭、清空、提交
        mDataBinding.tvAppCancel.setOnClickListener(this);
        mDataBinding.ivAppSearchEmpty.setOnClickListener(this);
        mDataBinding.tvAppSearchSubmit.setOnClickListener(this);
        //标题栏：搜索、取消编辑
        mDataBinding.tvAppSearch.setOnClickListener(this);
        mDataBinding.tvAppBottomCancel.setOnClickListener(this);
        //底部操作菜单
        mDataBinding.llAppFileShare.setOnClickListener(this);
        mDataBinding.llAppFileDelete.setOnClickListener(this);
        mDataBinding.llAppFileAttribute.setOnClickListener(this);
        mDataBinding.llAppFileTickAll.setOnClickListener(this);
        mDataBinding.llAppFileSet.setOnClickListener(this);

        mDataBinding.rvAppList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        appAdapter = new AppAdapter();
        mDataBinding.rvAppList.setAdapter(appAdapter);
        // Only these two child views are registered, and the switch in onItemClickCallback acts on
        // just their ids; any other view id falls to default.
        appAdapter.addChildClickViewIds(R.id.ivAppItemLogo, R.id.ivAppItemSelect);
        appAdapter.setOnItemClickListener(this);
        appAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivAppItemLogo://编辑状态下选中应用
                if (isEdit) {
                    // Clears the previous pick before marking this row. oldPosition starts at 0,
                    // so the first pick clears row 0's flag.
                    appAdapter.getItem(oldPosition).selected = false;
                    appAdapter.notifyItemChanged(oldPosition);//刷新单独一条数据

                    oldPosition = position;
                    appAdapter.getItem(position).selected = true;
                    appAdapter.notifyItemChanged(position);//刷新单独一条数据

                    selPosition = position;

                    // Once a row is picked, the menu icons change and all five entries are
                    // enabled. Only share, delete and attribute have cases in onClickCallback, so
                    // clicks on tick-all and set do nothing.
                    mDataBinding.ivAppShare.setImageResource(R.drawable.icon_lib_share_hl);
                    mDataBinding.ivAppDelete.setImageResource(R.drawable.icon_lib_detele_nor);
                    mDataBinding.ivAppAttribute.setImageResource(R.drawable.icon_lib_cancel_nor);
                    mDataBinding.ivAppTickAll.setImageResource(R.drawable.icon_lib_select_all_nor);
                    mDataBinding.ivAppSet.setImageResource(R.drawable.icon_lib_fix_nor);
                    mDataBinding.llAppFileShare.setEnabled(true);
                    mDataBinding.llAppFileDelete.setEnabled(true);
                    mDataBinding.llAppFileAttribute.setEnabled(true);
                    mDataBinding.llAppFileTickAll.setEnabled(true);
                    mDataBinding.llAppFileSet.setEnabled(true);
                }
                break;
            case R.id.ivAppItemSelect://进入编辑状态
                if (!isEdit) {
                    isEdit = true;
                    //加载“可编辑”的UI
                    appAdapter.selectMode = true;
                    // notifyDataSetChanged redraws every row so each one shows its select-mode
                    // look.
                    appAdapter.notifyDataSetChanged();
                    mDataBinding.tvAppBottomCancel.setVisibility(View.VISIBLE);
                    mDataBinding.tvAppSearch.setVisibility(View.GONE);
                    mDataBinding.llAppFileMenu.setVisibility(View.VISIBLE);

                    mDataBinding.ivAppShare.setImageResource(R.drawable.icon_lib_share_nor);
                    mDataBinding.ivAppDelete.setImageResource(R.drawable.icon_lib_detele_hl);
                    mDataBinding.ivAppAttribute.setImageResource(R.drawable.icon_lib_cancel_hl);
                    mDataBinding.ivAppTickAll.setImageResource(R.drawable.icon_lib_select_all_hl);
                    mDataBinding.ivAppSet.setImageResource(R.drawable.icon_lib_fix_hl);

                    // The menu is shown, but every entry stays disabled until a logo tap picks a
                    // row, so the menu actions in onClickCallback run only after a pick.
                    mDataBinding.llAppFileShare.setEnabled(false);
                    mDataBinding.llAppFileDelete.setEnabled(false);
                    mDataBinding.llAppFileAttribute.setEnabled(false);
                    mDataBinding.llAppFileTickAll.setEnabled(false);
                    mDataBinding.llAppFileSet.setEnabled(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvAppSearch://搜索中显示搜索文本布局
                mDataBinding.rlAppTitle.setVisibility(View.GONE);
                mDataBinding.llAppFileSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.tvAppCancel://搜索中隐藏搜索文本布局
                mDataBinding.rlAppTitle.setVisibility(View.VISIBLE);
                mDataBinding.llAppFileSearch.setVisibility(View.GONE);
                searchKeyText = "";//清空搜索文本
                mDataBinding.etAppSearch.setText("");
                // cancelEdit runs before getData so the pick is cleared while its index still fits
                // the old list.
                cancelEdit();
                getData();
                break;
            case R.id.tvAppBottomCancel://取消编辑
                cancelEdit();
                break;
            case R.id.tvAppSearchSubmit://搜索提交
                // The typed text is read only here, so typing alone does not reload the list.
                searchKeyText = mDataBinding.etAppSearch.getText().toString();
                cancelEdit();
                getData();
                break;
            case R.id.ivAppSearchEmpty://搜索清空
                mDataBinding.etAppSearch.setText("");
                break;
            case R.id.llAppFileShare://分享应用
                // The picked item's path is passed as the file to share, and its name is passed as
                // the package name for uninstall and details.
                shareApp(appAdapter.getItem(selPosition).path);
                break;
            case R.id.llAppFileDelete://卸载应用
                uninstallApp(appAdapter.getItem(selPosition).name);
                break;
            case R.id.llAppFileAttribute://应用详情
                openAppDetails(appAdapter.getItem(selPosition).name);
                break;
            default:
                break;
        }
    }

    //取消编辑
    private void cancelEdit() {
        isEdit = false;
        appAdapter.selectMode = false;
        // The pick goes with the flag, so no position outlives a list that a search shortens.
        if (selPosition >= 0) {
            appAdapter.getItem(selPosition).selected = false;
        }
        selPosition = -1;
        oldPosition = 0;
        appAdapter.notifyDataSetChanged();
        mDataBinding.tvAppSearch.setVisibility(View.VISIBLE);
        mDataBinding.tvAppBottomCancel.setVisibility(View.GONE);
        mDataBinding.llAppFileMenu.setVisibility(View.GONE);
    }

    //查看应用信息
    private void openAppDetails(String packageName) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        startActivity(intent);
    }

    //分享应用
    private void shareApp(String apkPath) {
        File file = new File(apkPath);
        // UriUtil turns the path into a Uri, which is sent as EXTRA_STREAM with the APK MIME type;
        // the chooser lets the user pick the target app.
        Uri apkUri = UriUtil.path2Uri(mContext, file.getPath());
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("application/vnd.android.package-archive");
        shareIntent.putExtra(Intent.EXTRA_STREAM, apkUri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    //卸载应用
    private void uninstallApp(String packageName) {
        // The system-app check and the uninstall both run only when StringUtils.isSpace(packageName) is false.
        if (!StringUtils.isSpace(packageName)) {
            boolean isSystemApp;
            try {
                // An app counts as a system app when FLAG_SYSTEM is set in its ApplicationInfo
                // flags. A system app gets a toast, and the method returns without uninstalling.
                isSystemApp = (Utils.getApp().getPackageManager().getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // A package that the PackageManager cannot find is treated as not a system app, so
                // the uninstall request still goes out.
                isSystemApp = false;
            }
            if (isSystemApp) {
                ToastUtils.showShort(R.string.private_app_can_not_delete);
                return;
            }
        }
        if (!StringUtils.isSpace(packageName)) {
            Uri packageUri = Uri.parse("package:" + packageName);
            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
            // The intent is started from the application context, which is why
            // FLAG_ACTIVITY_NEW_TASK is added. ACTION_DELETE asks the system to uninstall the
            // package named in the package: Uri.
            Utils.getApp().startActivity(uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    //获取应用
    private void getData() {
        // Clearing first stops results from an earlier load from staying in the list.
        listShow.clear();
        showDialog(getString(R.string.search_app_loading));
        RxUtil.create(new InstalledAppsCallback(this));
    }

}
