/*
 * Lets the user pick one folder under the app's internal myFile directory, then copies every path
 * in listPath into it, shows a toast and opens HomeActivity. loadFolders rebuilds the folder list
 * from disk. Item clicks keep one row marked through oldPosition and selPosition. The
 * create-folder dialog makes a new subfolder and reloads the list. initView must run before any
 * click, since it builds the dialog whose views onClickCallback uses.
 */
package app.activity;

import android.app.Dialog;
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.adapter.FileAdapter;
import flc.ast.databinding.ActivityAddToFileBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.CategoryItem;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import model.FileItem;

public class AddToFileActivity extends BaseAc<ActivityAddToFileBinding> {

    /**
     * Static, so it is shared by every instance. saveToFolder reads it as it stands.
     */
    public static List<String> listPath = new ArrayList<>();

    /**
     * 创建文件夹dialog
     */
    private Dialog createFolderDialog;

    /**
     * 创建文件夹输入框
     */
    private EditText etFolderName;

    private FileAdapter fileAdapter;

    /**
     * Root that holds one subfolder per target folder; loadFolders lists it and createFolder adds
     * to it.
     */
    private String myFilePath = PathUtils.getInternalAppFilesPath() + "/myFile";

    /**
     * 文件夹数据
     */
    private List<CategoryItem> folderList = new ArrayList<>();

    /**
     * Row whose selected flag was set last. It starts at 0, so the first click clears row 0's
     * flag, which changes nothing if row 0 was not marked.
     */
    private int oldPosition = 0;

    /**
     * -1 means no folder is picked, and the save button ignores clicks until a row is tapped.
     */
    private int selPosition = -1;

    @Override
    public int onCreate() {
        return R.layout.activity_add_to_file;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.ivAddBack.setOnClickListener(new DispatchClickListener(this, 0));

        // These clicks, and the dialog buttons wired in initCreateFolderDialog, all land in
        // onClickCallback, which switches on the view id.
        mDataBinding.ivAddFile.setOnClickListener(this);
        mDataBinding.ivAddFileBack.setOnClickListener(this);

        mDataBinding.ivSaveToFile.setOnClickListener(this);

        mDataBinding.rvAddFolder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        fileAdapter = new FileAdapter();
        mDataBinding.rvAddFolder.setAdapter(fileAdapter);
        fileAdapter.setOnItemClickListener(this);
        fileAdapter.selectMode = false;
        //赋值默认，初始化数据
        fileAdapter.selectAll = true;
        // The dialog is built once here. Later clicks only reuse it, so etFolderName must
        // exist before any click.
        initCreateFolderDialog();
    }

    @Override
    public void initData() {
        loadFolders();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivCreateFileEmpty:
                etFolderName.setText("");
                break;
            case R.id.tvAddCancel:
                createFolderDialog.dismiss();
                break;
            case R.id.tvAddFile:
                createFolder();
                break;
            case R.id.ivAddFile:
                etFolderName.setText("");
                // The field is cleared before each show so the name typed last time does not
                // reappear.
                createFolderDialog.show();
                break;
            case R.id.ivAddFileBack:
                finish();
                break;
            case R.id.ivSaveToFile://保存到文件夹
                if (selPosition == -1) {
                    return;
                }
                saveToFolder();
                break;
            default:
                break;
        }
    }

    private void saveToFolder() {
        // For each source path, builds a target under /myFile/ plus the picked folder's name,
        // keeps the source's suffix via FileItem.suffixOf, and copies to it. With an empty
        // listPath nothing is copied, but the toast and the jump to HomeActivity still follow.
        for (String path : listPath) {
            String newPath = FileUtil.generateFilePath("/myFile/" + fileAdapter.getItem(selPosition).name, FileItem.suffixOf(path));
            FileUtils.copy(path, newPath);
        }
        ToastUtils.showShort(R.string.save_file_suc);
        startActivity(HomeActivity.class);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Unmarks the previous row before marking the new one. For example, tapping row 2 then row
        // 4 clears row 2, marks row 4 and leaves selPosition at 4.
        fileAdapter.getItem(oldPosition).selected = false;
        fileAdapter.notifyItemChanged(oldPosition);//刷新单独一条数据
        oldPosition = position;

        fileAdapter.getItem(position).selected = true;
        fileAdapter.notifyItemChanged(position);//刷新单独一条数据
        selPosition = position;
    }

    private void createFolder() {//创建文件夹
        String name = etFolderName.getText().toString();
        // An empty name shows a toast and returns before dismiss, so the dialog stays open for
        // another try.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.file_name_can_be_empty);
            return;
        }
        createFolderDialog.dismiss();
        // A folder that already has this name is left as it is. Either way the list is reloaded,
        // which also drops the current pick.
        File file = new File(myFilePath + "/" + name);
        if (!file.exists()) {
            file.mkdir();
        }
        loadFolders();
    }

    private void loadFolders() {//获取文件夹数据
        // Cleared first so repeated loads don't duplicate entries. The reloaded folders are all
        // unpicked, so the pick is dropped too.
        folderList.clear();
        selPosition = -1;
        List<File> files = FileUtils.listFilesInDir(myFilePath);
        if (files.size() > 0) {
            for (File file : files) {
                // The third argument is the count returned by FileUtils.listFilesInDir for that folder.
                folderList.add(new CategoryItem(file.getName(), file.getPath(), FileUtils.listFilesInDir(file.getPath()).size()));
            }
        }

        // When no folders exist the adapter is not updated; only the visibility of rvAddFolder
        // and tvAddNoData swaps.
        if (folderList != null && folderList.size() > 0) {
            fileAdapter.setList(folderList);
            mDataBinding.rvAddFolder.setVisibility(View.VISIBLE);
            mDataBinding.tvAddNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvAddFolder.setVisibility(View.GONE);
            mDataBinding.tvAddNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加文件夹
     */
    private void initCreateFolderDialog() {
        createFolderDialog = new Dialog(mContext, R.style.DialogTheme);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_create_file, null);
        createFolderDialog.setContentView(dialogView);
        createFolderDialog.setCancelable(true);
        Window window = createFolderDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Dialog width is 80% of the screen width, truncated to an int; for example, a 1080 px
        // wide screen gives 864 px.
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(attributes);
        TextView tvCreateCancel = dialogView.findViewById(R.id.tvAddCancel);
        TextView tvCreate = dialogView.findViewById(R.id.tvAddFile);
        etFolderName = dialogView.findViewById(R.id.dialogCreateFile);
        ImageView ivCreateFileEmpty = dialogView.findViewById(R.id.ivCreateFileEmpty);

        tvCreateCancel.setOnClickListener(this);
        tvCreate.setOnClickListener(this);
        ivCreateFileEmpty.setOnClickListener(this);
    }

}
