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

import com.blankj.utilcode.util.P_2;
import com.blankj.utilcode.util.V_2;
import com.blankj.utilcode.util.i;
import com.blankj.utilcode.util.k_2;
import com.blankj.utilcode.util.r_2;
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
     * Set before this activity starts; it is both the shown title and the subfolder of myFilePath
     * that getData lists.
     */
    public static String title;
    /**
     * Rebuilt from scratch by every getData call and then handed to the adapter.
     */
    private List<FileItem> listFile = new ArrayList<>();

    /**
     * 存储路径
     */
    private String myFilePath = r_2.b() + "/myFile";

    /**
     * Adapter
     */
    private AlbumAdapter albumAdapter;

    /**
     * True only while in selection mode; onItemClickCallback toggles rows only when it is set.
     */
    private boolean isEdit = false;
    /**
     * Mirrors whether every listed item is selected; isAllSel recomputes it after each change.
     */
    private boolean isAll = false;

    /**
     * Paths of the selected items, in the order they were tapped. Other screens and callbacks get
     * this same list object, so clearing it here empties theirs too.
     */
    private List<String> listPath = new ArrayList<>();

    /**
     * 重命名对话框
     */
    private Dialog myRenameDialog;

    /**
     * 重命名输入框
     */
    private EditText dialogRename;

    @Override
    public int onCreate() {
        return R.layout.activity_file_look;
    }

    @Override
    public void initView() {
        mDataBinding.c.setOnClickListener(new DispatchClickListener(this, 3));
        mDataBinding.i.setOnClickListener(this);
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.x.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(this);
        mDataBinding.u.setOnClickListener(this);
        mDataBinding.v.setOnClickListener(this);
        mDataBinding.k.setOnClickListener(this);
        mDataBinding.m.setOnClickListener(this);
        mDataBinding.n.setOnClickListener(this);
        mDataBinding.o.setOnClickListener(this);
        mDataBinding.q.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(this);

        mDataBinding.t.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.t.setAdapter(albumAdapter);
        // onItemClickCallback branches only on these two child ids.
        albumAdapter.addChildClickViewIds(R.id.rly_File, R.id.iv_more);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemChildClickListener(this);
        //默认是非编辑状态
        albumAdapter.selectMode = false;
        //初始化重命名对话框
        renameDialog();
    }

    /**
     * An empty key keeps every file, since String.contains("") is always true; matching is
     * case-sensitive.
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
                mDataBinding.u.setText(isAll ? R.string.all_sel : R.string.all_unsel);
                albumAdapter.notifyDataSetChanged();
                // Refreshes the counter and the enabled state of the action buttons.
                isAllSel();
                break;
            case R.id.ly_rename:
                //重命名
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.ly_select:
                //添加到
                AddToFileActivity.listPath = listPath;
                startActivity(AddToFileActivity.class);
                break;
            case R.id.ly_Recycle:
                //回收站
                deleteFile();
                break;
            case R.id.ly_copy:
                //复制
                copyFile(listPath.get(0));
                break;
            case R.id.ly_Search:
                //搜索
                mDataBinding.r.setVisibility(View.GONE);
                mDataBinding.p.setVisibility(View.VISIBLE);
                break;
            case R.id.ly_SearchClose:
                //关闭搜索
                mDataBinding.r.setVisibility(View.VISIBLE);
                mDataBinding.p.setVisibility(View.GONE);
                searchKeyText = "";
                mDataBinding.a.setText(searchKeyText);
                // Selection is dropped before reloading, because getData builds new items that
                // carry no selected flag.
                cancelEdit();
                getData();
                break;
            case R.id.ly_SearchCancel:
                //清空搜索条件
                mDataBinding.a.setText("");
                break;
            case R.id.ly_SearchConfirm:
                //搜索
                searchKeyText = mDataBinding.a.getText().toString();
                // The reload builds unselected items, so the selection goes with it.
                cancelEdit();
                getData();
                break;
            case R.id.tv_rename_str_cancel:
                //取消重命名
                myRenameDialog.dismiss();
                break;
            case R.id.tv_rename_str_sure:
                //确认重命名
                renameFile();
                break;
            case R.id.iv_rename_str_clear:
                //重命名输入栏--清除
                dialogRename.setText("");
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
        // Leaves edit mode and resets every selection flag, listPath and isAll together, so they
        // cannot disagree.
        listPath.clear();
        isAll = false;
        for (FileItem item : albumAdapter.getValidData()) {
            item.selected = false;
        }
        mDataBinding.u.setText(R.string.all_unsel);
        isEdit = false;
        albumAdapter.selectMode = false;
        albumAdapter.notifyDataSetChanged();
        mDataBinding.r.setVisibility(View.VISIBLE);
        mDataBinding.s.setVisibility(View.GONE);
        mDataBinding.l.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        //设置标题
        mDataBinding.z.setText(title);
        getData();
    }

    /**
     * Shows only files directly under myFilePath/title whose name contains searchKeyText.
     */
    private void getData() {
        listFile.clear();
        ArrayList<File> files = k_2.r(myFilePath + "/" + title);
        if (files.size() > 0) {
            for (File file : files) {
                if (file.getName().contains(searchKeyText)) {
                    listFile.add(new FileItem(file.getName(), file.getPath(), i.C(file.getPath()).toString(), k_2.o(file.getPath()), P_2.a(k_2.l(file.getPath()))));
                }
            }
        }
        if (listFile != null && listFile.size() > 0) {
            albumAdapter.setList(listFile);
            mDataBinding.t.setVisibility(View.VISIBLE);
            mDataBinding.w.setVisibility(View.GONE);
        } else {
            albumAdapter.setList(listFile);
            mDataBinding.t.setVisibility(View.GONE);
            mDataBinding.w.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 供回调类访问的入口
     */
    public static List<String> getListPath(FileLookActivity activity) {
        // Static accessors let the callback classes reach private state. The list returned is the
        // live field.
        return activity.listPath;
    }

    public static String getMyFilePath(FileLookActivity activity) {
        return activity.myFilePath;
    }

    public static void cancelEditFrom(FileLookActivity activity) {
        activity.cancelEdit();
    }

    public static void reloadFilesFrom(FileLookActivity activity) {
        activity.getData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        if (id == R.id.rly_File) {
            //选择文件
            if (isEdit) {
                // The selected flag and listPath change together. remove(Object) drops the first
                // equal path.
                if (albumAdapter.getItem(position).selected) {
                    albumAdapter.getItem(position).selected = false;
                    listPath.remove(albumAdapter.getItem(position).path);
                } else {
                    albumAdapter.getItem(position).selected = true;
                    listPath.add(albumAdapter.getItem(position).path);
                }
                // Only this row is redrawn; the counter and buttons are updated in isAllSel.
                albumAdapter.notifyItemChanged(position);
                isAllSel();
                return;
            }
        } else if (id == R.id.iv_more) {
            //进入编辑状态
            if (!isEdit) {
                isEdit = true;
                albumAdapter.selectMode = true;
                albumAdapter.notifyDataSetChanged();
                // Counter format is selected/listed, e.g. "0/7" on entering with seven items.
                mDataBinding.y.setText("0/" + albumAdapter.getValidData().size());
                mDataBinding.r.setVisibility(View.GONE);
                mDataBinding.s.setVisibility(View.VISIBLE);
                mDataBinding.l.setVisibility(View.VISIBLE);
                mDataBinding.b.setImageResource(R.drawable.aaskv);
                mDataBinding.d.setImageResource(R.drawable.aarv);
                mDataBinding.e.setImageResource(R.drawable.aavbv);
                mDataBinding.f.setImageResource(R.drawable.aato);
                mDataBinding.j.setImageResource(R.drawable.aaxw);
                mDataBinding.k.setEnabled(false);
                mDataBinding.m.setEnabled(false);
                mDataBinding.n.setEnabled(false);
                mDataBinding.o.setEnabled(false);
                mDataBinding.q.setEnabled(false);
            }
        }
    }

    /**
     * Three button states by selection count. With none selected, k, m, n, o and q are disabled.
     * With exactly one, all are enabled. With more than one, only k and n are enabled. With no
     * items listed, 0 equals 0, so this reports all selected.
     */
    private void isAllSel() {
        //当前编辑状态下已选个数和总个数比较
        if (listPath.size() == albumAdapter.getValidData().size()) {
            isAll = true;
            mDataBinding.u.setText(R.string.all_sel);
        } else {
            isAll = false;
            mDataBinding.u.setText(R.string.all_unsel);
        }
        // E.g. 2 of 5 selected gives "2/5" and isAll false.
        mDataBinding.y.setText(listPath.size() + "/" + albumAdapter.getValidData().size());
        //判断更多选择是否可用
        if (listPath.size() == 0) {
            mDataBinding.b.setImageResource(R.drawable.aaskv);
            mDataBinding.d.setImageResource(R.drawable.aarv);
            mDataBinding.e.setImageResource(R.drawable.aavbv);
            mDataBinding.f.setImageResource(R.drawable.aato);
            mDataBinding.j.setImageResource(R.drawable.aaxw);
            mDataBinding.k.setEnabled(false);
            mDataBinding.m.setEnabled(false);
            mDataBinding.n.setEnabled(false);
            mDataBinding.o.setEnabled(false);
            mDataBinding.q.setEnabled(false);
        } else if (listPath.size() == 1) {
            mDataBinding.b.setImageResource(R.drawable.aaxrv);
            mDataBinding.d.setImageResource(R.drawable.aasv);
            mDataBinding.e.setImageResource(R.drawable.aavbu);
            mDataBinding.f.setImageResource(R.drawable.aatn);
            mDataBinding.j.setImageResource(R.drawable.aaxv);
            mDataBinding.k.setEnabled(true);
            mDataBinding.m.setEnabled(true);
            mDataBinding.n.setEnabled(true);
            mDataBinding.o.setEnabled(true);
            mDataBinding.q.setEnabled(true);
        } else {
            mDataBinding.b.setImageResource(R.drawable.aaxrv);
            mDataBinding.d.setImageResource(R.drawable.aarv);
            mDataBinding.e.setImageResource(R.drawable.aavbu);
            mDataBinding.f.setImageResource(R.drawable.aato);
            mDataBinding.j.setImageResource(R.drawable.aaxw);
            mDataBinding.k.setEnabled(true);
            mDataBinding.m.setEnabled(false);
            mDataBinding.n.setEnabled(true);
            mDataBinding.o.setEnabled(false);
            mDataBinding.q.setEnabled(false);
        }
    }

    private void copyFile(String path) {
        // The progress dialog is shown before the background work is queued.
        showDialog(getString(R.string.copying));
        RxUtil.create(new RenameFileCallback(this, path));
    }

    private void shareFile(String path) {
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // A wildcard subtype lets the chooser offer any app that accepts application content.
        intent.setType("application/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    private void deleteFile() {
        showDialog(getString(R.string.move_to_recycle_bin));
        RxUtil.create(new RecycleFileCallback(this));
    }

    private void renameDialog() {
        // Built once from initView and reused. Its buttons route into onClickCallback through this
        // activity.
        myRenameDialog = new Dialog(mContext, R.style.bottomDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_str, null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // 80% of the screen width, e.g. 1080 px gives 864 px.
        params.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(params);
        TextView tvCancel = inflate.findViewById(R.id.tv_rename_str_cancel);
        TextView tvConfirm = inflate.findViewById(R.id.tv_rename_str_sure);
        dialogRename = inflate.findViewById(R.id.dialog_rename_str_edit);
        ImageView ivClear = inflate.findViewById(R.id.iv_rename_str_clear);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivClear.setOnClickListener(this);
    }

    private void renameFile() {
        String name = dialogRename.getText().toString();
        // An empty name is rejected and the dialog stays open.
        if (TextUtils.isEmpty(name)) {
            V_2.a(R.string.email_hint_0);
            return;
        }
        // The dialog is dismissed before the progress dialog and background work start.
        myRenameDialog.dismiss();
        showDialog(getString(R.string.files_ing));
        RxUtil.create(new RestoreFileCallback(this, name));
    }
}
