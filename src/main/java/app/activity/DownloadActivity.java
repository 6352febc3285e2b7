/*
 * Lists the files in a download folder with a search bar and a multi-select edit mode, whose
 * bottom bar adds, copies, deletes, renames or shares the selection. Clicks from the views, the
 * rename dialog and the adapter all arrive in onClickCallback or onItemClickCallback. These
 * handlers keep listPath, each item's selected flag and isAll in step, then call updateSelectionUi
 * to set the counter and the enabled actions. Loading, renaming, copying and deleting run through
 * RxUtil.create with callback objects that get this activity and reach its state through the
 * public static accessors. initData requests storage permission through a callback object rather
 * than loading the list directly.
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

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivityDownloadBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;
import model.FileItem;

public class DownloadActivity extends BaseAc<ActivityDownloadBinding> {
    /**
     * Folder this screen works on, under the app's internal files directory; the callbacks reach
     * it through getMyFilePath.
     */
    private String myFilePath = PathUtils.getInternalAppFilesPath() + "/myDownload";
    /**
     * Emptied at the start of each getData call and given to the callbacks through getListShow.
     */
    private List<FileItem> listShow = new ArrayList<>();
    /**
     * True while selection mode is on: set by a checkbox tap outside edit mode and cleared by
     * cancelEdit. Row taps change the selection only while it is true.
     */
    private boolean isEdit = false;
    /**
     * Whether every valid item is selected; toggled by the select-all button and recomputed from
     * the counts by updateSelectionUi.
     */
    private boolean isAll = false;
    /**
     * Paths of the selected items, in tap order or in adapter order after select all; share and
     * copy act on the first entry only.
     */
    private List<String> listPath = new ArrayList<>();

    private AlbumAdapter albumAdapter;

    /**
     * Search text, read when the search icon is tapped and not while typing; cancelEdit and the
     * search-close button reset it.
     */
    private String searchKeyText = "";

    private Dialog renameDialog;
    private EditText etRename;

    @Override
    public int onCreate() {
        return R.layout.activity_download;
    }

    @Override
    public void initData() {
        // The list is not loaded here; the permission result goes to DownloadPermissionCallback,
        // which gets this activity.
        getPermission();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        // The back button goes through DispatchClickListener with code 2 instead of this
        // activity's own click handling.
        mDataBinding.ivDownBack.setOnClickListener(new DispatchClickListener(this, 2));

        mDataBinding.imageCancelEdit.setOnClickListener(this);
        mDataBinding.imageClear.setOnClickListener(this);

        mDataBinding.imageSearch.setOnClickListener(this);
        mDataBinding.searchView.setOnClickListener(this);

        mDataBinding.layoutSelect.setOnClickListener(this);
        mDataBinding.tvDownCancel.setOnClickListener(this);

        mDataBinding.tvAdd.setOnClickListener(this);
        mDataBinding.tvCopy.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvRename.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);

        mDataBinding.rvDownList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvDownList.setAdapter(albumAdapter);

        // Taps on the row container and on the checkbox both reach onItemClickCallback as child
        // clicks, told apart by view id.
        albumAdapter.addChildClickViewIds(R.id.item_container, R.id.cb_choose);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemChildClickListener(this);

        // The clear, cancel and confirm handlers use renameDialog and etRename, which stay null
        // until this call.
        initRenameDialog();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.layout_select:
                // listPath is cleared before the loop, so select all adds each valid item's path
                // once and deselect all leaves it empty. With 4 valid items, select all gives
                // listPath size 4 and the counter 4/4.
                isAll = !isAll;
                listPath.clear();
                for (FileItem item : albumAdapter.getValidData()) {
                    item.selected = isAll;
                    if (isAll) {
                        listPath.add(item.path);
                    }
                }
                mDataBinding.layoutSelect.setText(isAll ? R.string.alph_deselect_all : R.string.alph_select_all);
                albumAdapter.notifyDataSetChanged();
                //更新显示选中张数
                updateSelectionUi();
                break;
            case R.id.tvDownCancel:
                // cancelEdit also clears the search key and field, so the reload that follows runs
                // with an empty key.
                cancelEdit();
                getData();
                break;
            case R.id.image_cancel_edit:
                // Closes the search bar; the key and field are reset before getData so the reload
                // does not use the old text.
                mDataBinding.rlDownTitle.setVisibility(View.VISIBLE);
                mDataBinding.llDownSearch.setVisibility(View.GONE);
                searchKeyText = "";
                mDataBinding.etDownSearch.setText("");
                cancelEdit();
                getData();
                break;
            case R.id.search_view:
                // Only swaps the title bar for the search bar; nothing reloads until the search
                // icon is tapped.
                mDataBinding.rlDownTitle.setVisibility(View.GONE);
                mDataBinding.llDownSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.image_clear:
                mDataBinding.etDownSearch.setText("");
                break;
            case R.id.image_search:
                // The key is read once here, so later edits to the field take effect only on the
                // next tap.
                searchKeyText = mDataBinding.etDownSearch.getText().toString();
                getData();
                break;
            case R.id.clear_rename:
                etRename.setText("");
                break;
            case R.id.text_cancel:
                renameDialog.dismiss();
                break;
            case R.id.text_confirm:
                renameDownload();
                break;
            case R.id.tv_share:
                // get(0) throws on an empty selection. updateSelectionUi disables all five action
                // buttons while nothing is selected.
                shareDownload(listPath.get(0));
                break;
            case R.id.tv_copy:
                copyDownload(listPath.get(0));
                break;
            case R.id.tv_rename:
                etRename.setText("");
                renameDialog.show();
                break;
            case R.id.tv_delete:
                deleteDownload();
                break;
            case R.id.tv_add:
                // Stores a reference to this list, not a copy, so the static field and listPath
                // are one object until either is reassigned.
                AddToFileActivity.listPath = listPath;
                startActivity(AddToFileActivity.class);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        switch (v.getId()) {
            case R.id.item_container:
                // Outside edit mode a row tap does nothing here.
                if (isEdit) {
                    if (albumAdapter.getItem(position).selected) {
                        albumAdapter.getItem(position).selected = false;
                        // List.remove(Object) drops the first equal string; a row's path is added
                        // only when its flag turns true, so this removes that row's entry.
                        listPath.remove(albumAdapter.getItem(position).path);
                    } else {
                        albumAdapter.getItem(position).selected = true;
                        listPath.add(albumAdapter.getItem(position).path);
                    }
                    // Redraws only this row, then updateSelectionUi recomputes the counter, the
                    // select-all label and the buttons.
                    albumAdapter.notifyItemChanged(position);
                    //更新显示选中张数
                    updateSelectionUi();
                }
                break;
            case R.id.cb_choose:
                // A checkbox tap only enters edit mode; once edit mode is on this case does
                // nothing, and selecting goes through item_container.
                if (!isEdit) {
                    isEdit = true;
                    albumAdapter.selectMode = true;
                    albumAdapter.notifyDataSetChanged();
                    // The counter starts at 0 without reading listPath.
                    mDataBinding.tvDownSelectNum.setText("0/" + albumAdapter.getValidData().size());
                    mDataBinding.rlDownTitle.setVisibility(View.GONE);
                    mDataBinding.rlDownTitleEdit.setVisibility(View.VISIBLE);
                    mDataBinding.llDownBottom.setVisibility(View.VISIBLE);
                    mDataBinding.llDownSearch.setVisibility(View.GONE);

                    // Same state as the zero-selection branch of updateSelectionUi: every action
                    // is disabled, including add.
                    mDataBinding.ivDownAdd.setImageResource(R.drawable.ic_down_tj);
                    mDataBinding.ivDownCopy.setImageResource(R.drawable.ic_down_fz_no);
                    mDataBinding.ivDownDelete.setImageResource(R.drawable.ic_down_sc_no);
                    mDataBinding.ivDownRename.setImageResource(R.drawable.ic_down_cmm_no);
                    mDataBinding.ivDownShare.setImageResource(R.drawable.ic_down_fx_no);

                    mDataBinding.tvAdd.setEnabled(false);
                    mDataBinding.tvCopy.setEnabled(false);
                    mDataBinding.tvDelete.setEnabled(false);
                    mDataBinding.tvRename.setEnabled(false);
                    mDataBinding.tvShare.setEnabled(false);
                }
                break;
        }
    }


    private void getPermission() {
        // Asks for manage-external-storage access with an explanatory string;
        // DownloadPermissionCallback handles the outcome.
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.external_storage_permission_description))
                .callback(new DownloadPermissionCallback(this)).request();
    }

    private void getData() {
        // Emptied on the calling thread before the background job is created, so each reload
        // begins with an empty listShow.
        listShow.clear();
        RxUtil.create(new DownloadListCallback(this));

    }

    // Accessors used by the background callbacks.
    public static AlbumAdapter getAlbumAdapter(DownloadActivity activity) {
        return activity.albumAdapter;
    }

    /**
     * Returns the live selection list, so a callback that changes it changes this activity's
     * selection.
     */
    public static List<String> getListPath(DownloadActivity activity) {
        return activity.listPath;
    }

    public static List<FileItem> getListShow(DownloadActivity activity) {
        return activity.listShow;
    }

    public static String getMyFilePath(DownloadActivity activity) {
        return activity.myFilePath;
    }

    public static String getSearchKeyText(DownloadActivity activity) {
        return activity.searchKeyText;
    }

    /**
     * cancelEditOf and getDataOf let the callbacks leave edit mode and reload without calling the
     * private methods.
     */
    public static void cancelEditOf(DownloadActivity activity) {
        activity.cancelEdit();
    }

    public static void getDataOf(DownloadActivity activity) {
        activity.getData();
    }

    private void cancelEdit() {
        // Selection state is reset before the adapter is notified, so the redraw shows no checked
        // rows.
        listPath.clear();
        isAll = false;
        // Only items in getValidData are unflagged, the same set that select all and the counter
        // use.
        for (FileItem item : albumAdapter.getValidData()) {
            item.selected = false;
        }

        mDataBinding.layoutSelect.setText(R.string.alph_select_all);
        isEdit = false;
        albumAdapter.selectMode = false;
        albumAdapter.notifyDataSetChanged();
        mDataBinding.rlDownTitle.setVisibility(View.VISIBLE);
        // The title bar shows no search, so the old key no longer filters the list.
        searchKeyText = "";
        mDataBinding.etDownSearch.setText("");
        mDataBinding.rlDownTitleEdit.setVisibility(View.GONE);
        mDataBinding.llDownBottom.setVisibility(View.GONE);
    }

    private void updateSelectionUi() {
        // Example: 2 of 5 selected gives isAll false, the select-all label and the counter 2/5.
        // Selecting the other three makes both sizes 5 and switches the label to deselect all.
        // With no valid items both sizes are 0, so this branch is taken too.
        if (listPath.size() == albumAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.layoutSelect.setText(R.string.alph_deselect_all);
        } else {
            isAll = false;
            mDataBinding.layoutSelect.setText(R.string.alph_select_all);
        }
        mDataBinding.tvDownSelectNum.setText(listPath.size() + "/" + albumAdapter.getValidData().size());

        // No selection disables all five buttons. Exactly one enables all five. Two or more enable
        // only add and delete.
        if (listPath.size() == 0) {
            mDataBinding.ivDownAdd.setImageResource(R.drawable.ic_down_tj);
            mDataBinding.ivDownCopy.setImageResource(R.drawable.ic_down_fz_no);
            mDataBinding.ivDownDelete.setImageResource(R.drawable.ic_down_sc_no);
            mDataBinding.ivDownRename.setImageResource(R.drawable.ic_down_cmm_no);
            mDataBinding.ivDownShare.setImageResource(R.drawable.ic_down_fx_no);

            mDataBinding.tvAdd.setEnabled(false);
            mDataBinding.tvCopy.setEnabled(false);
            mDataBinding.tvDelete.setEnabled(false);
            mDataBinding.tvRename.setEnabled(false);
            mDataBinding.tvShare.setEnabled(false);
        } else if (listPath.size() == 1) {
            mDataBinding.ivDownAdd.setImageResource(R.drawable.ic_down_tj_sel);
            mDataBinding.ivDownCopy.setImageResource(R.drawable.ic_down_fz);
            mDataBinding.ivDownDelete.setImageResource(R.drawable.ic_down_sc);
            mDataBinding.ivDownRename.setImageResource(R.drawable.ic_down_cmm);
            mDataBinding.ivDownShare.setImageResource(R.drawable.ic_down_fx);

            mDataBinding.tvAdd.setEnabled(true);
            mDataBinding.tvCopy.setEnabled(true);
            mDataBinding.tvDelete.setEnabled(true);
            mDataBinding.tvRename.setEnabled(true);
            mDataBinding.tvShare.setEnabled(true);
        } else {
            mDataBinding.ivDownAdd.setImageResource(R.drawable.ic_down_tj_sel);
            mDataBinding.ivDownCopy.setImageResource(R.drawable.ic_down_fz_no);
            mDataBinding.ivDownDelete.setImageResource(R.drawable.ic_down_sc);
            mDataBinding.ivDownRename.setImageResource(R.drawable.ic_down_cmm_no);
            mDataBinding.ivDownShare.setImageResource(R.drawable.ic_down_fx_no);

            mDataBinding.tvAdd.setEnabled(true);
            mDataBinding.tvCopy.setEnabled(false);
            mDataBinding.tvDelete.setEnabled(true);
            mDataBinding.tvRename.setEnabled(false);
            mDataBinding.tvShare.setEnabled(false);
        }
    }

    private void initRenameDialog() {
        //初始化dialog
        renameDialog = new Dialog(mContext, R.style.DialogTheme);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_download, null);
        renameDialog.setContentView(dialogView);
        renameDialog.setCancelable(true);
        Window window = renameDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        //获取宽高
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 80% of the screen width, truncated to int: 1080 pixels gives 864.
        attributes.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(attributes);

        TextView textCancel = dialogView.findViewById(R.id.text_cancel);
        TextView textConfirm = dialogView.findViewById(R.id.text_confirm);

        etRename = dialogView.findViewById(R.id.input_rename);
        ImageView clearRename = dialogView.findViewById(R.id.clear_rename);

        // All three dialog controls go to onClickCallback, where the clear_rename, text_cancel and
        // text_confirm cases handle them.
        textCancel.setOnClickListener(this);
        textConfirm.setOnClickListener(this);
        clearRename.setOnClickListener(this);
    }

    private void renameDownload() {
        String newName = etRename.getText().toString();
        // An empty name keeps the dialog open and only calls ToastUtils.showShort. A non-empty name closes it and
        // starts the background rename.
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(R.string.please_input_name);
        } else {
            renameDialog.dismiss();
            showDialog(getString(R.string.renaming));
            // Only the new name is passed, along with this activity, so the callback can read the
            // selection through the static accessors.
            RxUtil.create(new RenameDownloadCallback(this, newName));
        }
    }

    private void shareDownload(String path) {
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("application/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    private void copyDownload(String path) {
        // The progress dialog appears before the background copy starts; the path given here is
        // the first selected entry.
        showDialog(getString(R.string.copyIng));
        RxUtil.create(new CopyDownloadCallback(this, path));
    }

    private void deleteDownload() {
        showDialog(getString(R.string.deleting));
        // Unlike copy and share, no path is passed; RecycleDownloadCallback gets only this
        // activity.
        RxUtil.create(new RecycleDownloadCallback(this));
    }
}
