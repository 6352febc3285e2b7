/*
 * Lists audio files in a RecyclerView with a search bar and a multi-select edit mode. The bottom
 * bar offers save, share, copy, rename and delete, and which of these are enabled depends on how
 * many items are selected. The selection is kept twice and the two must stay in step: listPath
 * holds the selected paths and each FileItem carries its own selected flag. Loading, copying,
 * deleting and renaming all show a progress dialog first and then hand the work to a callback
 * object through RxUtil. Those callbacks reach this activity's private state through the static
 * accessors taking the activity.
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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivityMusicBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;
import model.FileItem;

public class MusicActivity extends BaseAc<ActivityMusicBinding> {

    /**
     * Rows gathered by a load; cleared at the start of every getData so the results of two loads
     * are not mixed.
     */
    private List<FileItem> listShow = new ArrayList<>();
    private AlbumAdapter albumAdapter;
    /**
     * True while the edit bar is shown; row taps change the selection only in this state.
     */
    private boolean isEdit = false;
    /**
     * Mirrors whether every valid row is selected; ivSelect flips it and updateSelectionUi
     * recomputes it from the counts.
     */
    private boolean isAll = false;
    /**
     * Selected paths in tap order. On save the same list object is passed to AddToFileActivity, so
     * a later clear here also empties what that screen sees.
     */
    private List<String> listPath = new ArrayList<>();
    private Dialog renameDialog;
    private EditText etRename;
    /**
     * Taken from the search field only when tvSearch is tapped, not on each keystroke; the load
     * callback reads it through getSearchKeyText.
     */
    private String searchKeyText = "";

    /**
     * Leaves edit mode and drops every selection, both from listPath and from each item's flag,
     * then restores the plain title bar. It does not reload, so callers that need fresh rows call
     * getData afterwards.
     */
    private void cancelEdit() {
        listPath.clear();
        isAll = false;
        for (FileItem albumItem : albumAdapter.getValidData()) {
            albumItem.selected = false;
        }
        mDataBinding.ivSelect.setText(R.string.alph_select_all);
        isEdit = false;
        albumAdapter.selectMode = false;
        albumAdapter.notifyDataSetChanged();
        mDataBinding.rlMusicTitle.setVisibility(View.VISIBLE);
        // The title bar shows no search, so the old key no longer filters the list.
        searchKeyText = "";
        mDataBinding.etMusicSearch.setText("");
        mDataBinding.rlMusicTitleEdit.setVisibility(View.GONE);
        mDataBinding.llMusicBottom.setVisibility(View.GONE);
    }

    /**
     * The callback receives the whole activity rather than a copy of the selection, so listPath
     * must not change while the export runs.
     */
    private void copyMusic() {
        showDialog(getString(R.string.musicing));
        RxUtil.create(new MusicExportCallback(this));
    }

    private void deleteMusic() {
        showDialog(getString(R.string.music_deleting));
        RxUtil.create(new RecycleMusicCallback(this));
    }

    // Accessors used by the background callbacks
    public static AlbumAdapter getAlbumAdapter(MusicActivity activity) {
        return activity.albumAdapter;
    }

    private void getData() {
        listShow.clear();
        RxUtil.create(new LoadMusicCallback(this));
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO", "stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.privacy_dialog_perm_music))
                .callback(new MusicPermissionCallback(this))
                .request();
    }

    /**
     * Scans every valid item and keeps the parentPath, not the path, of the last one whose path
     * matches. If two rows share a path, the later one wins. If none match, Uri.parse receives the
     * empty starting string.
     */
    private Uri getUri(String path) {
        String uriString = "";
        for (FileItem albumItem : albumAdapter.getValidData()) {
            if (albumItem.path.equals(path)) {
                uriString = albumItem.parentPath;
            }
        }
        return Uri.parse(uriString);
    }

    public static List<String> getListPath(MusicActivity activity) {
        return activity.listPath;
    }

    public static List<FileItem> getListShow(MusicActivity activity) {
        return activity.listShow;
    }

    /**
     * Derives the edit-bar state from the selection count. 0 disables every action. 1 enables all
     * five. Two or more leave only save and copy enabled. For example, with 3 of 5 rows selected
     * the label reads "3/5", select-all stays offered, and share, rename and delete are disabled.
     */
    private void updateSelectionUi() {
        // With an empty list and no selection, 0 equals 0, so the toggle switches to deselect-all.
        if (listPath.size() == albumAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.ivSelect.setText(R.string.alph_deselect_all);
        } else {
            isAll = false;
            mDataBinding.ivSelect.setText(R.string.alph_select_all);
        }
        mDataBinding.tvMusicSelectNum.setText(listPath.size() + "/" + albumAdapter.getValidData().size());
        if (listPath.size() == 0) {
            mDataBinding.ivMusicAdd.setImageResource(R.drawable.ic_bottom_add_unable);
            mDataBinding.ivMusicOp1Share.setImageResource(R.drawable.ic_bottom_share_one_unable);
            mDataBinding.ivMusicOp2Export.setImageResource(R.drawable.ic_bottom_export_unable);
            mDataBinding.ivMusicOp3Rename.setImageResource(R.drawable.ic_bottom_copy_unable);
            mDataBinding.ivMusicTrash.setImageResource(R.drawable.ic_bottom_delete_unable);
            mDataBinding.tvSave.setEnabled(false);
            mDataBinding.tvShare.setEnabled(false);
            mDataBinding.tvCopy.setEnabled(false);
            mDataBinding.tvRename.setEnabled(false);
            mDataBinding.tvMove.setEnabled(false);
        } else if (listPath.size() == 1) {
            mDataBinding.ivMusicAdd.setImageResource(R.drawable.ic_bottom_add);
            mDataBinding.ivMusicOp1Share.setImageResource(R.drawable.ic_bottom_share_one);
            mDataBinding.ivMusicOp2Export.setImageResource(R.drawable.ic_bottom_export);
            mDataBinding.ivMusicOp3Rename.setImageResource(R.drawable.ic_bottom_copy);
            mDataBinding.ivMusicTrash.setImageResource(R.drawable.ic_bottom_delete);
            mDataBinding.tvSave.setEnabled(true);
            mDataBinding.tvShare.setEnabled(true);
            mDataBinding.tvCopy.setEnabled(true);
            mDataBinding.tvRename.setEnabled(true);
            mDataBinding.tvMove.setEnabled(true);
        } else {
            mDataBinding.ivMusicAdd.setImageResource(R.drawable.ic_bottom_add);
            mDataBinding.ivMusicOp1Share.setImageResource(R.drawable.ic_bottom_share_one_unable);
            mDataBinding.ivMusicOp2Export.setImageResource(R.drawable.ic_bottom_export);
            mDataBinding.ivMusicOp3Rename.setImageResource(R.drawable.ic_bottom_copy_unable);
            mDataBinding.ivMusicTrash.setImageResource(R.drawable.ic_bottom_delete_unable);
            mDataBinding.tvSave.setEnabled(true);
            mDataBinding.tvShare.setEnabled(false);
            mDataBinding.tvCopy.setEnabled(true);
            mDataBinding.tvRename.setEnabled(false);
            mDataBinding.tvMove.setEnabled(false);
        }
    }

    public static String getSearchKeyText(MusicActivity activity) {
        return activity.searchKeyText;
    }

    public static void cancelEditOf(MusicActivity activity) {
        activity.cancelEdit();
    }

    public static void getDataOf(MusicActivity activity) {
        activity.getData();
    }

    public static Uri getUriForPath(MusicActivity activity, String path) {
        return activity.getUri(path);
    }

    /**
     * Built once from initView so etRename exists before any rename. The window width is 80% of
     * the screen: on a 1080 px display, (int)(1080 * 0.8) gives 864 px.
     */
    private void initRenameDialog() {
        renameDialog = new Dialog(mContext, R.style.DialogTheme);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_music, null);
        renameDialog.setContentView(dialogView);
        renameDialog.setCancelable(true);
        Window window = renameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(p);

        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tvConfirm);
        etRename = dialogView.findViewById(R.id.etInput);
        ImageView ivClear = dialogView.findViewById(R.id.ivDelete);

        // The dialog's buttons share the activity's click dispatcher, which is why onClickCallback
        // also handles tvCancel, tvConfirm and ivDelete.
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivClear.setOnClickListener(this);
    }

    /**
     * An empty name shows a toast and keeps the dialog open for another try. The text is not
     * trimmed, so a name made only of spaces passes the check.
     */
    private void renameMusic() {
        String newName = etRename.getText().toString();
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(R.string.music_toast_1);
        } else {
            renameDialog.dismiss();
            showDialog(getString(R.string.music_renaming));
            RxUtil.create(new RenameMusicCallback(this, newName));
        }
    }

    /**
     * Sends a single stream through a chooser; it is called only with the first selected path.
     */
    private void shareMusic(String path) {
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    @Override
    public void initData() {
        // The first load is reached through the permission request rather than by calling getData
        // directly.
        getPermission();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivMusicBack.setOnClickListener(v -> finish());
        mDataBinding.ivSearchBack.setOnClickListener(this);
        mDataBinding.ivCancelSearch.setOnClickListener(this);
        mDataBinding.tvSearch.setOnClickListener(this);
        mDataBinding.ivMusicSearch.setOnClickListener(this);
        mDataBinding.ivSelect.setOnClickListener(this);
        mDataBinding.tvCancelEdit.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mDataBinding.tvCopy.setOnClickListener(this);
        mDataBinding.tvRename.setOnClickListener(this);
        mDataBinding.tvMove.setOnClickListener(this);
        mDataBinding.rvMusicList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvMusicList.setAdapter(albumAdapter);
        // Both the item and child listeners are this activity, and onItemClickCallback branches on
        // the clicked view's id. This is why cl_root and tvEdit are registered as child click ids.
        albumAdapter.addChildClickViewIds(R.id.cl_root, R.id.tvEdit);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemChildClickListener(this);

        initRenameDialog();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivMusicSearch) {
            mDataBinding.rlMusicTitle.setVisibility(View.GONE);
            mDataBinding.llMusicSearch.setVisibility(View.VISIBLE);
        } else if (id == R.id.ivCancelSearch) {
            mDataBinding.etMusicSearch.setText("");
        } else if (id == R.id.tvSearch) {
            // Capture the key before reloading so the load callback filters with the new text.
            searchKeyText = mDataBinding.etMusicSearch.getText().toString();
            getData();
        } else if (id == R.id.tvSave) {
            AddToFileActivity.listPath = listPath;
            startActivity(AddToFileActivity.class);
        } else if (id == R.id.tvShare) {
            // This branch is reached only with exactly one selected path, because
            // updateSelectionUi enables tvShare in that case alone.
            shareMusic(listPath.get(0));
        } else if (id == R.id.tvCopy) {
            copyMusic();
        } else if (id == R.id.tvMove) {
            deleteMusic();
        } else if (id == R.id.tvRename) {
            // Clear the field before each showing so the previous attempt's text does not carry
            // over.
            etRename.setText("");
            renameDialog.show();
        } else if (id == R.id.tvCancel) {
            renameDialog.dismiss();
        } else if (id == R.id.tvConfirm) {
            renameMusic();
        } else if (id == R.id.ivDelete) {
            etRename.setText("");
        } else if (id == R.id.ivSelect) {
            // Rebuilds the selection from scratch rather than editing it. For example, with 4
            // valid rows and isAll false, it flips to true, adds all 4 paths, and the counter
            // reads "4/4". Flipping back leaves listPath empty and the counter at "0/4".
            listPath.clear();
            if (isAll) {
                isAll = false;
            } else {
                isAll = true;
            }
            for (FileItem albumItem : albumAdapter.getValidData()) {
                albumItem.selected = isAll;
                if (isAll) {
                    listPath.add(albumItem.path);
                }
            }
            mDataBinding.ivSelect.setText(isAll ? R.string.alph_deselect_all : R.string.alph_select_all);
            albumAdapter.notifyDataSetChanged();
            updateSelectionUi();
        } else if (id == R.id.tvCancelEdit) {
            // The reload comes after cancelEdit, so it runs with the cleared search key.
            cancelEdit();
            getData();
        } else if (id == R.id.ivSearchBack) {
            // Hide the search bar and clear the key before reloading, so the full unfiltered list
            // returns.
            mDataBinding.rlMusicTitle.setVisibility(View.VISIBLE);
            mDataBinding.llMusicSearch.setVisibility(View.GONE);
            searchKeyText = "";
            mDataBinding.etMusicSearch.setText("");
            cancelEdit();
            getData();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        if (id == R.id.cl_root) {
            // Taps on a row outside edit mode do nothing.
            if (isEdit) {
                if (albumAdapter.getItem(position).selected) {
                    albumAdapter.getItem(position).selected = false;
                    // List.remove(Object) drops the first equal path string, matching the single
                    // add made when the row was selected.
                    listPath.remove(albumAdapter.getItem(position).path);
                } else {
                    albumAdapter.getItem(position).selected = true;
                    listPath.add(albumAdapter.getItem(position).path);
                }
                albumAdapter.notifyItemChanged(position);
                updateSelectionUi();
            }
        } else if (id == R.id.tvEdit) {//进入编辑模式
            // Entering edit mode only once: listPath is always empty here, since it starts empty
            // and cancelEdit clears it. That is why the counter is written as "0/N" and every
            // action is disabled, the same state updateSelectionUi gives for zero selected. The
            // search bar is hidden as well.
            if (!isEdit) {
                isEdit = true;
                albumAdapter.selectMode = true;
                albumAdapter.notifyDataSetChanged();
                mDataBinding.tvMusicSelectNum.setText("0/" + albumAdapter.getValidData().size());
                mDataBinding.rlMusicTitle.setVisibility(View.GONE);
                mDataBinding.rlMusicTitleEdit.setVisibility(View.VISIBLE);
                mDataBinding.llMusicBottom.setVisibility(View.VISIBLE);
                mDataBinding.llMusicSearch.setVisibility(View.GONE);
                mDataBinding.ivMusicAdd.setImageResource(R.drawable.ic_bottom_add_unable);
                mDataBinding.ivMusicOp1Share.setImageResource(R.drawable.ic_bottom_share_one_unable);
                mDataBinding.ivMusicOp2Export.setImageResource(R.drawable.ic_bottom_export_unable);
                mDataBinding.ivMusicOp3Rename.setImageResource(R.drawable.ic_bottom_copy_unable);
                mDataBinding.ivMusicTrash.setImageResource(R.drawable.ic_bottom_delete_unable);
                mDataBinding.tvSave.setEnabled(false);
                mDataBinding.tvShare.setEnabled(false);
                mDataBinding.tvCopy.setEnabled(false);
                mDataBinding.tvRename.setEnabled(false);
                mDataBinding.tvMove.setEnabled(false);
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_music;
    }
}
