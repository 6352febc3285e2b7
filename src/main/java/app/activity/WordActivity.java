/*
 * Shows a list of document files and lets the user search them, enter a multi-select edit mode,
 * and copy, delete, rename, share or add the selected files elsewhere. Loading and file work run
 * in callback objects handed to RxUtil.create. Those callbacks receive only the activity, so the
 * public static accessors expose its private state to them. The selected paths in listPath must
 * stay in step with each FileItem's selected flag, and isAll and the action buttons are derived
 * from that selection. Edit mode is entered through the cl_multi child click and left through
 * cancelEdit, which resets the selection, the flags and the layout.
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
import flc.ast.databinding.ActivityWordBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;
import model.FileItem;

public class WordActivity extends BaseAc<ActivityWordBinding> {
    /**
     * my file's path
     */
    private String myFilePath = PathUtils.getInternalAppFilesPath() + "/myWord";

    /**
     * word list shown on the UI
     */
    private List<FileItem> listShow = new ArrayList<>();

    /**
     * word album adapter
     */
    private AlbumAdapter albumAdapter;

    /**
     * edit or not
     */
    private boolean isEdit = false;

    /**
     * select all or not
     */
    private boolean isAll = false;

    /**
     * selected word's path
     */
    private List<String> listPath = new ArrayList<>();

    /**
     * search key's text
     */
    private String searchKeyText = "";

    /**
     * rename dialog
     */
    private Dialog renameDialog;

    /**
     * rename dialog's edittext
     */
    private EditText etRename;

    /**
     * cancel edit state
     */
    private void cancelEdit() {
        //init list selected and UI
        listPath.clear();
        isAll = false;
        // The flags live on the items themselves, so they must be cleared here or the next edit
        // session would draw rows as already selected.
        for (FileItem albumItem : albumAdapter.getValidData()) {
            albumItem.selected = false;
        }
        mDataBinding.tvSelectAll.setText(R.string.select_all);

        //init state
        isEdit = false;
        // The adapter reads selectMode when binding rows, so the full refresh is needed for every
        // row to redraw.
        albumAdapter.selectMode = isEdit;
        albumAdapter.notifyDataSetChanged();

        //set layout
        mDataBinding.llTitle.setVisibility(View.VISIBLE);
        // The title bar shows no search, so the old key no longer filters the list.
        searchKeyText = "";
        mDataBinding.etSearch.setText("");
        mDataBinding.llEditTitle.setVisibility(View.GONE);
        mDataBinding.llBottom.setVisibility(View.GONE);
    }

    /**
     * copy word
     */
    private void copyWord(String path) {
        // The progress dialog is shown before the callback starts, and the callback copies only
        // the one path it is given.
        showDialog(getString(R.string.word_copying_tip));
        RxUtil.create(new CopyToMyWordCallback(this, path));
    }

    /**
     * delete word
     */
    private void deleteWord() {
        showDialog(getString(R.string.word_deleting_tip));
        // The callback gets only the activity, so the paths to delete must come through
        // getListPath.
        RxUtil.create(new RecycleWordCallback(this));
    }

    /**
     * The static accessors below let the callback classes read and drive this activity's private
     * state and methods.
     */
    public static AlbumAdapter getAlbumAdapter(WordActivity activity) {
        return activity.albumAdapter;
    }

    /**
     * get word album's data
     */
    private void getData() {
        ArrayList<String> mimeTypes = new ArrayList<>();
        // These five MIME strings are passed as they are to the load callback.
        mimeTypes.add("application/pdf");

        mimeTypes.add("application/pptx");
        mimeTypes.add("application/txt");
        mimeTypes.add("application/doc");
        mimeTypes.add("application/xlsx");

        // Emptied before the load starts so that the results are not appended to the previous
        // list.
        listShow.clear();
        RxUtil.create(new LoadWordFilesCallback(this, mimeTypes));
    }

    /**
     * get storage permission
     */
    private void getPermission() {
        // Asks for the manage-external-storage permission with a description text, and
        // WordPermissionCallback receives the outcome.
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.manage_external_storage_permission_desc))
            .callback(new WordPermissionCallback(this))
            .request();
    }

    public static List<String> getListPath(WordActivity activity) {
        return activity.listPath;
    }

    public static List<FileItem> getListShow(WordActivity activity) {
        return activity.listShow;
    }

    public static String getMyFilePath(WordActivity activity) {
        return activity.myFilePath;
    }

    public static String getSearchKeyText(WordActivity activity) {
        return activity.searchKeyText;
    }

    public static void cancelEditOf(WordActivity activity) {
        activity.cancelEdit();
    }

    public static void getDataOf(WordActivity activity) {
        activity.getData();
    }

    /**
     * set the rename dialog
     */
    private void initRenameDialog() {
        //get dialog & view
        renameDialog = new Dialog(mContext, R.style.MyRenameDialog);
        // Inflated with a null root, so the layout root's own size attributes are not applied. The
        // width set below takes their place.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_word, null);

        //set dialog
        renameDialog.setContentView(dialogView);
        renameDialog.setCancelable(true);
        Window window = renameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog takes 80% of the screen width: 1080 px wide gives (int) 864.0, so 864 px.
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);

        //find view
        TextView dialogCancel = dialogView.findViewById(R.id.dialog_cancel);
        TextView dialogSure = dialogView.findViewById(R.id.dialog_sure);
        etRename = dialogView.findViewById(R.id.et_dialog);
        ImageView ivClear = dialogView.findViewById(R.id.iv_close_dialog);

        //set click
        dialogCancel.setOnClickListener(this);
        dialogSure.setOnClickListener(this);
        ivClear.setOnClickListener(this);
    }

    /**
     * rename word
     */
    private void renameWord() {
        String newName = etRename.getText().toString();
        // TextUtils.isEmpty rejects only null or zero length, so a name of spaces alone still
        // passes. The dialog stays open when the name is rejected.
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(R.string.rename_tip);
            return;
        }
        // The input dialog is dismissed before the progress dialog appears, so the two never
        // overlap.
        renameDialog.dismiss();

        showDialog(getString(R.string.word_renaming_tip));
        // Only the new name is passed; the file to rename must be read from the activity's state.
        RxUtil.create(new RenameWordCallback(this, newName));

    }

    /**
     * share word
     */
    private void shareWord(String path) {
        // Shares one file. The share button is enabled only when exactly one path is selected (see
        // updateSelectionUi).
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The wildcard type together with EXTRA_STREAM lets any app that accepts application
        // content receive the file URI.
        shareIntent.setType("application/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    @Override
    public void initData() {
        // The first step of loading data is the storage permission request.
        getPermission();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        // The back button goes through its own DispatchClickListener, with code 11, instead of
        // this activity's onClickCallback.
        mDataBinding.ivBack.setOnClickListener(new DispatchClickListener(this, 11));
        mDataBinding.ivSearchConfirm.setOnClickListener(this);
        mDataBinding.ivSearchClear.setOnClickListener(this);
        mDataBinding.tvSearchCancel.setOnClickListener(this);
        mDataBinding.ivSearch.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);//select all
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.llAddTo.setOnClickListener(this);
        mDataBinding.llCopy.setOnClickListener(this);
        mDataBinding.llDelete.setOnClickListener(this);
        mDataBinding.llRename.setOnClickListener(this);
        mDataBinding.llShare.setOnClickListener(this);

        //set albumAdapter
        mDataBinding.rvWord.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvWord.setAdapter(albumAdapter);
        // Clicks on these two child ids arrive in onItemClickCallback, which separates them by
        // view id.
        albumAdapter.addChildClickViewIds(R.id.constrain, R.id.cl_multi);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemChildClickListener(this);

        //set rename dialog
        initRenameDialog();
    }

    @Override
    public void onClickCallback(View v) {
        // A single dispatcher for every view that registered this activity as its listener.
        int id = v.getId();
        if (id == R.id.tv_word_word_search) {
            //to search
            mDataBinding.llTitle.setVisibility(View.GONE);
            mDataBinding.llSearch.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_word_word_search) {
            //exit search
            mDataBinding.llTitle.setVisibility(View.VISIBLE);
            mDataBinding.llSearch.setVisibility(View.GONE);

            // Leaving search drops the key, ends any edit session and reloads, so the unfiltered
            // list comes back.
            searchKeyText = "";
            mDataBinding.etSearch.setText("");

            cancelEdit();
            getData();
        } else if (id == R.id.tv_word_cancel) {
            //cancel edit
            cancelEdit();
            // Reloads after cancelEdit so that the list is rebuilt with no selection state.
            getData();

        } else if (id == R.id.tv_word_select_all) {
            //select all
            listPath.clear();
            //select or none
            isAll = !isAll;
            for (FileItem albumItem : albumAdapter.getValidData()) {
                albumItem.selected = isAll;
                if (albumItem.selected) {
                    listPath.add(albumItem.path);
                }
            }
            //set word_select_all text
            mDataBinding.tvSelectAll.setText(isAll ? R.string.cancel_select_all : R.string.select_all);
            //refresh albumAdapter
            albumAdapter.notifyDataSetChanged();
            // updateSelectionUi then re-derives isAll from the counts. With an empty list, 0 == 0,
            // so the state reads as all selected.
            updateSelectionUi();
        } else if (id == R.id.ll_word_add_to) {
            //add to file
            AddToFileActivity.listPath = listPath;
            startActivity(AddToFileActivity.class);

        } else if (id == R.id.ll_word_copy) {
            //copy
            copyWord(listPath.get(0));

        } else if (id == R.id.ll_word_delete) {
            //delete
            deleteWord();

        } else if (id == R.id.ll_word_rename) {
            //rename
            etRename.setText("");
            renameDialog.show();

        } else if (id == R.id.ll_word_share) {
            //share
            shareWord(listPath.get(0));

        } else if (id == R.id.dialog_cancel) {
            //cancel rename
            renameDialog.dismiss();

        } else if (id == R.id.dialog_sure) {
            //rename word
            renameWord();

        } else if (id == R.id.iv_close_dialog) {
            //clear rename dialog's edit text
            etRename.setText("");

        } else if (id == R.id.tv_word_search) {
            //search word
            searchKeyText = mDataBinding.etSearch.getText().toString();
            getData();

        } else if (id == R.id.iv_word_close) {
            //clear search's edittext
            mDataBinding.etSearch.setText("");

        }
    }

    /**
     * is all selected
     */
    private void updateSelectionUi() {
        // For example, with 3 of 5 selected the sizes differ, so isAll becomes false and the
        // button reads select all.
        if (listPath.size() == albumAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.tvSelectAll.setText(R.string.cancel_select_all);
        } else {
            isAll = false;
            mDataBinding.tvSelectAll.setText(R.string.select_all);
        }

        //change selected item
        mDataBinding.tvSelectNum.setText(listPath.size() + "/" + albumAdapter.getValidData().size());

        //change operation state
        if (listPath.size() == 0) {
            mDataBinding.ivAddTo.setImageResource(R.drawable.select);
            mDataBinding.ivCopy.setImageResource(R.drawable.add_to);
            mDataBinding.ivDelete.setImageResource(R.drawable.confirm_select);
            mDataBinding.ivRename.setImageResource(R.drawable.copy);
            mDataBinding.ivShare.setImageResource(R.drawable.share);
            mDataBinding.llAddTo.setEnabled(false);
            mDataBinding.llCopy.setEnabled(false);
            mDataBinding.llDelete.setEnabled(false);
            mDataBinding.llRename.setEnabled(false);
            mDataBinding.llShare.setEnabled(false);
        } else if (listPath.size() == 1) {
            mDataBinding.ivAddTo.setImageResource(R.drawable.select_all);
            mDataBinding.ivCopy.setImageResource(R.drawable.add_toed);
            mDataBinding.ivDelete.setImageResource(R.drawable.confirm_selected);
            mDataBinding.ivRename.setImageResource(R.drawable.copyed);
            mDataBinding.ivShare.setImageResource(R.drawable.sharing);
            mDataBinding.llAddTo.setEnabled(true);
            mDataBinding.llCopy.setEnabled(true);
            mDataBinding.llDelete.setEnabled(true);
            mDataBinding.llRename.setEnabled(true);
            mDataBinding.llShare.setEnabled(true);
        } else {
            mDataBinding.ivAddTo.setImageResource(R.drawable.select_all);
            mDataBinding.ivCopy.setImageResource(R.drawable.add_to);
            mDataBinding.ivDelete.setImageResource(R.drawable.confirm_selected);
            mDataBinding.ivRename.setImageResource(R.drawable.copy);
            mDataBinding.ivShare.setImageResource(R.drawable.share);
            mDataBinding.llAddTo.setEnabled(true);
            mDataBinding.llCopy.setEnabled(false);
            mDataBinding.llDelete.setEnabled(true);
            mDataBinding.llRename.setEnabled(false);
            mDataBinding.llShare.setEnabled(false);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        // Outside edit mode a tap on the row body does nothing here and just returns.
        if (id == R.id.constrain) {
            //toggle selection in edit state
            if (isEdit) {
                //is select or not
                if (albumAdapter.getItem(position).selected) {
                    albumAdapter.getItem(position).selected = false;
                    listPath.remove(albumAdapter.getItem(position).path);
                } else {
                    albumAdapter.getItem(position).selected = true;
                    listPath.add(albumAdapter.getItem(position).path);
                }
                // Only this row changes, so refreshing one position is enough.
                albumAdapter.notifyItemChanged(position);
                // Recomputes the counter, isAll and which actions are enabled after each toggle.
                updateSelectionUi();
            }
            return;
        }
        // The multi-select control only enters edit mode. A click on it while already editing
        // changes nothing.
        if (id == R.id.cl_multi) {
            //if not editing state -> change to editing state
            if (!isEdit) {
                // listPath is not cleared here and relies on cancelEdit having emptied it. The
                // counter starts at "0/N" and all actions are disabled, matching
                // updateSelectionUi's zero case.
                isEdit = true;
                albumAdapter.selectMode = isEdit;
                // A full refresh is needed because every row must redraw with selectMode on.
                albumAdapter.notifyDataSetChanged();

                mDataBinding.tvSelectNum.setText("0/" + albumAdapter.getValidData().size());
                mDataBinding.llTitle.setVisibility(View.GONE);
                mDataBinding.llEditTitle.setVisibility(View.VISIBLE);
                mDataBinding.llBottom.setVisibility(View.VISIBLE);
                // The search bar is hidden as well, so the edit title replaces both the title and
                // search layouts.
                mDataBinding.llSearch.setVisibility(View.GONE);

                mDataBinding.ivAddTo.setImageResource(R.drawable.select);
                mDataBinding.ivCopy.setImageResource(R.drawable.add_to);
                mDataBinding.ivDelete.setImageResource(R.drawable.confirm_select);
                mDataBinding.ivRename.setImageResource(R.drawable.copy);
                mDataBinding.ivShare.setImageResource(R.drawable.share);
                mDataBinding.llAddTo.setEnabled(false);
                mDataBinding.llCopy.setEnabled(false);
                mDataBinding.llDelete.setEnabled(false);
                mDataBinding.llRename.setEnabled(false);
                mDataBinding.llShare.setEnabled(false);

            }
        }
    }

    @Override
    public int onCreate() {
        // The layout resource id is returned to the base class, which inflates it into
        // mDataBinding.
        return R.layout.activity_word;
    }
}
