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

/**
 * Lets the user pick a folder under myFile and places every path in listPath into it.
 */
public class AddToFileActivity extends BaseAc<ActivityAddToFileBinding> {

    /**
     * Static, so it is shared by every instance. saveToFile reads it as it stands.
     */
    public static List<String> listPath = new ArrayList<>();

    /**
     * 创建文件夹dialog
     */
    private Dialog myCreateFileDialog;

    /**
     * 创建文件夹输入框
     */
    private EditText dialogCreateFile;

    private FileAdapter fileAdapter;

    private String myFilePath = PathUtils.getInternalAppFilesPath() + "/myFile";

    /**
     * 文件数据
     */
    private List<CategoryItem> listFile = new ArrayList<>();

    /**
     * Starts at 0, so the first tap clears item 0's flag before marking the new one.
     */
    private int oldPosition = 0;

    /**
     * -1 means no folder chosen yet, which blocks saving.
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
        // The dialog is built once here. Later clicks only reuse it, so dialogCreateFile must
        // exist before any click.
        createFileDialog();
    }

    @Override
    public void initData() {
        getFileData();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivCreateFileEmpty:
                dialogCreateFile.setText("");
                break;
            case R.id.tvAddCancel:
                myCreateFileDialog.dismiss();
                break;
            case R.id.tvAddFile:
                createFile();
                break;
            case R.id.ivAddFile:
                dialogCreateFile.setText("");
                myCreateFileDialog.show();
                break;
            case R.id.ivAddFileBack:
                finish();
                break;
            case R.id.ivSaveToFile://保存到文件夹
                // Saving does nothing until a folder has been tapped.
                if (selPosition == -1) {
                    return;
                }
                saveToFile();
                break;
            default:
                break;
        }
    }

    private void saveToFile() {
        for (String path : listPath) {
            // The target keeps the source extension from the last dot, e.g. "a.b.jpg" gives
            // ".jpg".
            String newPath = FileUtil.generateFilePath("/myFile/" + ((CategoryItem) fileAdapter.getItem(selPosition)).name, FileItem.suffixOf(path));
            FileUtils.copy(path, newPath);
        }
        ToastUtils.showShort(R.string.save_file_suc);
        // Runs once, after every path is handled.
        startActivity(HomeActivity.class);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ((CategoryItem) fileAdapter.getItem(oldPosition)).selected = false;
        fileAdapter.notifyItemChanged(oldPosition);//刷新单独一条数据
        oldPosition = position;

        ((CategoryItem) fileAdapter.getItem(position)).selected = true;
        fileAdapter.notifyItemChanged(position);//刷新单独一条数据
        selPosition = position;
    }

    private void createFile() {//创建文件夹
        String name = dialogCreateFile.getText().toString();
        // Rejected before dismissing, so the dialog stays open for another try.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.file_name_can_be_empty);
            return;
        }
        myCreateFileDialog.dismiss();
        File file = new File(myFilePath + "/" + name);
        // An existing folder is reused, and the list is reloaded either way.
        if (!file.exists()) {
            file.mkdir();
        }
        getFileData();
    }

    private void getFileData() {//获取文件夹数据
        // Cleared first so repeated loads don't duplicate entries. The reloaded folders are all
        // unpicked, so the pick is dropped too.
        listFile.clear();
        selPosition = -1;
        List<File> files = FileUtils.listFilesInDir(myFilePath);
        if (files.size() > 0) {
            for (File file : files) {
                // The third argument is the count returned by FileUtils.listFilesInDir for that folder.
                listFile.add(new CategoryItem(file.getName(), file.getPath(), FileUtils.listFilesInDir(file.getPath()).size()));
            }
        }

        // When no folders exist the adapter is not updated; only the visibility of c and f swaps.
        if (listFile != null && listFile.size() > 0) {
            fileAdapter.setList(listFile);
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
    private void createFileDialog() {
        myCreateFileDialog = new Dialog(mContext, R.style.DialogTheme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_create_file, null);
        myCreateFileDialog.setContentView(inflate);
        myCreateFileDialog.setCancelable(true);
        Window window = myCreateFileDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog is 80% of the screen width, e.g. 1080 px gives 864.
        attributes.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(attributes);
        TextView tvCreateCancel = inflate.findViewById(R.id.tvAddCancel);
        TextView tvCreate = inflate.findViewById(R.id.tvAddFile);
        dialogCreateFile = inflate.findViewById(R.id.dialogCreateFile);
        ImageView ivCreateFileEmpty = inflate.findViewById(R.id.ivCreateFileEmpty);

        tvCreateCancel.setOnClickListener(this);
        tvCreate.setOnClickListener(this);
        ivCreateFileEmpty.setOnClickListener(this);
    }

}
