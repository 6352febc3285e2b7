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

/**
 * Screen listing audio items with search and a multi-select edit mode. The selection lives both in
 * listPath and in each item's selected flag, and the two must change together.
 */
public class MusicActivity extends BaseAc<ActivityMusicBinding> {

    private List<FileItem> listShow = new ArrayList<>();
    private AlbumAdapter albumAdapter;
    private boolean isEdit = false;
    private boolean isAll = false;
    /**
     * Paths of the selected items. Its size drives the N/M counter and which bottom actions are
     * enabled.
     */
    private List<String> listPath = new ArrayList<>();
    private Dialog myRenameDialog;
    private EditText dialogRename;
    private String searchKeyText = "";

    /**
     * Leaves edit mode. It empties the selection list and clears every item's flag so the next
     * edit session starts with nothing selected.
     */
    private void cancelEdit() {
        listPath.clear();
        isAll = false;
        List<FileItem> albumItems = albumAdapter.getValidData();
        for (FileItem albumItem : albumItems) {
            albumItem.selected = false;
        }
        mDataBinding.v.setText(R.string.alph_select_all);
        isEdit = false;
        albumAdapter.selectMode = false;
        albumAdapter.notifyDataSetChanged();
        mDataBinding.s.setVisibility(View.VISIBLE);
        // The title bar shows no search, so the old key no longer filters the list.
        searchKeyText = "";
        mDataBinding.b.setText("");
        mDataBinding.t.setVisibility(View.GONE);
        mDataBinding.m.setVisibility(View.GONE);
    }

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

    /**
     * Empties the shown list before the reload starts, so a new search does not add to the
     * previous results.
     */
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
     * Returns the parentPath of the item whose path matches. If several items match, the last one
     * wins.
     */
    private Uri getUri(String pathName) {
        String uriStr = "";
        List<FileItem> albumItems = albumAdapter.getValidData();
        for (FileItem albumItem : albumItems) {
            if (albumItem.path.equals(pathName)) {
                uriStr = albumItem.parentPath;
            }
        }
        return Uri.parse(uriStr);
    }

    /**
     * Returns the live selection list, not a copy, so callers that change it change this screen's
     * selection.
     */
    public static List<String> getListPath(MusicActivity activity) {
        return activity.listPath;
    }

    public static List getListShow(MusicActivity activity) {
        return activity.listShow;
    }

    /**
     * Recomputes the select-all state and the counter from listPath after any selection change.
     * For example, 3 of 10 selected shows "3/10" with the select-all label, and 10 of 10 switches
     * to deselect-all. With an empty list, 0 equals 0, so the deselect-all label is shown.
     */
    private void isAllSel() {
        if (listPath.size() == albumAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.v.setText(R.string.alph_deselect_all);
        } else {
            isAll = false;
            mDataBinding.v.setText(R.string.alph_select_all);
        }
        mDataBinding.z.setText(listPath.size() + "/" + albumAdapter.getValidData().size());
        if (listPath.size() == 0) {
            mDataBinding.c.setImageResource(R.drawable.ic_bottom_add_unable);
            mDataBinding.e.setImageResource(R.drawable.ic_bottom_share_one_unable);
            mDataBinding.f.setImageResource(R.drawable.ic_bottom_export_unable);
            mDataBinding.g.setImageResource(R.drawable.ic_bottom_copy_unable);
            mDataBinding.k.setImageResource(R.drawable.ic_bottom_delete_unable);
            mDataBinding.l.setEnabled(false);
            mDataBinding.n.setEnabled(false);
            mDataBinding.o.setEnabled(false);
            mDataBinding.p.setEnabled(false);
            mDataBinding.r.setEnabled(false);
        } else if (listPath.size() == 1) {
            mDataBinding.c.setImageResource(R.drawable.ic_bottom_add);
            mDataBinding.e.setImageResource(R.drawable.ic_bottom_share_one);
            mDataBinding.f.setImageResource(R.drawable.ic_bottom_export);
            mDataBinding.g.setImageResource(R.drawable.ic_bottom_copy);
            mDataBinding.k.setImageResource(R.drawable.ic_bottom_delete);
            mDataBinding.l.setEnabled(true);
            mDataBinding.n.setEnabled(true);
            mDataBinding.o.setEnabled(true);
            mDataBinding.p.setEnabled(true);
            mDataBinding.r.setEnabled(true);
        } else {
            mDataBinding.c.setImageResource(R.drawable.ic_bottom_add);
            mDataBinding.e.setImageResource(R.drawable.ic_bottom_share_one_unable);
            mDataBinding.f.setImageResource(R.drawable.ic_bottom_export);
            mDataBinding.g.setImageResource(R.drawable.ic_bottom_copy_unable);
            mDataBinding.k.setImageResource(R.drawable.ic_bottom_delete_unable);
            mDataBinding.l.setEnabled(true);
            mDataBinding.n.setEnabled(false);
            mDataBinding.o.setEnabled(true);
            mDataBinding.p.setEnabled(false);
            mDataBinding.r.setEnabled(false);
        }
    }

    public static String getSearchKeyText(MusicActivity activity) {
        return activity.searchKeyText;
    }

    public static void cancelEditOf(MusicActivity activity) {
        activity.cancelEdit();
    }

    public static void reloadData(MusicActivity activity) {
        activity.getData();
    }

    public static Uri getUriForPath(MusicActivity activity, String pathName) {
        return activity.getUri(pathName);
    }

    /**
     * Built once and reused; each opening only clears the text. The width is 80% of the screen, so
     * a 1080 px wide screen gives 864 px.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogTheme);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_music, null);
        myRenameDialog.setContentView(view);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(p);

        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        dialogRename = view.findViewById(R.id.etInput);
        ImageView ivDeleteAll = view.findViewById(R.id.ivDelete);

        // All three buttons route to onClickCallback and are told apart there by view id.
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivDeleteAll.setOnClickListener(this);
    }

    /**
     * An empty name only shows a toast and leaves the dialog open. Otherwise the dialog closes
     * before the rename runs in the background.
     */
    private void renameMusic() {
        String name = dialogRename.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.music_toast_1);
        } else {
            myRenameDialog.dismiss();
            showDialog(getString(R.string.music_renaming));
            RxUtil.create(new RestoreMusicCallback(this, name));
        }
    }

    private void shareMusic(String pathStr) {
        Uri uri = UriUtil.path2Uri(mContext, pathStr);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.a);
        mDataBinding.d.setOnClickListener(v -> finish());
        mDataBinding.j.setOnClickListener(this);
        mDataBinding.i.setOnClickListener(this);
        mDataBinding.y.setOnClickListener(this);
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.v.setOnClickListener(this);
        mDataBinding.w.setOnClickListener(this);
        mDataBinding.l.setOnClickListener(this);
        mDataBinding.n.setOnClickListener(this);
        mDataBinding.o.setOnClickListener(this);
        mDataBinding.p.setOnClickListener(this);
        mDataBinding.r.setOnClickListener(this);
        mDataBinding.u.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.u.setAdapter(albumAdapter);
        // Clicks on these child ids reach onItemClickCallback, which tells them apart by view id.
        albumAdapter.addChildClickViewIds(R.id.cl_root, R.id.tvEdit);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemChildClickListener(this);

        // Created here so tvRename can show the same dialog without building it again.
        renameDialog();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivMusicSearch) {
            mDataBinding.s.setVisibility(View.GONE);
            mDataBinding.q.setVisibility(View.VISIBLE);
        } else if (id == R.id.ivCancelSearch) {
            mDataBinding.b.setText("");
        } else if (id == R.id.tvSearch) {
            // The search key is read only when tvSearch is pressed; typing alone does not reload.
            searchKeyText = mDataBinding.b.getText().toString();
            getData();
        } else if (id == R.id.tvSave) {
            // Passes the same list object, not a copy. Later clearing of listPath here also
            // empties the list AddToFileActivity sees.
            AddToFileActivity.listPath = listPath;
            startActivity(AddToFileActivity.class);
        } else if (id == R.id.tvShare) {
            // Uses only the first selected path.
            shareMusic(listPath.get(0));
        } else if (id == R.id.tvCopy) {
            copyMusic();
        } else if (id == R.id.tvMove) {
            deleteMusic();
        } else if (id == R.id.tvRename) {
            dialogRename.setText("");
            myRenameDialog.show();
        } else if (id == R.id.tvCancel) {
            myRenameDialog.dismiss();
        } else if (id == R.id.tvConfirm) {
            renameMusic();
        } else if (id == R.id.ivDelete) {
            dialogRename.setText("");
        } else if (id == R.id.ivSelect) {
            // Cleared first so selecting all cannot add a path twice.
            listPath.clear();
            if (isAll) {
                isAll = false;
            } else {
                isAll = true;
            }
            List<FileItem> albumItems = albumAdapter.getValidData();
            for (FileItem albumItem : albumItems) {
                albumItem.selected = isAll;
                if (isAll) {
                    listPath.add(albumItem.path);
                }
            }
            mDataBinding.v.setText(isAll ? R.string.alph_deselect_all : R.string.alph_select_all);
            albumAdapter.notifyDataSetChanged();
            isAllSel();
        } else if (id == R.id.tvCancelEdit) {
            // Leaving edit mode also reloads the data.
            cancelEdit();
            getData();
        } else if (id == R.id.ivSearchBack) {
            mDataBinding.s.setVisibility(View.VISIBLE);
            mDataBinding.q.setVisibility(View.GONE);
            searchKeyText = "";
            mDataBinding.b.setText("");
            // Closing search resets the key, leaves edit mode and reloads.
            cancelEdit();
            getData();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        if (id == R.id.cl_root) {
            if (isEdit) {
                if (albumAdapter.getItem(position).selected) {
                    albumAdapter.getItem(position).selected = false;
                    // List.remove(Object) drops the first entry equal to this path.
                    listPath.remove(albumAdapter.getItem(position).path);
                } else {
                    albumAdapter.getItem(position).selected = true;
                    listPath.add(albumAdapter.getItem(position).path);
                }
                albumAdapter.notifyItemChanged(position);
                isAllSel();
            }
        } else if (id == R.id.tvEdit) {//进入编辑模式
            // Entering edit mode starts the counter at 0. Every bottom action stays greyed out
            // until something is selected.
            if (!isEdit) {
                isEdit = true;
                albumAdapter.selectMode = true;
                albumAdapter.notifyDataSetChanged();
                mDataBinding.z.setText("0/" + albumAdapter.getValidData().size());
                mDataBinding.s.setVisibility(View.GONE);
                mDataBinding.t.setVisibility(View.VISIBLE);
                mDataBinding.m.setVisibility(View.VISIBLE);
                mDataBinding.q.setVisibility(View.GONE);
                mDataBinding.c.setImageResource(R.drawable.ic_bottom_add_unable);
                mDataBinding.e.setImageResource(R.drawable.ic_bottom_share_one_unable);
                mDataBinding.f.setImageResource(R.drawable.ic_bottom_export_unable);
                mDataBinding.g.setImageResource(R.drawable.ic_bottom_copy_unable);
                mDataBinding.k.setImageResource(R.drawable.ic_bottom_delete_unable);
                mDataBinding.l.setEnabled(false);
                mDataBinding.n.setEnabled(false);
                mDataBinding.o.setEnabled(false);
                mDataBinding.p.setEnabled(false);
                mDataBinding.r.setEnabled(false);
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_music;
    }
}
