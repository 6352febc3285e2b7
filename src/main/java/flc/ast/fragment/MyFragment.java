/*
 * Shows two tabs: a storage panel with used and total space for internal or external storage plus
 * shortcuts to category screens, and a file panel listing the folders under the app's private
 * myFile directory and a row of recent non-media files. onResume reloads storage, folders and
 * recent files each time the fragment returns. A long press enters edit mode, where taps toggle
 * selection and listPath holds the selected folder paths; updateSelectionUi turns that list into
 * the select-all label, the count and which of copy, delete and rename are enabled. Copy, recycle,
 * rename and recent-file loading run in separate callback classes passed to RxUtil, and those
 * classes reach this fragment's state through the static accessors at the end. The create and
 * rename dialogs are built once in initView, and their buttons route back through the same
 * onClickCallback dispatcher.
 */
package flc.ast.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import flc.ast.R;
import app.activity.ApplicationActivity;
import app.activity.DownloadActivity;
import app.activity.FileLookActivity;
import app.activity.LastFileActivity;
import app.activity.MusicActivity;
import app.activity.MyActivity;
import app.activity.PictureActivity;
import app.activity.RecycleBinActivity;
import app.activity.VideoActivity;
import app.activity.WordActivity;
import app.activity.ZipActivity;
import flc.ast.adapter.FileAdapter;
import flc.ast.adapter.LastFileAdapter;
import flc.ast.databinding.FragmentMyBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.device.StorageUtil;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.view.CircularProgressView;
import stark.common.basic.view.container.StkRecycleView;
import model.CategoryItem;
import model.FileItem;

/**
 * Implements OnItemLongClickListener so the file adapter can send long presses here. Short taps
 * arrive through the base class's onItemClickCallback, and view clicks arrive through
 * onClickCallback.
 */
public class MyFragment extends BaseNoModelFragment<FragmentMyBinding> implements OnItemLongClickListener {
    // Whether the external storage is shown
    private boolean isExternal = false;

    // Core paths
    private String myFilePath = PathUtils.getInternalAppFilesPath() + "/myFile";
    //照片jpeg、PNG、WEBP，音频MP3、amr，视频MP4、3gp、AVI、MOV，
    // 文档word、excel、TXT、PDF、PPT
    private String[] fileKind;
    /**
     * Built once by initCreateFolderDialog and reused. etCreate is cleared before each show, so
     * text from the last use does not carry over.
     */
    private Dialog createDialog;
    private EditText etCreate;
    /**
     * Belongs to the rename dialog. Its text is cleared before the dialog opens and read by
     * renameFile when the user confirms.
     */
    private EditText etRename;
    private Dialog renameDialog;

    // Data
    private List<CategoryItem> listFile = new ArrayList<>();
    /**
     * True means a two-column grid and false means a single-column list. The rank icon toggles it,
     * and the value is copied into fileAdapter.selectMode each time.
     */
    private boolean isGrid = true;
    /**
     * True from a long press until cancelEdit runs. While it is true, a tap toggles selection
     * instead of opening the folder.
     */
    private boolean isEdit = false;
    /**
     * Whether every item is selected. It is flipped by select-all and recomputed in
     * updateSelectionUi.
     */
    private boolean isAll = false;
    /**
     * Paths of the folders selected in edit mode, with no duplicates. The copy, recycle and rename
     * callbacks read this same list through getListPath, so it must stay in step with each item's
     * selected flag.
     */
    private List<String> listPath = new ArrayList<>();
    /**
     * The same list object is filled by RecentFilesLoader and handed to LastFileActivity. It is
     * cleared in place, never replaced.
     */
    private List<FileItem> listLastFile = new ArrayList<>();


    // View references
    private TextView tvStorageName;
    private TextView tvStoragePicture;
    private TextView tvStorageVideo;
    private TextView tvStorageWord;
    private TextView tvStorageMusic;
    private TextView tvStorageApp;
    private TextView tvStorageCompress;
    private TextView tvStorageDownload;
    private TextView tvStorageRetrieve;
    private LinearLayout llFileLast;
    private TextView tvFileLookMore;
    private StkRecycleView rvLastFileList;
    private LastFileAdapter lastAdapter;
    private StkRecycleView rvFileList;
    private ImageView ivFileRank;
    private TextView tvFileNoData;
    private ImageView ivFileAddFile;
    private LinearLayout llFileBottom;
    private LinearLayout llFileCopy;
    private LinearLayout llFileDelete;
    private LinearLayout llFileRename;
    private ImageView ivFileCopy;
    private ImageView ivFileDelete;
    private ImageView ivFileRename;
    /**
     * Backs the folder list. Its selectMode follows isGrid and its selectAll follows isEdit, and
     * both are set directly on the adapter before a notifyDataSetChanged.
     */
    private FileAdapter fileAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_my;
    }
    /**
     * Runs each time the fragment becomes visible, so the storage numbers, the folder list and the
     * recent row reflect changes made in other screens. isExternal picks which storage to reload,
     * so the user's choice survives leaving and returning.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadStorage(isExternal ? StorageUtil.getExternalMemory() : StorageUtil.getInternalMemory());
        loadFile();
        loadLastFile();
    }
    /**
     * Looks up views inside the two included layouts, sends all their clicks to this fragment,
     * sets up both lists and builds the two dialogs. The loaders called from onResume use the
     * views and adapters assigned here.
     */
    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTranslate(mActivity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.flAd);
        mDataBinding.ivMenu.setOnClickListener(this);
        mDataBinding.ivSearch.setOnClickListener(this);
        mDataBinding.tvTabStorage.setOnClickListener(this);
        mDataBinding.tvTabFile.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvCancelEdit.setOnClickListener(this);

        // Storage info
        tvStorageName = mDataBinding.layoutStorage.findViewById(R.id.tv_storage_name);
        tvStoragePicture = mDataBinding.layoutStorage.findViewById(R.id.tv_storage_picture);
        tvStorageVideo = mDataBinding.layoutStorage.findViewById(R.id.tv_storage_video);
        tvStorageWord = mDataBinding.layoutStorage.findViewById(R.id.tv_storage_word);
        tvStorageMusic = mDataBinding.layoutStorage.findViewById(R.id.tv_storage_music);
        tvStorageApp = mDataBinding.layoutStorage.findViewById(R.id.tv_storage_app);
        tvStorageCompress = mDataBinding.layoutStorage.findViewById(R.id.tv_storage_compress);
        tvStorageDownload = mDataBinding.layoutStorage.findViewById(R.id.tv_storage_download);
        tvStorageRetrieve = mDataBinding.layoutStorage.findViewById(R.id.tv_storage_retrieve);
        tvStorageName.setOnClickListener(this);
        tvStoragePicture.setOnClickListener(this);
        tvStorageVideo.setOnClickListener(this);
        tvStorageWord.setOnClickListener(this);
        tvStorageMusic.setOnClickListener(this);
        tvStorageApp.setOnClickListener(this);
        tvStorageCompress.setOnClickListener(this);
        tvStorageDownload.setOnClickListener(this);
        tvStorageRetrieve.setOnClickListener(this);

        // Last files
        llFileLast = mDataBinding.layoutFile.findViewById(R.id.ll_file_last);
        llFileBottom = mDataBinding.layoutFile.findViewById(R.id.ll_file_bottom);
        tvFileLookMore = mDataBinding.layoutFile.findViewById(R.id.tv_file_look_more);
        rvLastFileList = mDataBinding.layoutFile.findViewById(R.id.rv_last_file_list);
        // The recent files scroll horizontally in a single row.
        rvLastFileList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lastAdapter = new LastFileAdapter();
        rvLastFileList.setAdapter(lastAdapter);

        // My files
        ivFileRank = mDataBinding.layoutFile.findViewById(R.id.iv_file_rank);
        rvFileList = mDataBinding.layoutFile.findViewById(R.id.rv_file_list);
        ivFileAddFile = mDataBinding.layoutFile.findViewById(R.id.iv_file_add_file);
        llFileCopy = mDataBinding.layoutFile.findViewById(R.id.ll_file_copy);
        llFileDelete = mDataBinding.layoutFile.findViewById(R.id.ll_file_delete);
        llFileRename = mDataBinding.layoutFile.findViewById(R.id.ll_file_rename);
        ivFileCopy = mDataBinding.layoutFile.findViewById(R.id.iv_file_copy);
        ivFileDelete = mDataBinding.layoutFile.findViewById(R.id.iv_file_delete);
        ivFileRename = mDataBinding.layoutFile.findViewById(R.id.iv_file_rename);
        // Two columns, matching the starting value of isGrid.
        rvFileList.setLayoutManager(new GridLayoutManager(mContext, 2));
        fileAdapter = new FileAdapter();
        rvFileList.setAdapter(fileAdapter);
        // Registering this fragment for both listeners splits the gestures: taps go to
        // onItemClickCallback and long presses go to onItemLongClick.
        fileAdapter.setOnItemClickListener(this);
        fileAdapter.setOnItemLongClickListener(this);
        // Starts in grid mode, matching isGrid = true.
        fileAdapter.selectMode = true;
        fileAdapter.selectAll = false;
        tvFileNoData = mDataBinding.layoutFile.findViewById(R.id.tv_file_no_data);
        tvFileLookMore.setOnClickListener(this);
        ivFileRank.setOnClickListener(this);
        ivFileAddFile.setOnClickListener(this);
        llFileCopy.setOnClickListener(this);
        llFileDelete.setOnClickListener(this);
        llFileRename.setOnClickListener(this);
        // Each dialog is created only once here. Later opens just clear its text field and call
        // show.
        initCreateFolderDialog();
        initRenameDialog();
    }

    /**
     * fileKind lists each extension in both lower and upper case for the callbacks, which read it
     * through getFileKind. It stays null until this method runs.
     */
    @Override
    public void initData() {
        fileKind = new String[]{
                ".jpeg", ".JPEG", ".jpg", ".JPG", ".png", ".PNG", ".webp", ".WEBP",
                ".mp3", ".MP3", ".amr", ".AMR", ".avi", ".AVI", ".mp4", ".MP4", ".mov", ".MOV",
                ".3gp", ".3GP", ".pdf", ".PDF", ".ppt", ".PPT", ".txt", ".TXT", ".doc", ".DOC"
                , ".zip", ".ZIP", ".xls", ".XLS"};
        // mkdir creates only the final myFile level inside the app files directory. Nothing
        // happens if the folder already exists.
        File file = new File(myFilePath);
        if (!file.exists()) {
            file.mkdir();
        }
    }
    /**
     * Taps from any adapter other than fileAdapter are ignored.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == fileAdapter) {
            // In edit mode a tap toggles the item. listPath must mirror the selected flags,
            // because updateSelectionUi and the bottom actions read only listPath.
            if (isEdit) {
                if (fileAdapter.getItem(position).selected) {
                    fileAdapter.getItem(position).selected = false;
                    // remove(Object) drops the first matching path. Because select-all clears the
                    // list before refilling it, there is only ever one copy to drop.
                    listPath.remove(fileAdapter.getItem(position).path);
                } else {
                    fileAdapter.getItem(position).selected = true;
                    listPath.add(fileAdapter.getItem(position).path);
                }
                // Redraws every row so the toggled item shows its new selected state.
                fileAdapter.notifyDataSetChanged();
                updateSelectionUi();
            } else {
                // Outside edit mode, a tap opens the folder. Its name goes through a static field
                // on FileLookActivity, so it is assigned just before the activity is started.
                FileLookActivity.title = fileAdapter.getItem(position).name;
                startActivity(FileLookActivity.class);
            }
        }
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Does nothing when edit mode is already on or when the press comes from another adapter,
        // but it still returns true below.
        if (adapter == fileAdapter && !isEdit) {
            // A long press enters edit mode with nothing selected. The buttons start disabled and
            // the count starts at 0/N, matching what updateSelectionUi gives for an empty listPath.
            isEdit = true;
            // selectAll on the adapter is true exactly while edit mode is on; it is set here and
            // cleared in cancelEdit. It is separate from this fragment's isAll flag.
            fileAdapter.selectAll = true;
            fileAdapter.notifyDataSetChanged();
            // Swaps the normal header for the edit bar, hides the recent row and the add button,
            // and shows the copy, delete and rename bar.
            mDataBinding.llTitleDefault.setVisibility(View.GONE);
            mDataBinding.llTopEdit.setVisibility(View.VISIBLE);
            mDataBinding.llTopDefault.setVisibility(View.GONE);
            llFileLast.setVisibility(View.GONE);
            llFileBottom.setVisibility(View.VISIBLE);
            ivFileAddFile.setVisibility(View.GONE);
            // The total comes from getValidData, the same count that updateSelectionUi compares
            // listPath against.
            mDataBinding.tvSelectCount.setText("0/" + fileAdapter.getValidData().size());
            ivFileCopy.setImageResource(R.drawable.ic_file_copy_dis);
            ivFileDelete.setImageResource(R.drawable.ic_file_delete_dis);
            ivFileRename.setImageResource(R.drawable.ic_file_rename_dis);
            llFileCopy.setEnabled(false);
            llFileDelete.setEnabled(false);
            llFileRename.setEnabled(false);
        }
        // Consumed, so lifting the finger does not also tap (and select) the pressed folder.
        return true;
    }

    @Override
    public void onClickCallback(View view) {
        // Clicks that come too soon after the previous one are dropped before any case runs. This
        // applies to the dialog buttons as well.
        if (FastClickUtil.isFastClick()) return;

        switch (view.getId()) {
            case R.id.iv_menu:
                startActivity(MyActivity.class);
                break;
            // Switching tabs only swaps which layout is visible. No data is reloaded here.
            case R.id.tv_tab_storage:
                mDataBinding.tvTabStorage.setTextColor(Color.WHITE);
                mDataBinding.tvTabFile.setTextColor(Color.parseColor("#696969"));
                mDataBinding.tvTabStorage.setBackgroundResource(R.drawable.bg_tab_select);
                mDataBinding.tvTabFile.setBackground(null);
                mDataBinding.layoutStorage.setVisibility(View.VISIBLE);
                mDataBinding.layoutFile.setVisibility(View.GONE);

                break;
            case R.id.tv_tab_file:
                mDataBinding.tvTabStorage.setTextColor(Color.parseColor("#696969"));
                mDataBinding.tvTabFile.setTextColor(Color.WHITE);
                mDataBinding.tvTabStorage.setBackground(null);
                mDataBinding.tvTabFile.setBackgroundResource(R.drawable.bg_tab_select);
                mDataBinding.layoutStorage.setVisibility(View.GONE);
                mDataBinding.layoutFile.setVisibility(View.VISIBLE);

                break;

            case R.id.tv_select_all://全选or取消全选
                // Clearing first and refilling only when isAll turns true keeps listPath free of
                // duplicates. For example, with 3 folders and 1 selected, isAll flips to true, all
                // 3 paths are added, and updateSelectionUi then shows 3/3 with only delete
                // enabled.
                listPath.clear();
                isAll = !isAll;
                for (CategoryItem item : fileAdapter.getValidData()) {
                    item.selected = isAll;
                    if (isAll) {
                        listPath.add(item.path);
                    }
                }
                mDataBinding.tvSelectAll.setText(isAll ? R.string.cancel_all : R.string.check_all);
                fileAdapter.notifyDataSetChanged();
                updateSelectionUi();
                break;

            case R.id.tv_cancel_edit://取消编辑
                cancelEdit();
                break;

            // Reloads the storage panel at once. The flag also makes onResume reload the same
            // storage later.
            case R.id.tv_storage_name://内部or外部存储
                if (isExternal) {
                    isExternal = false;
                    loadStorage(StorageUtil.getInternalMemory());
                    tvStorageName.setText(R.string.inside_storage);
                } else {
                    isExternal = true;
                    loadStorage(StorageUtil.getExternalMemory());
                    tvStorageName.setText(R.string.extra_storage);
                }
                break;
            case R.id.tv_storage_picture:
                startActivity(PictureActivity.class);
                break;
            case R.id.tv_storage_video:
                startActivity(VideoActivity.class);
                break;
            case R.id.tv_storage_word:
                startActivity(WordActivity.class);
                break;
            case R.id.tv_storage_music:
                startActivity(MusicActivity.class);
                break;
            case R.id.tv_storage_app:
                startActivity(ApplicationActivity.class);
                break;
            case R.id.tv_storage_compress:
                startActivity(ZipActivity.class);
                break;
            case R.id.tv_storage_download:
                startActivity(DownloadActivity.class);
                break;
            case R.id.tv_storage_retrieve:
                startActivity(RecycleBinActivity.class);
                break;
            case R.id.tv_file_look_more://查看更多最近文件
                // Assigns this fragment's own list object, so clears and refills made later by
                // loadLastFile show through that static field.
                LastFileActivity.listLastFile = listLastFile;
                startActivity(LastFileActivity.class);
                break;
            case R.id.iv_file_rank:
                // With no folders the list view is already hidden by loadFile, so switching layout
                // is skipped.
                if (listFile.size() == 0) {
                    return;
                }
                //false是一列
                if (isGrid) {
                    isGrid = false;
                    // A new layout manager is installed on each switch. The adapter keeps its
                    // items and is redrawn below with the new selectMode.
                    rvFileList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                } else {
                    isGrid = true;
                    rvFileList.setLayoutManager(new GridLayoutManager(mContext, 2));
                }
                ivFileRank.setImageResource(isGrid ? R.drawable.ic_file_rank1 : R.drawable.ic_file_rank2);
                // Keeps the adapter's selectMode equal to isGrid.
                fileAdapter.selectMode = isGrid;
                fileAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_file_add_file://新建文件夹
                // Clearing before show means the dialog opens empty even after an earlier cancel.
                etCreate.setText("");
                createDialog.show();//创建
                break;

            case R.id.ll_file_copy:
                // Reads index 0. updateSelectionUi enables this button only when listPath holds
                // exactly one path.
                copyFile(listPath.get(0));
                break;

            // Enabled whenever one or more folders are selected. The recycle callback reads the
            // whole selection through getListPath.
            case R.id.ll_file_delete:
                deleteFile();
                break;

            // Reached only with exactly one folder selected, because updateSelectionUi enables
            // rename only for a single path.
            case R.id.ll_file_rename:
                etRename.setText("");
                renameDialog.show();
                break;
            // These ids belong to views inside the two dialogs. They arrive here because both init
            // dialog methods register this fragment as their click listener.
            case R.id.iv_create_clear:
                etCreate.setText("");
                break;
            case R.id.iv_rename_clear:
                etRename.setText("");
                break;
            case R.id.tv_create_cancel:
                createDialog.dismiss();
                break;
            case R.id.tv_create_go://创建
                createFile();
                break;
            case R.id.tv_rename_cancel:
                renameDialog.dismiss();
                break;
            case R.id.tv_rename_go://重命名
                renameFile();
                break;
        }
    }


    @Override
    public int getPageType() {
        return 1;
    }

    //加载存储空间
    private void loadStorage(StatFs statFs) {
        // Works on raw bytes from StatFs.
        long totalBytes = statFs.getTotalBytes();
        long availableBytes = statFs.getAvailableBytes();
        long usedBytes = totalBytes - availableBytes;
        // Worked example: a total of 64 GB with 16 GB available gives 48 * 100f / 64 = 75.0, shown
        // as 75. The int cast truncates, so 74.9 becomes 74. A zero total gives 0f/0, which is
        // NaN, and the cast turns that into 0.
        int percent = (int) ((statFs.getTotalBytes() - statFs.getAvailableBytes()) * 100f / statFs.getTotalBytes());

        // These views are looked up again on every call rather than kept in fields.
        CircularProgressView releaseProgress = mDataBinding.layoutStorage.findViewById(R.id.circle_progress);
        TextView releasePercent = mDataBinding.layoutStorage.findViewById(R.id.tv_release_percent);
        TextView releaseSpace = mDataBinding.layoutStorage.findViewById(R.id.tv_release_space);
        TextView releaseStorage = mDataBinding.layoutStorage.findViewById(R.id.tv_release_storage);

        releaseProgress.setProgress(percent, 1000L);
        releasePercent.setText(percent + "");

        // The second argument of byte2FitMemorySize is the number of decimal places, so each size
        // is shown with one decimal in the largest fitting unit.
        releaseSpace.setText(ConvertUtils.byte2FitMemorySize(usedBytes, 1));
        releaseStorage.setText(ConvertUtils.byte2FitMemorySize(totalBytes, 1));
    }
    //加载文件
    private void loadFile() {
        // Rebuilds listFile from scratch. Each entry stores the folder's name, its path and the
        // size of the list FileUtils.listFilesInDir returns for that path.
        listFile.clear();
        List<File> files = FileUtils.listFilesInDir(myFilePath);
        if (files.size() > 0) {
            for (File file : files) {
                // The count is the number of entries FileUtils.listFilesInDir returns for the
                // folder's own path, so only its direct children are counted.
                CategoryItem folderItem = new CategoryItem(file.getName(), file.getPath(), FileUtils.listFilesInDir(file.getPath()).size());
                listFile.add(folderItem);
            }
        }
        if (listFile != null && listFile.size() > 0) {
            // The adapter receives the same listFile object on every reload.
            fileAdapter.setList(listFile);
            rvFileList.setVisibility(View.VISIBLE);
            tvFileNoData.setVisibility(View.GONE);
        } else {
            rvFileList.setVisibility(View.GONE);
            tvFileNoData.setVisibility(View.VISIBLE);
        }
    }

    //加载最近文件
    private void loadLastFile() {
        // The list is emptied in place because LastFileActivity and RecentFilesLoader hold the
        // same object.
        listLastFile.clear();
        // The recent list is cleared now and filled later by RecentFilesLoader once RxUtil runs
        // it.
        RxUtil.create(new RecentFilesLoader(this));
    }

    // 重命名文件
    private void renameFile() {
        // Only an empty name is rejected here. Any other text, including spaces, is passed on as
        // typed.
        String newName = etRename.getText().toString();
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(R.string.enter_file_name);
            return;
        }
        // The input dialog closes before the progress dialog opens, so the two never overlap.
        renameDialog.dismiss();
        showDialog(getString(R.string.file_reanme));
        // The typed name is handed to RenameFolderCallback along with this fragment.
        RxUtil.create(new RenameFolderCallback(this, newName));
    }

    /**
     * 文件重命名对话框
     */
    private void initRenameDialog() {
        // Centered and sized to 80% of the screen width. For example, a screen 1080 px wide gives
        // a dialog 864 px wide.
        renameDialog = new Dialog(mContext, R.style.BottomDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        renameDialog.setContentView(dialogView);
        renameDialog.setCancelable(true);
        Window window = renameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (metrics.widthPixels * 0.8);
        window.setAttributes(params);

        TextView tvRenameCancel = dialogView.findViewById(R.id.tv_rename_cancel);
        TextView tvRenameGo = dialogView.findViewById(R.id.tv_rename_go);
        etRename = dialogView.findViewById(R.id.et_rename);
        ImageView ivRenameClear = dialogView.findViewById(R.id.iv_rename_clear);
        tvRenameCancel.setOnClickListener(this);
        tvRenameGo.setOnClickListener(this);
        // The cancel, confirm and clear buttons all go to onClickCallback. There they are matched
        // by id, and a confirm runs renameFile.
        ivRenameClear.setOnClickListener(this);

    }

    private void copyFile(String filePath) {
        // The work runs through CopyFolderCallback with the chosen path while a wait dialog shows.
        showDialog(getString(R.string.please_wait));
        RxUtil.create(new CopyFolderCallback(this, filePath));
    }

    private void deleteFile() {
        // The selection is handled by RecycleFolderCallback; the progress text refers to the recycle
        // bin.
        showDialog(getString(R.string.recycle_bin_save));
        RxUtil.create(new RecycleFolderCallback(this));
    }




    //创建文件夹
    private void createFile() {
        // The name is used exactly as typed to build a path under the myFile folder.
        String folderName = etCreate.getText().toString();
        if (TextUtils.isEmpty(folderName)) {
            ToastUtils.showShort(R.string.enter_a_folder_name);
            return;
        }
        createDialog.dismiss();
        // Builds the same base path as myFilePath, then appends the typed name.
        String targetPath = PathUtils.getInternalAppFilesPath() + "/myFile" + "/" + folderName;
        File targetFile = new File(targetPath);
        // If the folder already exists, nothing is created and no message is shown; loadFile still
        // refreshes the list.
        if (!targetFile.exists()) {
            targetFile.mkdir();
        }
        loadFile();
    }

    /**
     * Same setup as the rename dialog: centered, 80% of the screen width, with its buttons routed
     * to onClickCallback.
     */
    private void initCreateFolderDialog() {
        //创建
        createDialog = new Dialog(mContext, R.style.BottomDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_create, null);
        createDialog.setContentView(dialogView);
        createDialog.setCancelable(true);
        Window window = createDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        params.width = (int) (metrics.widthPixels * 0.8);
        window.setAttributes(params);

        TextView tvCreateCancel = dialogView.findViewById(R.id.tv_create_cancel);
        TextView tvCreateGo = dialogView.findViewById(R.id.tv_create_go);
        etCreate = dialogView.findViewById(R.id.et_create);
        ImageView ivCreateClear = dialogView.findViewById(R.id.iv_create_clear);
        tvCreateCancel.setOnClickListener(this);
        tvCreateGo.setOnClickListener(this);
        ivCreateClear.setOnClickListener(this);
    }


    /**
     * Turns the size of listPath into the UI state. With 0 selected, all three actions are
     * disabled. With 1 selected, all three are enabled. With more than 1, only delete stays
     * enabled. For example, 2 of 5 selected shows 2/5 with delete only. isAll is recomputed by
     * comparing counts, which relies on listPath holding no duplicates.
     */
    private void updateSelectionUi() {
        if (listPath.size() == fileAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.tvSelectAll.setText(R.string.cancel_all);
        } else {
            isAll = false;
            mDataBinding.tvSelectAll.setText(R.string.check_all);
        }
        // The count label has the form selected/total, for example 1/4.
        mDataBinding.tvSelectCount.setText(listPath.size() + "/" + fileAdapter.getValidData().size());
        if (listPath.size() == 0) {
            ivFileCopy.setImageResource(R.drawable.ic_file_copy_dis);
            ivFileDelete.setImageResource(R.drawable.ic_file_delete_dis);
            ivFileRename.setImageResource(R.drawable.ic_file_rename_dis);
            llFileCopy.setEnabled(false);
            llFileDelete.setEnabled(false);
            llFileRename.setEnabled(false);
        } else if (listPath.size() == 1) {
            ivFileCopy.setImageResource(R.drawable.ic_file_copy_normal);
            ivFileDelete.setImageResource(R.drawable.ic_file_delete_normal);
            ivFileRename.setImageResource(R.drawable.ic_file_rename_normal);
            llFileCopy.setEnabled(true);
            llFileDelete.setEnabled(true);
            llFileRename.setEnabled(true);
        } else {
            ivFileCopy.setImageResource(R.drawable.ic_file_copy_dis);
            ivFileDelete.setImageResource(R.drawable.ic_file_delete_normal);
            ivFileRename.setImageResource(R.drawable.ic_file_rename_dis);
            llFileCopy.setEnabled(false);
            llFileDelete.setEnabled(true);
            llFileRename.setEnabled(false);
        }

    }

    //取消编辑
    private void cancelEdit() {
        // Resets listPath, isAll and every item's selected flag before leaving edit mode, so the
        // next long press starts with nothing selected. The callbacks can also reach this through
        // cancelEditFor.
        listPath.clear();
        isAll = false;
        for (CategoryItem item : fileAdapter.getValidData()) {
            item.selected = false;
        }
        mDataBinding.tvSelectAll.setText(R.string.check_all);
        isEdit = false;
        fileAdapter.selectAll = false;
        fileAdapter.notifyDataSetChanged();
        // Restores the normal header, the recent row and the add button, and hides the bottom
        // action bar.
        mDataBinding.llTopDefault.setVisibility(View.VISIBLE);
        mDataBinding.llTopEdit.setVisibility(View.GONE);
        mDataBinding.llTitleDefault.setVisibility(View.VISIBLE);
        llFileLast.setVisibility(View.VISIBLE);
        llFileBottom.setVisibility(View.GONE);
        ivFileAddFile.setVisibility(View.VISIBLE);
    }

    /**
     * Queries MediaStore for entries whose media type is none, newest first by DATE_ADDED, and
     * returns at most 50 of their DATA paths. If the query returns a null cursor, the result is an
     * empty list.
     */
    public static ArrayList<String> getRecentFilePaths(Context context) {
        // 获取外部存储的URI
        Uri uri = MediaStore.Files.getContentUri("external");

        // 投影字段，指定要查询的列，这里只查询文件路径
        String[] projection = {MediaStore.Files.FileColumns.DATA};

        // 查询条件，这里只筛选非媒体文件
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;

        // 排序方式，按照添加时间倒序排列（最多50条由下面的循环限制）
        String sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";

        // The host rejects a LIMIT clause in the sort order (Android 11 on), so the loop below
        // stops at 50 rows instead.
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, null, sortOrder);

        // The loop below adds a row first and then checks the size. With 80 matching rows, the
        // check fails right after the 50th add, before moveToNext, so exactly 50 paths are
        // returned.
        ArrayList<String> filePaths = new ArrayList<>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    @SuppressLint("Range")
                    String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                    filePaths.add(filePath);
                } while (filePaths.size() < 50 && cursor.moveToNext());
            }
            // Closed whether or not any row was read.
            cursor.close();
        }

        return filePaths;
    }

    // Accessors used by the callback classes of this fragment
    public static List<String> getListPath(MyFragment fragment) {
        // Returns the live list, not a copy, so the callbacks read and change the fragment's
        // actual selection.
        return fragment.listPath;
    }

    /**
     * Points to the myFile folder inside the app's internal files directory, the same folder that
     * initData creates.
     */
    public static String getMyFilePath(MyFragment fragment) {
        return fragment.myFilePath;
    }

    /**
     * Null until initData has run.
     */
    public static String[] getFileKind(MyFragment fragment) {
        return fragment.fileKind;
    }

    /**
     * The list that RecentFilesLoader fills is the same object shown by LastFileActivity.
     */
    public static List<FileItem> getListLastFile(MyFragment fragment) {
        return fragment.listLastFile;
    }

    /**
     * These accessors hand out views, and Android views must be touched only on the main thread,
     * so callers must update them there.
     */
    public static LinearLayout getLlFileLast(MyFragment fragment) {
        return fragment.llFileLast;
    }

    /**
     * Gives the callbacks the adapter of the recent row.
     */
    public static LastFileAdapter getLastAdapter(MyFragment fragment) {
        return fragment.lastAdapter;
    }

    /**
     * Leaves edit mode and clears the selection; it touches views, so it belongs on the main
     * thread.
     */
    public static void cancelEditFor(MyFragment fragment) {
        fragment.cancelEdit();
    }

    /**
     * Rebuilds the folder list from disk; it touches views, so it belongs on the main thread as
     * well.
     */
    public static void reloadFileFor(MyFragment fragment) {
        fragment.loadFile();
    }

}
