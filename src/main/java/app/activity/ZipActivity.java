/*
 * Screen that lists zip and rar files, filtered by a search key, and lets the user select entries
 * to add elsewhere, copy, delete, rename or share. initView wires the listeners and builds the
 * rename dialog once. initData only requests storage permission, and getData clears listShow and
 * starts LoadZipFilesCallback. Long-running work goes through RxUtil with callback objects built
 * around this activity, and the public static accessors at the end give outside code live access
 * to its private state. Selection lives in isEdit, isAll, listPath and each item's selected flag,
 * and updateSelectionUi keeps the count, the select-all label and the bottom menu consistent with
 * listPath.
 */
package app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivityZipBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;
import model.FileItem;

public class ZipActivity extends BaseAc<ActivityZipBinding> {

    /**
     * 本应用的压缩包文件夹(/myZip)
     */
    private String myFilePath = PathUtils.getInternalAppFilesPath() + "/myZip";

    /**
     * 显示列表
     */
    private List<FileItem> listShow = new ArrayList<>();

    /**
     * Holds the FileItem rows. Its getValidData() is the total used for select-all and for the
     * "selected/total" count, and its selectMode flag is switched on when entering edit mode and
     * off in cancelEdit.
     */
    private AlbumAdapter albumAdapter;

    /**
     * 是否编辑
     */
    private boolean isEdit = false;

    /**
     * 是否全选
     */
    private boolean isAll = false;

    /**
     * 选中路径
     */
    private List<String> listPath = new ArrayList<>();

    /**
     * 搜索关键字
     */
    private String searchKeyText = "";

    /**
     * Built once in initRenameDialog() from initView. Later taps only reset its text and show it.
     */
    private Dialog renameDialog;

    /**
     * The name field inside renameDialog. onClickCallback clears it before each show, so no old
     * name carries over.
     */
    private EditText etRename;

    @Override
    public int onCreate() {
        return R.layout.activity_zip;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // Code 12 makes DispatchClickListener cast its target to ZipActivity and finish it.
        this.mDataBinding.ivBack.setOnClickListener(new DispatchClickListener(this, 12));
        this.mDataBinding.ivSearchConfirm.setOnClickListener(this);
        this.mDataBinding.ivSearchDelete.setOnClickListener(this);
        this.mDataBinding.ivSearchCancel.setOnClickListener(this);
        this.mDataBinding.ivSearch.setOnClickListener(this);
        this.mDataBinding.tvConfirm.setOnClickListener(this);
        this.mDataBinding.tvCancel.setOnClickListener(this);
        this.mDataBinding.llZipAdd.setOnClickListener(this);
        this.mDataBinding.llZipCopy.setOnClickListener(this);
        this.mDataBinding.llZipDelete.setOnClickListener(this);
        this.mDataBinding.llZipRename.setOnClickListener(this);
        this.mDataBinding.llZipShare.setOnClickListener(this);
        this.mDataBinding.rvZipList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        this.mDataBinding.rvZipList.setAdapter(albumAdapter);
        // Only these two child view ids are registered, and they are the ids onItemClickCallback
        // switches on.
        albumAdapter.addChildClickViewIds(R.id.ivItemVideo, R.id.ivItemVideoSelect);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemChildClickListener(this);
        // Built here once, so renameDialog and etRename are set before any click handler in this
        // class uses them.
        initRenameDialog();
    }

    @Override
    public void initData() {
        getPermission();
    }

    /**
     * 获取权限
     */
    private void getPermission() {
        // Asks for the manage-external-storage permission with an explanatory string. The outcome
        // is handled by ZipPermissionCallback, which receives this activity.
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.external_storage_permission_description))
            .callback(new ZipPermissionCallback(this))
            .request();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivRenameDialogCancel:// 取消弹窗
                renameDialog.dismiss();
                break;
            case R.id.ivRenameDialogDelete:
                etRename.setText("");
                break;
            case R.id.ivRenameDialogOk:// 重命名
                renameZip();
                break;
            case R.id.ivSearchDelete:// 清空搜索框
                this.mDataBinding.etSearch.setText("");
                break;
            case R.id.llZipShare:// 分享
                // Share enables only when exactly one path is selected (see updateSelectionUi), so
                // index 0 is the whole selection here.
                shareZip(listPath.get(0));
                break;
            case R.id.llZipRename:// 重命名
                etRename.setText("");
                renameDialog.show();
                break;
            case R.id.llZipCopy:// 拷贝
                // Like share, copy takes index 0. updateSelectionUi enables copy only when exactly
                // one path is selected.
                copyZip(listPath.get(0));
                break;
            case R.id.llZipAdd:// 添加到
                // The static field gets this same list object, not a copy, so a later
                // listPath.clear() in cancelEdit also empties what AddToFileActivity sees.
                AddToFileActivity.listPath = listPath;
                startActivity(AddToFileActivity.class);
                break;
            case R.id.llZipDelete:// 删除
                deleteZip();
                break;
            case R.id.tvCancel:// 取消编辑
                // cancelEdit also clears searchKeyText, so the reload that follows is unfiltered.
                cancelEdit();
                getData();
                break;
            case R.id.tvConfirm:// 选择全部
                // Clearing first keeps paths from being added twice when selecting all, and leaves
                // the list empty when deselecting all. Example: with 3 rows and isAll false, the
                // toggle makes isAll true, adds all 3 paths and the count reads "3/3"; a second
                // tap clears all 3.
                listPath.clear();
                isAll = !isAll;
                for (FileItem albumItem : albumAdapter.getValidData()) {
                    albumItem.selected = isAll;
                    if (isAll) {
                        listPath.add(albumItem.path);
                    }
                }
                this.mDataBinding.tvConfirm.setText(isAll ? R.string.confirm : R.string.choose_all);
                albumAdapter.notifyDataSetChanged();
                // updateSelectionUi recomputes isAll from the sizes, which matches the value just
                // toggled because listPath is now either full or empty.
                updateSelectionUi();
                break;
            case R.id.ivSearch:
                // Only swaps the title bar for the search bar; the list is not reloaded until
                // search is confirmed or cancelled.
                this.mDataBinding.llTitle.setVisibility(View.GONE);
                this.mDataBinding.llSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.ivSearchCancel:
                this.mDataBinding.llTitle.setVisibility(View.VISIBLE);
                this.mDataBinding.llSearch.setVisibility(View.GONE);
                // Resets both the stored key and the text field before reloading, so the next load
                // is unfiltered.
                searchKeyText = "";
                this.mDataBinding.etSearch.setText("");
                cancelEdit();
                getData();
                break;
            case R.id.ivSearchConfirm:
                // The key is read only when search is confirmed; typing in the field alone never
                // filters the list.
                searchKeyText = this.mDataBinding.etSearch.getText().toString();
                getData();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivItemVideo:// 切换选中状态
                // Outside edit mode a tap on this view does nothing here.
                if (isEdit) {
                    if (albumAdapter.getItem(position).selected) {
                        albumAdapter.getItem(position).selected = false;
                        // remove(Object) drops the first path string equal to this item's path.
                        listPath.remove(albumAdapter.getItem(position).path);
                    } else {
                        albumAdapter.getItem(position).selected = true;
                        listPath.add(albumAdapter.getItem(position).path);
                    }
                    albumAdapter.notifyItemChanged(position);
                    updateSelectionUi();
                }
                break;
            case R.id.ivItemVideoSelect:// 编辑模式
                // Entering edit mode does not select the tapped row, so the count starts at 0 and
                // the menu starts in the same state as updateSelectionUi's zero-selection branch.
                // Further taps while already editing are ignored.
                if (!isEdit) {
                    isEdit = true;
                    albumAdapter.selectMode = true;
                    albumAdapter.notifyDataSetChanged();
                    this.mDataBinding.tvSelectCount.setText("0/" + albumAdapter.getValidData().size());
                    this.mDataBinding.llTitle.setVisibility(View.GONE);
                    this.mDataBinding.llEditTitle.setVisibility(View.VISIBLE);
                    this.mDataBinding.llZipMenu.setVisibility(View.VISIBLE);
                    this.mDataBinding.llSearch.setVisibility(View.GONE);
                    this.mDataBinding.ivZipAdd.setImageResource(R.drawable.imlv1);
                    this.mDataBinding.ivZipCopy.setImageResource(R.drawable.ivle1);
                    this.mDataBinding.ivZipDelete.setImageResource(R.drawable.imlv2);
                    this.mDataBinding.ivZipRename.setImageResource(R.drawable.ivle2);
                    this.mDataBinding.ivZipShare.setImageResource(R.drawable.ivle3);
                    this.mDataBinding.llZipAdd.setEnabled(false);
                    this.mDataBinding.llZipCopy.setEnabled(false);
                    this.mDataBinding.llZipDelete.setEnabled(false);
                    this.mDataBinding.llZipRename.setEnabled(false);
                    this.mDataBinding.llZipShare.setEnabled(false);
                }
                break;
        }
    }

    /**
     * 撤消编辑
     */
    private void cancelEdit() {
        // Leaves edit mode and clears every selection: listPath, isAll, each row's flag and the
        // select-all label. It does not reload the list; callers that want fresh data call getData
        // after it.
        listPath.clear();
        isAll = false;
        for (FileItem albumItem : albumAdapter.getValidData()) {
            albumItem.selected = false;
        }
        this.mDataBinding.tvConfirm.setText(R.string.choose_all);
        isEdit = false;
        albumAdapter.selectMode = false;
        albumAdapter.notifyDataSetChanged();
        this.mDataBinding.llTitle.setVisibility(View.VISIBLE);
        // The title bar shows no search, so the old key no longer filters the list.
        searchKeyText = "";
        this.mDataBinding.etSearch.setText("");
        this.mDataBinding.llEditTitle.setVisibility(View.GONE);
        this.mDataBinding.llZipMenu.setVisibility(View.GONE);
    }

    /**
     * 重命名弹窗
     */
    private void initRenameDialog() {
        // Built once and reused. Example: on a screen 1080 pixels wide, the dialog is (int) (1080
        // * .8) = 864 pixels wide; the cast truncates any fraction.
        renameDialog = new Dialog(mContext, R.style.dialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_zip, null);
        renameDialog.setContentView(dialogView);
        renameDialog.setCancelable(true);
        Window window = renameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * .8);
        window.setAttributes(params);
        TextView tvCancel = dialogView.findViewById(R.id.ivRenameDialogCancel);
        TextView tvOk = dialogView.findViewById(R.id.ivRenameDialogOk);
        etRename = dialogView.findViewById(R.id.etDialogDiagName);
        ImageView ivClear = dialogView.findViewById(R.id.ivRenameDialogDelete);
        // All three dialog controls use this activity as their listener, so their clicks arrive in
        // onClickCallback under their own ids.
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        ivClear.setOnClickListener(this);
    }

    /**
     * 重命名
     */
    private void renameZip() {
        String newName = etRename.getText().toString();
        // An empty name only shows a toast and leaves the dialog open. A non-empty name closes the
        // dialog, shows a progress dialog and hands the name to RenameZipCallback.
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(R.string.renameNull);
            return;
        }
        renameDialog.dismiss();
        showDialog(getString(R.string.renameIng));
        RxUtil.create(new RenameZipCallback(this, newName));
    }

    /**
     * 删除
     */
    private void deleteZip() {
        // Shows the progress dialog and starts RecycleZipCallback with this activity; which paths
        // it works on is read from the activity, not passed here.
        showDialog(getString(R.string.deleteIng));
        RxUtil.create(new RecycleZipCallback(this));
    }

    /**
     * 拷贝
     */
    private void copyZip(String path) {
        // Only the single path passed in goes to CopyToMyZipCallback.
        showDialog(getString(R.string.copyIng));
        RxUtil.create(new CopyToMyZipCallback(this, path));
    }

    /**
     * 分享
     */
    private void shareZip(String path) {
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("application/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Restricts the load to the zip and rar MIME types and leaves the search key to be read from
     * the activity through getSearchKeyText.
     */
    private void getData() {
        ArrayList<String> mimeTypes = new ArrayList<>();
        mimeTypes.add("application/zip");
        mimeTypes.add("application/rar");
        // Cleared before the background load starts, so results are not appended to rows from an
        // earlier load.
        listShow.clear();
        RxUtil.create(new LoadZipFilesCallback(this, mimeTypes));
    }

    private void updateSelectionUi() {
        // isAll follows from the sizes. Edge case: with no rows and nothing selected, 0 == 0 makes
        // isAll true and the label reads confirm.
        if (listPath.size() == albumAdapter.getValidData().size()) {
            isAll = true;
            this.mDataBinding.tvConfirm.setText(R.string.confirm);
        } else {
            isAll = false;
            this.mDataBinding.tvConfirm.setText(R.string.choose_all);
        }
        this.mDataBinding.tvSelectCount.setText(listPath.size() + "/" + albumAdapter.getValidData().size());
        // Zero selections disable the whole menu. One selection enables all five actions. Two or
        // more keep only add and delete, because copy, rename and share work on a single path
        // (copy and share read listPath.get(0)).
        if (listPath.size() == 0) {
            this.mDataBinding.ivZipAdd.setImageResource(R.drawable.imlv1);
            this.mDataBinding.ivZipCopy.setImageResource(R.drawable.ivle1);
            this.mDataBinding.ivZipDelete.setImageResource(R.drawable.imlv2);
            this.mDataBinding.ivZipRename.setImageResource(R.drawable.ivle2);
            this.mDataBinding.ivZipShare.setImageResource(R.drawable.ivle3);
            this.mDataBinding.llZipAdd.setEnabled(false);
            this.mDataBinding.llZipCopy.setEnabled(false);
            this.mDataBinding.llZipDelete.setEnabled(false);
            this.mDataBinding.llZipRename.setEnabled(false);
            this.mDataBinding.llZipShare.setEnabled(false);
        } else if (listPath.size() == 1) {
            this.mDataBinding.ivZipAdd.setImageResource(R.drawable.imlv_sel1);
            this.mDataBinding.ivZipCopy.setImageResource(R.drawable.ivle_sel1);
            this.mDataBinding.ivZipDelete.setImageResource(R.drawable.imlv_sel2);
            this.mDataBinding.ivZipRename.setImageResource(R.drawable.ivle_sel2);
            this.mDataBinding.ivZipShare.setImageResource(R.drawable.ivle_sel3);
            this.mDataBinding.llZipAdd.setEnabled(true);
            this.mDataBinding.llZipCopy.setEnabled(true);
            this.mDataBinding.llZipDelete.setEnabled(true);
            this.mDataBinding.llZipRename.setEnabled(true);
            this.mDataBinding.llZipShare.setEnabled(true);
        } else {
            this.mDataBinding.ivZipAdd.setImageResource(R.drawable.imlv_sel1);
            this.mDataBinding.ivZipCopy.setImageResource(R.drawable.ivle1);
            this.mDataBinding.ivZipDelete.setImageResource(R.drawable.imlv_sel2);
            this.mDataBinding.ivZipRename.setImageResource(R.drawable.ivle2);
            this.mDataBinding.ivZipShare.setImageResource(R.drawable.ivle3);
            this.mDataBinding.llZipAdd.setEnabled(true);
            this.mDataBinding.llZipCopy.setEnabled(false);
            this.mDataBinding.llZipDelete.setEnabled(true);
            this.mDataBinding.llZipRename.setEnabled(false);
            this.mDataBinding.llZipShare.setEnabled(false);
        }
    }

    /**
     * These static accessors return the live fields, not copies, so changes made through them
     * alter this activity's own lists and state.
     */
    public static AlbumAdapter getAlbumAdapter(ZipActivity activity) {
        return activity.albumAdapter;
    }

    public static List<String> getListPath(ZipActivity activity) {
        return activity.listPath;
    }

    public static List<FileItem> getListShow(ZipActivity activity) {
        return activity.listShow;
    }

    public static String getMyFilePath(ZipActivity activity) {
        return activity.myFilePath;
    }

    public static String getSearchKeyText(ZipActivity activity) {
        return activity.searchKeyText;
    }

    /**
     * Let outside code run the private cancelEdit and getData on a given instance.
     */
    public static void cancelEditOf(ZipActivity activity) {
        activity.cancelEdit();
    }

    public static void getDataOf(ZipActivity activity) {
        activity.getData();
    }
}
