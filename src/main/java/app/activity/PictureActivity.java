/*
 * Shows a vertical list of picture files and lets the user search it, enter a multi-select edit
 * mode, and rename, recycle, copy, share or add the selected files elsewhere. Loading and each
 * file operation are handed to RxUtil as callback objects built around this activity, and the
 * static methods at the end give them the adapter, the selected paths, the shown list, the search
 * key and the private helpers. Selection is kept in two places that must stay in step: each
 * FileItem's selected flag and listPath. updateSelectionUi derives the counter, the select-all
 * label and the button states from listPath's size.
 */
package app.activity;

import android.annotation.SuppressLint;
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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivityPictureBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;
import model.FileItem;

public class PictureActivity extends BaseAc<ActivityPictureBinding> {

    /**
     * Cleared at the start of every getData; other classes reach it only through getListShow.
     */
    private List<FileItem> listShow = new ArrayList<>();
    private AlbumAdapter albumAdapter;
    /**
     * isEdit is mirrored in albumAdapter.selectMode, and the two are always set together. isAll is
     * recomputed from counts in updateSelectionUi.
     */
    private boolean isEdit = false, isAll = false;
    /**
     * Paths of the selected items, in the order they were picked. A path is added only when its
     * item is unselected and removed when it is deselected, so it holds no duplicates. Its size
     * alone decides what updateSelectionUi enables.
     */
    private List<String> listPath = new ArrayList<>();
    /**
     * Both dialog fields are assigned in initRenameDialog, which initView calls; rename clicks use
     * them directly.
     */
    private EditText etRename;
    private Dialog renameDialog;
    /**
     * Read by the callbacks through getSearchKeyText. It changes only when the go button is
     * pressed, and it is reset when the search is cancelled or cancelEdit runs.
     */
    private String searchKeyText = "";

    @Override
    public int onCreate() {
        return R.layout.activity_picture;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rootView);

        mDataBinding.ivBack.setOnClickListener(new DispatchClickListener(this, 7));
        mDataBinding.ivSearchOpen.setOnClickListener(this);
        mDataBinding.ivSearchClear.setOnClickListener(this);
        mDataBinding.tvCancelEdit.setOnClickListener(this);
        mDataBinding.ivSearchGo.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.ivCancelSearch.setOnClickListener(this);
        mDataBinding.llAddTo.setOnClickListener(this);
        mDataBinding.llRename.setOnClickListener(this);
        mDataBinding.llDelete.setOnClickListener(this);
        mDataBinding.llShare.setOnClickListener(this);
        mDataBinding.llCopy.setOnClickListener(this);

        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvList.setAdapter(albumAdapter);
        // Only the check button and the picture raise child clicks; onItemClickCallback switches
        // on these two ids.
        albumAdapter.addChildClickViewIds(R.id.btr_check, R.id.iv_album);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemChildClickListener(this);

        // The rename dialog is built once here, so etRename and renameDialog exist before
        // any rename click.
        initRenameDialog();
    }

    @Override
    public void initData() {
        // initData only requests permissions and never calls getData itself; the permission
        // callback is handed this activity.
        getPermission();
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO", "stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.write_permission_raw_des_description))
                .callback(new PicturePermissionCallback(this))
                .request();
    }

    private void getData() {
        // The list is cleared on the calling thread before the RxUtil task is created, so the task
        // starts from an empty listShow.
        listShow.clear();
        RxUtil.create(new LoadPictureCallback(this));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View v) {
        // Clicks from both the activity layout and the rename dialog arrive here, because
        // initRenameDialog registers this activity on tv_sure_rename, tv_cancel_rename and
        // iv_clear.
        switch (v.getId()) {
            case R.id.ll_add_to:
                // The field receives a reference to listPath, not a copy, so a later clear in
                // cancelEdit also empties what AddToFileActivity sees through it.
                AddToFileActivity.listPath = listPath;
                startActivity(AddToFileActivity.class);
                break;
            case R.id.iv_search_open:
                mDataBinding.llNormalTitle.setVisibility(View.GONE);
                mDataBinding.llSearchBar.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_cancel_search:
                mDataBinding.llNormalTitle.setVisibility(View.VISIBLE);
                mDataBinding.llSearchBar.setVisibility(View.GONE);
                // The key is reset before getData, so the reload runs with an empty key.
                searchKeyText = "";
                mDataBinding.etSearch.setText("");
                cancelEdit();
                getData();
                break;
            case R.id.iv_search_clear:
                // Only the text box is emptied; searchKeyText keeps its old value until go or
                // cancel is pressed.
                mDataBinding.etSearch.setText("");
                break;
            case R.id.iv_search_go:
                // Typing alone never reloads; the key is read from etSearch only here.
                searchKeyText = mDataBinding.etSearch.getText().toString();
                getData();
                break;
            case R.id.tv_select_all:
                listPath.clear();
                // Example with 5 valid items: the first tap sets isAll to true, marks all 5 and
                // adds 5 paths, giving a 5/5 counter. The next tap sets isAll to false, clears
                // every flag and leaves listPath empty, giving 0/5 with every action disabled.
                isAll = !isAll;
                for (FileItem item : albumAdapter.getValidData()) {
                    item.selected = isAll;
                    if (isAll) {
                        listPath.add(item.path);
                    }
                }
                mDataBinding.tvSelectAll.setText(isAll ? R.string.edit_select_all_no : R.string.edit_select_all);
                albumAdapter.notifyDataSetChanged();
                // updateSelectionUi recomputes isAll from the counts, so the toggled value only
                // holds if every valid item was added.
                updateSelectionUi();
                break;
            case R.id.tv_cancel_edit:
                cancelEdit();
                getData();
                break;
            case R.id.ll_rename:
                // The text is cleared on each open so an earlier name doesn't carry over.
                etRename.setText("");
                renameDialog.show();
                break;
            case R.id.tv_sure_rename:
                renamePicture();
                break;
            case R.id.tv_cancel_rename:
                renameDialog.dismiss();
                break;
            case R.id.iv_clear:
                etRename.setText("");
                break;
            case R.id.ll_delete:
                deletePicture();
                break;
            case R.id.ll_share:
                // ll_share is enabled only when exactly one path is selected, so index 0 is that
                // single file.
                sharePicture(listPath.get(0));
                break;
            case R.id.ll_copy:
                copyPicture();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Tapping the picture enters edit mode, but only when edit mode is not already on. The
        // check button changes the selection only while edit mode is on.
        switch (view.getId()) {
            case R.id.iv_album:
                if (!isEdit) {
                    isEdit = true;
                    albumAdapter.selectMode = true;
                    albumAdapter.notifyDataSetChanged();
                    // Edit mode starts with nothing selected, so the counter reads 0/N and the
                    // actions match updateSelectionUi's empty case.
                    mDataBinding.tvCount.setText("0/" + albumAdapter.getValidData().size());
                    mDataBinding.llNormalTitle.setVisibility(View.GONE);
                    mDataBinding.llEditTitle.setVisibility(View.VISIBLE);
                    mDataBinding.llBottomEdit.setVisibility(View.VISIBLE);
                    mDataBinding.llSearchBar.setVisibility(View.GONE);
                    mDataBinding.ivSelectAll.setImageResource(R.drawable.ic_select_no);
                    mDataBinding.ivCopy.setImageResource(R.drawable.ic_copy_no);
                    mDataBinding.ivDelete.setImageResource(R.drawable.ic_delete_no);
                    mDataBinding.ivRename.setImageResource(R.drawable.ic_rename_no);
                    mDataBinding.ivAddTo.setImageResource(R.drawable.ic_addto_no);
                    mDataBinding.llAddTo.setEnabled(false);
                    mDataBinding.llRename.setEnabled(false);
                    mDataBinding.llDelete.setEnabled(false);
                    mDataBinding.llShare.setEnabled(false);
                    mDataBinding.llCopy.setEnabled(false);
                }
                break;
            case R.id.btr_check:
                if (isEdit) {
                    // The flag and listPath change together, so listPath's size keeps matching the
                    // number of flagged items. Example with 3 items: selecting one gives 1/3 with
                    // all five actions enabled.
                    if (albumAdapter.getItem(position).selected) {
                        albumAdapter.getItem(position).selected = false;
                        listPath.remove(albumAdapter.getItem(position).path);
                    } else {
                        albumAdapter.getItem(position).selected = true;
                        listPath.add(albumAdapter.getItem(position).path);
                    }
                    // Only the touched row is rebound, while the header is refreshed by
                    // updateSelectionUi.
                    albumAdapter.notifyItemChanged(position);
                    updateSelectionUi();
                }
                break;
        }
    }

    /**
     * Clears both selection stores and leaves edit mode without reloading. The two click paths
     * that call it, cancel-edit and cancel-search, run getData straight after, and other classes
     * reach it through cancelEditOf.
     */
    private void cancelEdit() {
        listPath.clear();
        isAll = false;
        for (FileItem item : albumAdapter.getValidData()) {
            item.selected = false;
        }
        mDataBinding.tvSelectAll.setText(R.string.edit_select_all);
        isEdit = false;
        albumAdapter.selectMode = false;
        albumAdapter.notifyDataSetChanged();
        mDataBinding.llNormalTitle.setVisibility(View.VISIBLE);
        // The title bar shows no search, so the old key no longer filters the list.
        searchKeyText = "";
        mDataBinding.etSearch.setText("");
        mDataBinding.llEditTitle.setVisibility(View.GONE);
        mDataBinding.llBottomEdit.setVisibility(View.GONE);
    }

    // Updates the select-all label, the counter and the action buttons for the current selection
    @SuppressLint("SetTextI18n")
    private void updateSelectionUi() {
        // Plain size equality, so 0 selected out of 0 valid items also counts as all selected.
        if (listPath.size() == albumAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.tvSelectAll.setText(R.string.edit_select_all_no);
        } else {
            isAll = false;
            mDataBinding.tvSelectAll.setText(R.string.edit_select_all);
        }
        mDataBinding.tvCount.setText(listPath.size() + "/" + albumAdapter.getValidData().size());
        // With nothing selected, every action is dimmed and disabled, the same as on entering edit
        // mode.
        if (listPath.size() == 0) {
            mDataBinding.ivSelectAll.setImageResource(R.drawable.ic_select_no);
            mDataBinding.ivCopy.setImageResource(R.drawable.ic_copy_no);
            mDataBinding.ivDelete.setImageResource(R.drawable.ic_delete_no);
            mDataBinding.ivRename.setImageResource(R.drawable.ic_rename_no);
            mDataBinding.ivAddTo.setImageResource(R.drawable.ic_addto_no);
            mDataBinding.llAddTo.setEnabled(false);
            mDataBinding.llRename.setEnabled(false);
            mDataBinding.llDelete.setEnabled(false);
            mDataBinding.llShare.setEnabled(false);
            mDataBinding.llCopy.setEnabled(false);
        } else if (listPath.size() == 1) {
            mDataBinding.ivSelectAll.setImageResource(R.drawable.ic_select);
            mDataBinding.ivCopy.setImageResource(R.drawable.ic_copy);
            mDataBinding.ivDelete.setImageResource(R.drawable.ic_delete);
            mDataBinding.ivRename.setImageResource(R.drawable.ic_rename);
            mDataBinding.ivAddTo.setImageResource(R.drawable.ic_addto);
            mDataBinding.llAddTo.setEnabled(true);
            mDataBinding.llRename.setEnabled(true);
            mDataBinding.llDelete.setEnabled(true);
            mDataBinding.llShare.setEnabled(true);
            mDataBinding.llCopy.setEnabled(true);
        } else {
            mDataBinding.ivSelectAll.setImageResource(R.drawable.ic_select_no);
            mDataBinding.ivCopy.setImageResource(R.drawable.ic_copy_no);
            mDataBinding.ivDelete.setImageResource(R.drawable.ic_delete);
            mDataBinding.ivRename.setImageResource(R.drawable.ic_rename_no);
            mDataBinding.ivAddTo.setImageResource(R.drawable.ic_addto);
            mDataBinding.llAddTo.setEnabled(true);
            mDataBinding.llRename.setEnabled(false);
            mDataBinding.llDelete.setEnabled(true);
            mDataBinding.llShare.setEnabled(false);
            mDataBinding.llCopy.setEnabled(false);
        }
    }

    @SuppressLint("InflateParams")
    private void initRenameDialog() {
        // The dialog is created once and reused. Each rename click only clears etRename and shows
        // it again.
        renameDialog = new Dialog(mContext, R.style.my_dialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_picture, null);
        renameDialog.setContentView(dialogView);
        // Cancelable, so the back key also dismisses it without renaming.
        renameDialog.setCancelable(true);
        Window window = renameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog takes 80% of the screen width, truncated to whole pixels: a 1080 px wide
        // screen gives 864.
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(attributes);

        TextView tvCancelRename = dialogView.findViewById(R.id.tv_cancel_rename);
        TextView tvSureRename = dialogView.findViewById(R.id.tv_sure_rename);
        etRename = dialogView.findViewById(R.id.et_dialog_rename);
        ImageView ivClear = dialogView.findViewById(R.id.iv_clear);

        // These listeners send the dialog's buttons into onClickCallback, where their ids have
        // their own cases.
        tvCancelRename.setOnClickListener(this);
        tvSureRename.setOnClickListener(this);
        ivClear.setOnClickListener(this);
    }

    private void renamePicture() {
        String newName = etRename.getText().toString();
        // TextUtils.isEmpty rejects only null or zero-length text, so a name of spaces passes. On
        // rejection the dialog stays open for another try.
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(R.string.edit_rename_no);
        } else {
            // The rename dialog is dismissed before the progress dialog is shown. The new name is
            // handed to the callback at construction.
            renameDialog.dismiss();
            showDialog(getString(R.string.ac_show_toast_rename));
            RxUtil.create(new RenamePictureCallback(this, newName));
        }
    }

    private void deletePicture() {
        // Shows the progress dialog, then starts the recycle task at once with the current
        // selection reachable through getListPath.
        showDialog(getString(R.string.ac_show_toast_recycle));
        RxUtil.create(new RecyclePictureCallback(this));
    }

    private void sharePicture(String path) {
        // Converts the file path to a Uri and sends it as EXTRA_STREAM with a generic image type,
        // wrapped in a chooser titled Share.
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    private Uri getUri(String path) {
        String uriString = "";
        // Linear scan over the adapter's valid items that returns the matching item's parentPath,
        // not its own path. If several items match, the last one wins because the loop does not
        // stop early.
        for (FileItem item : albumAdapter.getValidData()) {
            if (item.path.equals(path)) {
                uriString = item.parentPath;
            }
        }
        return Uri.parse(uriString);
    }

    private void copyPicture() {
        // Follows the same order as rename and delete: the progress dialog first, then the RxUtil
        // task.
        showDialog(getString(R.string.ac_show_toast_copy));
        RxUtil.create(new PictureExportCallback(this));
    }

    // Accessors used by the callback classes of this activity
    public static AlbumAdapter getAlbumAdapter(PictureActivity activity) {
        // Each accessor returns the live field, so changes made by a caller act on this activity's
        // own adapter and lists.
        return activity.albumAdapter;
    }

    public static List<String> getListPath(PictureActivity activity) {
        return activity.listPath;
    }

    public static List<FileItem> getListShow(PictureActivity activity) {
        return activity.listShow;
    }

    public static String getSearchKeyText(PictureActivity activity) {
        return activity.searchKeyText;
    }

    /**
     * cancelEditOf and getDataOf expose the private cancelEdit and getData, with the same
     * behaviour and call order described above.
     */
    public static void cancelEditOf(PictureActivity activity) {
        activity.cancelEdit();
    }

    public static void getDataOf(PictureActivity activity) {
        activity.getData();
    }

    /**
     * Delegates to getUri, so the result is the parentPath of the last valid item whose path
     * matches.
     */
    public static Uri getUriForPath(PictureActivity activity, String path) {
        return activity.getUri(path);
    }
}
