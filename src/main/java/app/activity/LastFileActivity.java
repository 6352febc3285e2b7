/*
 * Shows recent files in a list that can be searched, multi-selected and then renamed, copied,
 * deleted, shared or added to another screen. getData builds the shown list from the shared static
 * listLastFile plus the files in the app's myLastFile folder, keeps only names containing the
 * search key, and hands it to albumAdapter. Tapping an item's ivSel enters edit mode. Each later
 * row tap toggles that item and its path in listPath, and updateSelectionUi sets the counter, the
 * select-all label and the enabled actions to match. Copy, delete and rename run through RxUtil
 * with callback objects, and the static accessors at the end expose listPath, cancelEdit and
 * getData to other classes.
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

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivityLastFileBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;
import model.FileItem;

public class LastFileActivity extends BaseAc<ActivityLastFileBinding>
{
    /**
     * Rename dialog whose cancel, confirm and clear views send their clicks to this activity's
     * onClickCallback, so their ids are handled in the same switch as the screen's own views.
     */
    private Dialog renameDialog;
    /**
     * Folder in the app's internal files storage; getData appends its files after the listLastFile
     * entries.
     */
    private String myFilePath = PathUtils.getInternalAppFilesPath() + "/myLastFile";
    private AlbumAdapter albumAdapter;

    /**
     * True while selection mode is on. An ivSel tap sets it and cancelEdit clears it, and row taps
     * only toggle selection while it is true.
     */
    private boolean isEdit = false;

    /**
     * Mirrors whether every shown item is selected. tvSelect flips it, and updateSelectionUi
     * recomputes it from the counts; for example, 3 selected of 3 shown sets it true.
     */
    private boolean isAll = false;
    /**
     * rlPlus hands this same list object to AddToFileActivity, not a copy.
     */
    private List<String> listPath = new ArrayList<>();  //paths of the selected files

    private EditText etRename;

    /**
     * Static and public, so other screens can fill it before this one opens. getData reads it and
     * resets every entry's selected flag, and a null value makes getData return without touching
     * the view.
     */
    public static List<FileItem> listLastFile = new ArrayList<>();

    /**
     * Matched as a substring of each name. The empty string matches every name, because
     * contains("") is true.
     */
    private String searchKeyText = "";

    @Override
    public int onCreate()
    {
        return R.layout.activity_last_file;
    }

    @Override
    public void initData()
    {
        getPermission();
    }

    @Override
    public void initView()
    {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        // Back clicks go to a separate DispatchClickListener built with this activity and code 4,
        // not to onClickCallback.
        mDataBinding.ivBack.setOnClickListener(new DispatchClickListener(this, 4));
        mDataBinding.ivSearchBtn.setOnClickListener(this);
        mDataBinding.ivInputDel.setOnClickListener(this);
        mDataBinding.ivTitleCancel.setOnClickListener(this);
        mDataBinding.ivSearch.setOnClickListener(this);

        mDataBinding.tvSelect.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.rlRename.setOnClickListener(this);
        mDataBinding.rlCopy.setOnClickListener(this);
        mDataBinding.rlDelete.setOnClickListener(this);
        mDataBinding.rlShare.setOnClickListener(this);
        mDataBinding.rlPlus.setOnClickListener(this);

        mDataBinding.rvFile.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvFile.setAdapter(albumAdapter);
        // Registers rlItem and ivSel as child click targets; onItemClickCallback switches on these
        // two ids.
        albumAdapter.addChildClickViewIds(R.id.rlItem, R.id.ivSel);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemChildClickListener(this);

        // The dialog is built once and reused, so etRename exists before rlRename can be
        // clicked.
        initRenameDialog();
    }

    @Override
    public void onClickCallback(View view)
    {
        // Clicks from the top bar, search bar, edit bar, bottom actions and rename dialog all
        // arrive here and are told apart by view id.
        switch (view.getId())
        {
            case R.id.ivLastSearch:
                mDataBinding.rlTitle.setVisibility(View.GONE);
                mDataBinding.llSearch.setVisibility(View.VISIBLE);
                break;
            // Leaving search clears the key before getData runs, so the reload shows the
            // unfiltered list with no selection.
            case R.id.ivTitleCancel:
                mDataBinding.rlTitle.setVisibility(View.VISIBLE);
                mDataBinding.llSearch.setVisibility(View.GONE);
                searchKeyText = "";
                mDataBinding.etSearch.setText("");
                cancelEdit();
                getData();
                break;
            case R.id.ivInputDel:
                mDataBinding.etSearch.setText("");
                break;
            case R.id.ivSearchBtn:
                // The key is used as typed and the match is case-sensitive, so "Doc" does not
                // match "doc.pdf".
                searchKeyText = mDataBinding.etSearch.getText().toString();
                getData();
                break;
            case R.id.tvSelect:
                // listPath is rebuilt from scratch on each toggle, so no path is added twice. With
                // 4 shown items and isAll false, all four paths are added, and updateSelectionUi
                // then sees 4 equal to 4 and keeps isAll true.
                listPath.clear();
                isAll = !isAll;
                for (FileItem item : albumAdapter.getValidData())
                {
                    item.selected = isAll;
                    if (item.selected)
                    {
                        listPath.add(item.path);
                    }
                }
                mDataBinding.tvSelect.setText(isAll ? R.string.deselect_all : R.string.select_all);
                albumAdapter.notifyDataSetChanged();
                updateSelectionUi();
                break;
            case R.id.tvLastCancel:
                cancelEdit();
                getData();
                break;
            case R.id.rlPlus:
                AddToFileActivity.listPath = listPath;
                startActivity(AddToFileActivity.class);
                break;
            case R.id.rlRename:
                // The input is cleared each time the dialog opens, so an earlier name does not
                // carry over.
                etRename.setText("");
                renameDialog.show();
                break;
            case R.id.tvDialogCancel:
                renameDialog.dismiss();
                break;
            case R.id.tvDialogConfirm:
                renameFile();
                break;
            case R.id.rlCopy:
                // Copy and share act on the first path only; updateSelectionUi enables them only
                // when exactly one file is selected.
                copyFile(listPath.get(0));
                break;
            case R.id.rlDelete:
                deleteFile();
                break;
            case R.id.rlShare:
                shareFile(listPath.get(0));
                break;
            case R.id.ivClear:
                etRename.setText("");
                break;

        }
    }

    private void initRenameDialog()
    {
        renameDialog = new Dialog(mContext, R.style.BaseDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_last_file, null);
        renameDialog.setContentView(dialogView);
        renameDialog.setCancelable(true);
        Window window = renameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        //获取屏幕的宽度
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The cast truncates: a screen 1081 pixels wide gives 864.8, which becomes 864.
        params.width = (int) (displayMetrics.widthPixels * 0.8); // 宽度设置
        window.setAttributes(params);

        TextView tvDialogCancel = dialogView.findViewById(R.id.tvDialogCancel);
        TextView tvDialogConfirm = dialogView.findViewById(R.id.tvDialogConfirm);
        etRename = dialogView.findViewById(R.id.etRenameInput);
        ImageView ivClear = dialogView.findViewById(R.id.ivClear);
        tvDialogCancel.setOnClickListener(this);
        tvDialogConfirm.setOnClickListener(this);
        ivClear.setOnClickListener(this);
    }

    //get file list data
    @SuppressLint("NotifyDataSetChanged")
    private void getData()
    {
        if (listLastFile == null)
        {
            return;
        }
        // The folder is read only in this branch, so an empty listLastFile shows the empty view
        // whatever the folder holds.
        if (listLastFile.size() > 0)
        {
            // A new list on each call, with listLastFile entries first and folder files after, so
            // adapter positions follow that order.
            List<FileItem> shownFiles = new ArrayList<>();
            for (FileItem item : listLastFile)
            {
                // The list is shared with earlier screens, whose picks no longer count.
                item.selected = false;
                if (item.name.contains(searchKeyText))
                {
                    shownFiles.add(item);
                }
            }
            // Folder files are wrapped in new FileItem objects on every call, with size and a
            // formatted last-modified time read from disk.
            List<File> dirFiles = FileUtils.listFilesInDir(myFilePath);
            if (dirFiles.size() > 0)
            {
                for (File file : dirFiles)
                {
                    if (file.getName().contains(searchKeyText))
                    {
                        shownFiles.add(new FileItem(file.getName(), file.getPath(),
                                UriUtils.file2Uri(file).toString()
                                , FileUtils.getSize(file.getPath()),
                                TimeUtils.millis2String(FileUtils.getFileLastModified(file.getPath()))));
                    }
                }
            }
            // setList replaces the adapter data wholesale. listPath is not touched here, which is
            // why ivTitleCancel and tvLastCancel call cancelEdit before getData.
            albumAdapter.setList(shownFiles);

            mDataBinding.rvFile.setVisibility(View.VISIBLE);
            mDataBinding.llEmpty.setVisibility(View.GONE);
        }
        else
        {
            mDataBinding.rvFile.setVisibility(View.GONE);
            mDataBinding.llEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void getPermission()
    {
        // Asks for all-files storage access; LastFilePermissionCallback handles the result.
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.tip_per_file_storage))
                .callback(new LastFilePermissionCallback(this))
                .request();
    }

    /**
     * check select all or select None
     */
    @SuppressLint("SetTextI18n")
    private void updateSelectionUi()
    {
        if (listPath.size() == albumAdapter.getValidData().size())
        {
            isAll = true;
            mDataBinding.tvSelect.setText(R.string.deselect_all);
        }
        else
        {
            isAll = false;
            mDataBinding.tvSelect.setText(R.string.select_all);
        }
        // Counter reads selected over shown, e.g. "2/5".
        mDataBinding.tvSelCount.setText(listPath.size() + "/" + albumAdapter.getValidData().size());

        // Zero selections grey out and disable all five actions, the same state that entering edit
        // mode starts from.
        if (listPath.size() == 0)
        {
            mDataBinding.ivRename.setImageResource(R.drawable.rename_no);
            mDataBinding.ivCopy.setImageResource(R.drawable.copy_no);
            mDataBinding.ivDelete.setImageResource(R.drawable.delete_no);
            mDataBinding.ivShare.setImageResource(R.drawable.share_no);
            mDataBinding.ivPlus.setImageResource(R.drawable.plus_no);

            mDataBinding.rlRename.setEnabled(false);
            mDataBinding.rlCopy.setEnabled(false);
            mDataBinding.rlDelete.setEnabled(false);
            mDataBinding.rlShare.setEnabled(false);
            mDataBinding.rlPlus.setEnabled(false);
        }
        else if (listPath.size() == 1)
        {
            mDataBinding.ivRename.setImageResource(R.drawable.rename);
            mDataBinding.ivCopy.setImageResource(R.drawable.copy);
            mDataBinding.ivDelete.setImageResource(R.drawable.delete);
            mDataBinding.ivShare.setImageResource(R.drawable.share);
            mDataBinding.ivPlus.setImageResource(R.drawable.plus);

            mDataBinding.rlRename.setEnabled(true);
            mDataBinding.rlCopy.setEnabled(true);
            mDataBinding.rlDelete.setEnabled(true);
            mDataBinding.rlShare.setEnabled(true);
            mDataBinding.rlPlus.setEnabled(true);
        }
        else
        {
            // With more than one selection only rename and delete stay enabled.
            mDataBinding.ivRename.setImageResource(R.drawable.rename);
            mDataBinding.ivCopy.setImageResource(R.drawable.copy_no);
            mDataBinding.ivDelete.setImageResource(R.drawable.delete);
            mDataBinding.ivShare.setImageResource(R.drawable.share_no);
            mDataBinding.ivPlus.setImageResource(R.drawable.plus_no);

            mDataBinding.rlRename.setEnabled(true);
            mDataBinding.rlCopy.setEnabled(false);
            mDataBinding.rlDelete.setEnabled(true);
            mDataBinding.rlShare.setEnabled(false);
            mDataBinding.rlPlus.setEnabled(false);
        }
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
    {
        switch (view.getId())
        {
            case R.id.rlItem:
                // Outside edit mode a row tap changes nothing here.
                if (isEdit)
                {
                    // The item's selected flag and listPath are kept in step. remove(Object) drops
                    // the first equal path string.
                    if (albumAdapter.getItem(position).selected)
                    {
                        albumAdapter.getItem(position).selected = false;
                        listPath.remove(albumAdapter.getItem(position).path);
                    }
                    else
                    {
                        albumAdapter.getItem(position).selected = true;
                        listPath.add(albumAdapter.getItem(position).path);
                    }
                    // Only the tapped row is redrawn; the counter and buttons are refreshed by
                    // updateSelectionUi.
                    albumAdapter.notifyItemChanged(position);
                    updateSelectionUi();
                }
                break;
            case R.id.ivSel:
                // ivSel only switches edit mode on; the tapped item is not selected, and further
                // ivSel taps in edit mode do nothing.
                if (!isEdit)
                {
                    isEdit = true;
                    // Set before notifyDataSetChanged, so every row is redrawn with the new flag.
                    albumAdapter.selectMode = true;
                    albumAdapter.notifyDataSetChanged();
                    // The counter starts at "0/N" and all actions are disabled, matching what
                    // updateSelectionUi shows for an empty listPath.
                    mDataBinding.tvSelCount.setText("0/" + albumAdapter.getValidData().size());
                    mDataBinding.rlTitle.setVisibility(View.GONE);
                    mDataBinding.rlEditTitle.setVisibility(View.VISIBLE);
                    mDataBinding.llBottom.setVisibility(View.VISIBLE);
                    mDataBinding.llSearch.setVisibility(View.GONE);

                    mDataBinding.ivRename.setImageResource(R.drawable.rename_no);
                    mDataBinding.ivCopy.setImageResource(R.drawable.copy_no);
                    mDataBinding.ivDelete.setImageResource(R.drawable.delete_no);
                    mDataBinding.ivShare.setImageResource(R.drawable.share_no);
                    mDataBinding.ivPlus.setImageResource(R.drawable.plus_no);

                    mDataBinding.rlRename.setEnabled(false);
                    mDataBinding.rlCopy.setEnabled(false);
                    mDataBinding.rlDelete.setEnabled(false);
                    mDataBinding.rlShare.setEnabled(false);
                    mDataBinding.rlPlus.setEnabled(false);
                }
                break;
        }
    }

    //cancel edit mode
    private void cancelEdit()
    {
        // Resets selection state and bars but does not reload the list; callers that need fresh
        // data call getData afterwards.
        listPath.clear();
        isAll = false;
        // Only the shown items are cleared here; entries hidden by the search filter are reset by
        // the next getData.
        for (FileItem item : albumAdapter.getValidData())
        {
            item.selected = false;
        }
        mDataBinding.tvSelect.setText(R.string.select_all);

        isEdit = false;
        albumAdapter.selectMode = false;
        albumAdapter.notifyDataSetChanged();
        mDataBinding.rlTitle.setVisibility(View.VISIBLE);
        // The title bar shows no search, so the old key no longer filters the list.
        searchKeyText = "";
        mDataBinding.etSearch.setText("");
        mDataBinding.rlEditTitle.setVisibility(View.GONE);
        mDataBinding.llBottom.setVisibility(View.GONE);
    }

    //copy file
    private void copyFile(String originPath)
    {
        showDialog(getString(R.string.copying));
        // The copy runs in CopyLastFileCallback, which receives this activity and the source path.
        RxUtil.create(new CopyLastFileCallback(this, originPath));
    }

    //delete file
    private void deleteFile()
    {
        showDialog(getString(R.string.deleting));
        // DeleteLastFileCallback receives only the activity, not the paths; getListPath is the
        // public way to read them.
        RxUtil.create(new DeleteLastFileCallback(this));
    }

    //share file to apps
    private void shareFile(String path)
    {
        // The path is turned into a Uri through UriUtil so it can travel in EXTRA_STREAM.
        Uri pathUri = UriUtil.path2Uri(mContext, path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The wildcard MIME type lets any app that accepts "application" content appear in the
        // chooser.
        intent.setType("application/*");
        intent.putExtra(Intent.EXTRA_STREAM, pathUri);
        // The chooser makes the user pick a target app on every share; its title is the fixed text
        // "Share".
        startActivity(Intent.createChooser(intent, "Share"));
    }

    //rename file
    private void renameFile()
    {
        String newName = etRename.getText().toString();
        // isEmpty checks only for null or zero length, so a name of spaces passes on to the rename
        // job.
        if (TextUtils.isEmpty(newName))
        {
            ToastUtils.showShort(R.string.please_input_name);
        }
        else
        {
            // The rename dialog closes before the progress dialog opens, so the two never stack.
            renameDialog.dismiss();
            showDialog(getString(R.string.renaming));
            RxUtil.create(new RenameLastFileCallback(this, newName));
        }
    }

    /**
     * Returns the live selection list, not a copy, so changes made through it show up here.
     */
    public static List<String> getListPath(LastFileActivity activity)
    {
        return activity.listPath;
    }

    /**
     * Static wrapper that lets other classes run the private cancelEdit on a given activity.
     */
    public static void cancelEditOf(LastFileActivity activity)
    {
        activity.cancelEdit();
    }

    /**
     * Static wrapper that lets other classes run the private getData to reload the list.
     */
    public static void getDataOf(LastFileActivity activity)
    {
        activity.getData();
    }
}
