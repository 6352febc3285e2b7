/*
 * Shows the files in one named subfolder of the app's internal myFile folder and lets the user
 * filter them by a name substring. An edit mode lets the user pick files, then copy, recycle,
 * rename, share or add them elsewhere; copy, recycle and rename run in background RxUtil
 * callbacks. listPath holds the shared selection: row taps and select-all change it,
 * updateSelectionUi turns its size into the counter and button states, and the callbacks read it
 * back through the static accessors. The static title must be set before launch, because it is
 * both the header text and the folder name.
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
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivityFileLookBinding;
import model.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class FileLookActivity extends BaseAc<ActivityFileLookBinding> {

    /**
     * This field is static, so it is shared by every instance and keeps the last value assigned.
     * getData reads it as the subfolder under myFilePath, and initData shows it as the header.
     */
    public static String title;
    /**
     * getData clears and refills this one instance on every reload and hands it to the adapter
     * each time.
     */
    private List<FileItem> listFile = new ArrayList<>();

    /**
     * 存储路径
     */
    private String myFilePath = PathUtils.getInternalAppFilesPath() + "/myFile";

    /**
     * Adapter
     */
    private AlbumAdapter albumAdapter;

    /**
     * This is true from an iv_more tap until cancelEdit. While it is false, row taps do not change
     * the selection.
     */
    private boolean isEdit = false;
    /**
     * Mirrors whether every listed item is selected; updateSelectionUi recomputes it after each
     * change.
     */
    private boolean isAll = false;

    /**
     * Holds the paths of the selected items in the order they were picked, and copy, share and
     * rename act on element 0. AddToFileActivity receives this same list object, so a later clear
     * in cancelEdit also empties the list it sees.
     */
    private List<String> listPath = new ArrayList<>();

    /**
     * 重命名对话框
     */
    private Dialog renameDialog;

    /**
     * 重命名输入框
     */
    private EditText etRename;

    @Override
    public int onCreate() {
        return R.layout.activity_file_look;
    }

    @Override
    public void initView() {
        // The back arrow is handled by DispatchClickListener, not by onClickCallback like the
        // other buttons.
        mDataBinding.ivFileBack.setOnClickListener(new DispatchClickListener(this, 3));
        mDataBinding.lySearchClose.setOnClickListener(this);
        mDataBinding.lySearchCancel.setOnClickListener(this);
        mDataBinding.lySearchConfirm.setOnClickListener(this);
        mDataBinding.lySearch.setOnClickListener(this);
        mDataBinding.lyAll.setOnClickListener(this);
        mDataBinding.lyEditFinish.setOnClickListener(this);
        mDataBinding.lySelect.setOnClickListener(this);
        mDataBinding.lyCopy.setOnClickListener(this);
        mDataBinding.lyRecycle.setOnClickListener(this);
        mDataBinding.lyRename.setOnClickListener(this);
        mDataBinding.lyShare.setOnClickListener(this);

        mDataBinding.rvFileList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvFileList.setAdapter(albumAdapter);
        // Only these two child views report clicks, and onItemClickCallback branches on their ids.
        albumAdapter.addChildClickViewIds(R.id.rly_File, R.id.iv_more);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemChildClickListener(this);
        //默认是非编辑状态
        albumAdapter.selectMode = false;
        //初始化重命名对话框
        initRenameDialog();
    }

    /**
     * Matched with String.contains against each file name. Because every string contains "", an
     * empty key lists all files.
     */
    private String searchKeyText = "";

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ly_EditFinish:
                //取消编辑
                cancelEdit();
                break;
            case R.id.ly_All:
                //全选或取消全选
                listPath.clear();
                isAll = !isAll;
                for (FileItem item : albumAdapter.getValidData()) {
                    item.selected = isAll;
                    if (item.selected) {
                        listPath.add(item.path);
                    }
                }
                mDataBinding.lyAll.setText(isAll ? R.string.all_sel : R.string.all_unsel);
                albumAdapter.notifyDataSetChanged();
                updateSelectionUi();
                break;
            case R.id.ly_rename:
                //重命名
                etRename.setText("");
                renameDialog.show();
                break;
            case R.id.ly_select:
                //添加到
                AddToFileActivity.listPath = listPath;
                startActivity(AddToFileActivity.class);
                break;
            case R.id.ly_Recycle:
                //回收站
                moveToRecycleBin();
                break;
            case R.id.ly_copy:
                //复制
                copyFile(listPath.get(0));
                break;
            case R.id.ly_Search:
                //搜索
                mDataBinding.rlFileTitle.setVisibility(View.GONE);
                mDataBinding.llFileSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.ly_SearchClose:
                //关闭搜索
                mDataBinding.rlFileTitle.setVisibility(View.VISIBLE);
                mDataBinding.llFileSearch.setVisibility(View.GONE);
                // Closing the search resets the key, leaves edit mode and reloads the full
                // unfiltered list.
                searchKeyText = "";
                mDataBinding.etFileSearch.setText(searchKeyText);
                cancelEdit();
                getData();
                break;
            case R.id.ly_SearchCancel:
                //清空搜索条件
                mDataBinding.etFileSearch.setText("");
                break;
            case R.id.ly_SearchConfirm:
                //搜索
                searchKeyText = mDataBinding.etFileSearch.getText().toString();
                // The reload builds unselected items, so the selection goes with it.
                cancelEdit();
                getData();
                break;
            case R.id.tv_rename_str_cancel:
                //取消重命名
                renameDialog.dismiss();
                break;
            case R.id.tv_rename_str_sure:
                //确认重命名
                renameFile();
                break;
            case R.id.iv_rename_str_clear:
                //重命名输入栏--清除
                etRename.setText("");
                break;
            case R.id.ly_share:
                //分享
                shareFile(listPath.get(0));
                break;
        }
    }

    /**
     * 取消编辑
     */
    private void cancelEdit() {
        // This clears the selected flag on every item as well as listPath, so the adapter, the
        // counter source and the select-all label agree again. It also hides the edit title bar
        // and the bottom action bar.
        listPath.clear();
        isAll = false;
        for (FileItem item : albumAdapter.getValidData()) {
            item.selected = false;
        }
        mDataBinding.lyAll.setText(R.string.all_unsel);
        isEdit = false;
        albumAdapter.selectMode = false;
        albumAdapter.notifyDataSetChanged();
        mDataBinding.rlFileTitle.setVisibility(View.VISIBLE);
        mDataBinding.rlFileTitleEdit.setVisibility(View.GONE);
        mDataBinding.llFileBottom.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        //设置标题
        mDataBinding.tvFileTitle.setText(title);
        getData();
    }

    private void getData() {
        // The folder is read on the calling thread, and matching is case-sensitive. Files are
        // added in the order listFilesInDir returns them, with no sorting.
        listFile.clear();
        List<File> files = FileUtils.listFilesInDir(myFilePath + "/" + title);
        if (files.size() > 0) {
            for (File file : files) {
                if (file.getName().contains(searchKeyText)) {
                    // Each item carries name, path, a content Uri string, a size string from
                    // FileUtils.getSize and the last-modified time formatted by TimeUtils.
                    listFile.add(new FileItem(file.getName(), file.getPath(), UriUtils.file2Uri(file).toString(), FileUtils.getSize(file.getPath()), TimeUtils.millis2String(FileUtils.getFileLastModified(file.getPath()))));
                }
            }
        }
        // Both branches pass the list to the adapter, so an empty result also clears the rows. The
        // branch only chooses between showing the list and showing the no-data text.
        if (listFile != null && listFile.size() > 0) {
            albumAdapter.setList(listFile);
            mDataBinding.rvFileList.setVisibility(View.VISIBLE);
            mDataBinding.tvFileNoData.setVisibility(View.GONE);
        } else {
            albumAdapter.setList(listFile);
            mDataBinding.rvFileList.setVisibility(View.GONE);
            mDataBinding.tvFileNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 供回调类访问的入口
     */
    public static List<String> getListPath(FileLookActivity activity) {
        return activity.listPath;
    }

    /**
     * Returns the base folder only; getData adds "/" + title to it.
     */
    public static String getMyFilePath(FileLookActivity activity) {
        return activity.myFilePath;
    }

    public static void cancelEditOf(FileLookActivity activity) {
        activity.cancelEdit();
    }

    public static void getDataOf(FileLookActivity activity) {
        activity.getData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        // Outside edit mode a tap on rly_File matches no branch here and changes nothing.
        if (id == R.id.rly_File) {
            //选择文件
            if (isEdit) {
                // A selected row is deselected and its path is removed by value; otherwise the row
                // is selected and its path goes to the end of listPath.
                if (albumAdapter.getItem(position).selected) {
                    albumAdapter.getItem(position).selected = false;
                    listPath.remove(albumAdapter.getItem(position).path);
                } else {
                    albumAdapter.getItem(position).selected = true;
                    listPath.add(albumAdapter.getItem(position).path);
                }
                // Only this row is redrawn; the counter and buttons are updated in
                // updateSelectionUi.
                albumAdapter.notifyItemChanged(position);
                // updateSelectionUi must run after listPath changes, because it reads listPath's
                // size.
                updateSelectionUi();
                return;
            }
        } else if (id == R.id.iv_more) {
            //进入编辑状态
            if (!isEdit) {
                isEdit = true;
                albumAdapter.selectMode = true;
                albumAdapter.notifyDataSetChanged();
                mDataBinding.tvFileSelectNum.setText("0/" + albumAdapter.getValidData().size());
                mDataBinding.rlFileTitle.setVisibility(View.GONE);
                mDataBinding.rlFileTitleEdit.setVisibility(View.VISIBLE);
                mDataBinding.llFileBottom.setVisibility(View.VISIBLE);
                mDataBinding.ivFileAdd.setImageResource(R.drawable.aaskv);
                mDataBinding.ivFileCopy.setImageResource(R.drawable.aarv);
                mDataBinding.ivFileDelete.setImageResource(R.drawable.aavbv);
                mDataBinding.ivFileRename.setImageResource(R.drawable.aato);
                mDataBinding.ivFileShare.setImageResource(R.drawable.aaxw);
                mDataBinding.lySelect.setEnabled(false);
                mDataBinding.lyCopy.setEnabled(false);
                mDataBinding.lyRecycle.setEnabled(false);
                mDataBinding.lyRename.setEnabled(false);
                mDataBinding.lyShare.setEnabled(false);
            }
        }
    }

    /**
     * Three button states by selection count. With none selected, lySelect, lyCopy, lyRecycle,
     * lyRename and lyShare are disabled. With exactly one, all are enabled. With more than one,
     * only lySelect and lyRecycle are enabled. With no items listed, 0 equals 0, so this reports
     * all selected.
     */
    private void updateSelectionUi() {
        //当前编辑状态下已选个数和总个数比较
        if (listPath.size() == albumAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.lyAll.setText(R.string.all_sel);
        } else {
            isAll = false;
            mDataBinding.lyAll.setText(R.string.all_unsel);
        }
        // For example, with 2 of 5 items picked the counter reads "2/5".
        mDataBinding.tvFileSelectNum.setText(listPath.size() + "/" + albumAdapter.getValidData().size());
        //判断更多选择是否可用
        if (listPath.size() == 0) {
            mDataBinding.ivFileAdd.setImageResource(R.drawable.aaskv);
            mDataBinding.ivFileCopy.setImageResource(R.drawable.aarv);
            mDataBinding.ivFileDelete.setImageResource(R.drawable.aavbv);
            mDataBinding.ivFileRename.setImageResource(R.drawable.aato);
            mDataBinding.ivFileShare.setImageResource(R.drawable.aaxw);
            mDataBinding.lySelect.setEnabled(false);
            mDataBinding.lyCopy.setEnabled(false);
            mDataBinding.lyRecycle.setEnabled(false);
            mDataBinding.lyRename.setEnabled(false);
            mDataBinding.lyShare.setEnabled(false);
        } else if (listPath.size() == 1) {
            mDataBinding.ivFileAdd.setImageResource(R.drawable.aaxrv);
            mDataBinding.ivFileCopy.setImageResource(R.drawable.aasv);
            mDataBinding.ivFileDelete.setImageResource(R.drawable.aavbu);
            mDataBinding.ivFileRename.setImageResource(R.drawable.aatn);
            mDataBinding.ivFileShare.setImageResource(R.drawable.aaxv);
            mDataBinding.lySelect.setEnabled(true);
            mDataBinding.lyCopy.setEnabled(true);
            mDataBinding.lyRecycle.setEnabled(true);
            mDataBinding.lyRename.setEnabled(true);
            mDataBinding.lyShare.setEnabled(true);
        } else {
            mDataBinding.ivFileAdd.setImageResource(R.drawable.aaxrv);
            mDataBinding.ivFileCopy.setImageResource(R.drawable.aarv);
            mDataBinding.ivFileDelete.setImageResource(R.drawable.aavbu);
            mDataBinding.ivFileRename.setImageResource(R.drawable.aato);
            mDataBinding.ivFileShare.setImageResource(R.drawable.aaxw);
            mDataBinding.lySelect.setEnabled(true);
            mDataBinding.lyCopy.setEnabled(false);
            mDataBinding.lyRecycle.setEnabled(true);
            mDataBinding.lyRename.setEnabled(false);
            mDataBinding.lyShare.setEnabled(false);
        }
    }

    private void copyFile(String path) {
        // The progress dialog is shown before the background copy of the single path starts.
        showDialog(getString(R.string.copying));
        RxUtil.create(new CopyFileLookCallback(this, path));
    }

    private void shareFile(String path) {
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("application/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    private void moveToRecycleBin() {
        showDialog(getString(R.string.move_to_recycle_bin));
        // The callback is given only the activity, not any paths.
        RxUtil.create(new RecycleFileLookCallback(this));
    }

    private void initRenameDialog() {
        renameDialog = new Dialog(mContext, R.style.bottomDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_str, null);
        renameDialog.setContentView(dialogView);
        renameDialog.setCancelable(true);
        Window window = renameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog takes 80% of the screen width, for example 864 px on a 1080 px screen, and is
        // centred.
        params.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(params);
        TextView tvCancel = dialogView.findViewById(R.id.tv_rename_str_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_rename_str_sure);
        etRename = dialogView.findViewById(R.id.dialog_rename_str_edit);
        ImageView ivClear = dialogView.findViewById(R.id.iv_rename_str_clear);
        // All three controls report to this activity, so their taps land in the tv_rename_str_*
        // and iv_rename_str_clear cases of onClickCallback.
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivClear.setOnClickListener(this);
    }

    private void renameFile() {
        String newName = etRename.getText().toString();
        // With an empty name a toast appears and the dialog stays open. Otherwise the dialog
        // closes and the progress dialog shows before the background rename starts.
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(R.string.email_hint_0);
            return;
        }
        renameDialog.dismiss();
        showDialog(getString(R.string.files_ing));
        RxUtil.create(new RenameFileLookCallback(this, newName));
    }
}
