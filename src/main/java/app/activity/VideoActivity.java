/*
 * Lists videos in a vertical RecyclerView and lets the user search them and run batch actions on a
 * selection. initData asks for media permissions, and initView wires the clicks and builds the
 * rename dialog. getData empties listShow and starts LoadVideoCallback through RxUtil. Tapping
 * img_play enters edit mode; rl_item taps then toggle FileItem.selected and listPath, and
 * updateSelectionUi sets the bottom menu by how many are selected. Delete, rename and copy show a
 * progress dialog and hand the work to callback classes, which reach this activity's state through
 * the static accessors at the end.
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
import flc.ast.databinding.ActivityVideoBinding;

import model.FileItem;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class VideoActivity extends BaseAc<ActivityVideoBinding> {
    
    /**
     * Created in initView; its valid data is the list that the selection, the counter and getUri
     * all work over.
     */
    private AlbumAdapter albumAdapter;
    /**
     * getData empties this before each load, and callbacks reach it through getListShow.
     */
    private List<FileItem> listShow = new ArrayList<>();
    /**
     * Set to true only by the img_play case and back to false only by cancelEdit; while it is
     * false, rl_item taps change nothing.
     */
    private boolean isEdit=false;
    /**
     * Flipped by the select_all case, then set again by updateSelectionUi from the sizes, so the
     * two can't drift apart.
     */
    private boolean isAll=false;
    /**
     * Selected paths in tap order; updateSelectionUi sets the bottom menu from its size: none,
     * exactly one, or more.
     */
    private List<String> listPath=new ArrayList<>();
    /**
     * Read from the search field only in the rl_search case; cancelEdit and cancel_search reset it
     * to empty.
     */
    private String searchKeyText="";
    /**
     * Built once in initRenameDialog and reused; its text field is cleared before each show.
     */
    private Dialog renameDialog ;
    /**
     * The rename dialog's text field, assigned in initRenameDialog; renameVideo reads the new name
     * from it.
     */
    private EditText etRename;



    /**
     * The permission request is the only start-up step here.
     */
    @Override
    public void initData() {
        // 获取权限
        getPermission();
    }

    /**
     * Every button and the rename dialog's views use this activity as their click listener, so
     * their clicks are handled by the id switch in onClickCallback.
     */
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new DispatchClickListener(this,10));
        mDataBinding.rlSearch.setOnClickListener(this);
        mDataBinding.imgSearch.setOnClickListener(this);
        mDataBinding.tvCancelSearch.setOnClickListener(this);
        mDataBinding.llSearch.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.llCancel.setOnClickListener(this);
        mDataBinding.llAddMusic.setOnClickListener(this);
        mDataBinding.llCopy.setOnClickListener(this);
        mDataBinding.llDelete.setOnClickListener(this);
        mDataBinding.llRename.setOnClickListener(this);
        mDataBinding.llShare.setOnClickListener(this);

        mDataBinding.rvVideo.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvVideo.setAdapter(albumAdapter);
        // Clicks on these two child views are reported with their view id, which
        // onItemClickCallback switches on.
        albumAdapter.addChildClickViewIds(R.id.rl_item,R.id.img_play);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemChildClickListener(this);
        // Built here so renameDialog and etRename exist before any click case uses them.
        initRenameDialog();
    }

    /**
     * Handles clicks by view id for both the main screen and the rename dialog.
     */
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.ll_search:
                mDataBinding.llTitle.setVisibility(View.GONE);
                mDataBinding.llSearchBar.setVisibility(View.VISIBLE);
                break;
            case R.id.img_search:
                mDataBinding.etSearch.setText("");
                break;
            case R.id.rl_search:
                // The key is taken only here, so typing alone does not filter until this view is
                // tapped.
                searchKeyText=mDataBinding.etSearch.getText().toString();
                getData();
                break;
            case R.id.ll_cancel:
                cancelEdit();
                getData();
                break;
            case R.id.select_all:
                // The list is rebuilt from scratch each time, so no path is added twice. For
                // example, with 4 items and isAll false, all 4 paths are added, the counter reads
                // 4/4, and the menu goes to its many-selected state.
                listPath.clear();
                isAll = !isAll;
                for (int i=0;i<albumAdapter.getValidData().size();i++){
                    if (isAll){
                        albumAdapter.getValidData().get(i).selected=true;
                        listPath.add(albumAdapter.getValidData().get(i).path);
                    }else {
                        albumAdapter.getValidData().get(i).selected=false;
                    }
                }
                if (isAll){
                    mDataBinding.tvSelectAll.setText(R.string.cancel_select_all);
                }else {
                    mDataBinding.tvSelectAll.setText(R.string.select_all);
                }
                albumAdapter.notifyDataSetChanged();
                // Recomputes isAll from the sizes, so the label set just above can be replaced.
                updateSelectionUi();
                break;
            case R.id.img_share:
                // Shares only the first selected path and expects at least one to be selected.
                shareVideo(listPath.get(0));
                break;
            case R.id.llVideoDelete:
                deleteVideo();
                break;
            case R.id.llVideoRename:
                etRename.setText("");
                renameDialog.show();
                break;
            case R.id.llVideoCopy:
                // 复制
                copyVideo();
                break;
            case R.id.ll_addMusic:
                // Hands over the same list object, not a copy, so a later clear in cancelEdit also
                // empties what AddToFileActivity holds.
                AddToFileActivity.listPath=listPath;
                startActivity(AddToFileActivity.class);
                break;
            case R.id.cancel:
                renameDialog.dismiss();
                break;
            case R.id.confirm:
                renameVideo();
                break;
            case R.id.cancel_rename:
                etRename.setText("");
                break;
            case R.id.cancel_search:
                mDataBinding.llTitle.setVisibility(View.VISIBLE);
                mDataBinding.llSearchBar.setVisibility(View.GONE);
                searchKeyText="";
                mDataBinding.etSearch.setText("");
                cancelEdit();
                getData();
                // Unlike ll_cancel, this case also brings back the title bar and hides the search
                // bar before reloading.
                break;
        }
    }

    @Override
    public int onCreate() {
        // Returns the layout resource for this screen.
        return R.layout.activity_video;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()){
            case R.id.img_play:
                // 进入编辑模式
                if (!isEdit){
                    isEdit=true;
                    albumAdapter.selectMode=true;
                    albumAdapter.notifyDataSetChanged();
                    // Nothing is selected when edit mode starts, so the counter starts at zero
                    // over the current valid item count.
                    mDataBinding.tvSelectCount.setText("0/"+albumAdapter.getValidData().size());
                    mDataBinding.llTitle.setVisibility(View.GONE);
                    mDataBinding.llEditTitle.setVisibility(View.VISIBLE);
                    mDataBinding.llBottomMenu.setVisibility(View.VISIBLE);
                    mDataBinding.llSearchBar.setVisibility(View.GONE);
                    mDataBinding.ivAddMusic.setImageResource(R.drawable.zfdbjm11);
                    mDataBinding.ivCopy.setImageResource(R.drawable.zfyhsm11);
                    mDataBinding.ivDelete.setImageResource(R.drawable.zfzhm11);
                    mDataBinding.ivRename.setImageResource(R.drawable.zfgzm11);
                    mDataBinding.ivShare.setImageResource(R.drawable.zfscm11);
                    // All five actions start disabled until updateSelectionUi runs after the first
                    // toggle.
                    mDataBinding.llAddMusic.setEnabled(false);
                    mDataBinding.llCopy.setEnabled(false);
                    mDataBinding.llDelete.setEnabled(false);
                    mDataBinding.llRename.setEnabled(false);
                    mDataBinding.llShare.setEnabled(false);
                }
                break;
            case R.id.rl_item:
                if (isEdit){
                    if (albumAdapter.getItem(position).selected){
                        albumAdapter.getItem(position).selected=false;
                        // Removes by path value, so it removes the first equal entry in listPath.
                        listPath.remove(albumAdapter.getItem(position).path);
                    }else {
                        albumAdapter.getItem(position).selected=true;
                        listPath.add(albumAdapter.getItem(position).path);
                    }
                    // Only this row is redrawn; the counter and menu are refreshed by
                    // updateSelectionUi.
                    albumAdapter.notifyItemChanged(position);
                    updateSelectionUi();
                }
                break;
        }
    }

    private void getPermission(){
        // Asks for the audio and the image/video permissions together, with a description shown to
        // the user.
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO", "stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.permission_desc)).callback(new VideoPermissionCallback(this)).request();
    }


    /**
     * Sets the select-all label, the counter and the five bottom actions from how many paths are
     * selected. With 3 of 5 selected, the counter reads 3/5 and the else branch runs: add-music
     * and delete stay enabled, and copy, rename and share are disabled. With an empty list both
     * sizes are 0, so isAll becomes true.
     */
    private void updateSelectionUi(){
        if (listPath.size()==albumAdapter.getValidData().size()){
            isAll=true;
            mDataBinding.tvSelectAll.setText(R.string.cancel_select_all);
        }else {
            isAll=false;
            mDataBinding.tvSelectAll.setText(R.string.select_all);
        }
        mDataBinding.tvSelectCount.setText(listPath.size()+"/"+albumAdapter.getValidData().size());
        if (listPath.size()==0){
            mDataBinding.ivAddMusic.setImageResource(R.drawable.zfdbjm11);
            mDataBinding.ivCopy.setImageResource(R.drawable.zfyhsm11);
            mDataBinding.ivDelete.setImageResource(R.drawable.zfzhm11);
            mDataBinding.ivRename.setImageResource(R.drawable.zfgzm11);
            mDataBinding.ivShare.setImageResource(R.drawable.zfscm11);
            mDataBinding.llAddMusic.setEnabled(false);
            mDataBinding.llCopy.setEnabled(false);
            mDataBinding.llDelete.setEnabled(false);
            mDataBinding.llRename.setEnabled(false);
            mDataBinding.llShare.setEnabled(false);
        }else if (listPath.size()==1){
            mDataBinding.ivAddMusic.setImageResource(R.drawable.zfdbjxz);
            mDataBinding.ivCopy.setImageResource(R.drawable.zfyhsxz);
            mDataBinding.ivDelete.setImageResource(R.drawable.zfzhxz);
            mDataBinding.ivRename.setImageResource(R.drawable.zfgzxz);
            mDataBinding.ivShare.setImageResource(R.drawable.zfscxz);
            mDataBinding.llAddMusic.setEnabled(true);
            mDataBinding.llCopy.setEnabled(true);
            mDataBinding.llDelete.setEnabled(true);
            mDataBinding.llRename.setEnabled(true);
            mDataBinding.llShare.setEnabled(true);
        }else {
            mDataBinding.ivAddMusic.setImageResource(R.drawable.zfdbjxz);
            mDataBinding.ivCopy.setImageResource(R.drawable.zfyhsm11);
            mDataBinding.ivDelete.setImageResource(R.drawable.zfzhxz);
            mDataBinding.ivRename.setImageResource(R.drawable.zfgzm11);
            mDataBinding.ivShare.setImageResource(R.drawable.zfscm11);
            mDataBinding.llAddMusic.setEnabled(true);
            mDataBinding.llCopy.setEnabled(false);
            mDataBinding.llDelete.setEnabled(true);
            mDataBinding.llRename.setEnabled(false);
            mDataBinding.llShare.setEnabled(false);
        }
    }

    /**
     * Leaves edit mode: it clears the selection and every item's flag, turns off the adapter's
     * select mode and restores the title bar. It does not reload the list; callers that need fresh
     * data call getData after it.
     */
    private void cancelEdit(){
        listPath.clear();
        isAll=false;
        for (FileItem fileItem:albumAdapter.getValidData()){
            fileItem.selected = false;
        }
        mDataBinding.tvSelectAll.setText(R.string.select_all);
        isEdit=false;
        albumAdapter.selectMode=false;
        albumAdapter.notifyDataSetChanged();
        mDataBinding.llTitle.setVisibility(View.VISIBLE);
        // The title bar shows no search, so the old key no longer filters the list.
        searchKeyText="";
        mDataBinding.etSearch.setText("");
        mDataBinding.llEditTitle.setVisibility(View.GONE);
        mDataBinding.llBottomMenu.setVisibility(View.GONE);
    }

    /**
     * Builds the rename dialog once and reuses it. Its width is 80% of the screen width, cut to an
     * int, so 1080 px gives 864 px.
     */
    private void initRenameDialog(){
        renameDialog = new Dialog(mContext, R.style.MyDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_video, null);
        //设置布局
        renameDialog.setContentView(dialogView);
        renameDialog.setCancelable(true);
        //设置大小位置
        Window window = renameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(lp);

        // cancel, confirm and cancel_rename match the cases in onClickCallback that dismiss the
        // dialog, rename, and clear the field.
        TextView dialogCancel = dialogView.findViewById(R.id.cancel);
        TextView dialogConfirm = dialogView.findViewById(R.id.confirm);
        etRename = dialogView.findViewById(R.id.et_fileRalme);
        ImageView ivClear = dialogView.findViewById(R.id.cancel_rename);
        dialogCancel.setOnClickListener(this);
        dialogConfirm.setOnClickListener(this);
        ivClear.setOnClickListener(this);

    }

    /**
     * listShow is emptied before LoadVideoCallback starts, so the load begins from an empty list.
     */
    private void getData(){
        listShow.clear();
        RxUtil.create(new LoadVideoCallback(this));
    }

    /**
     * A progress dialog with the delete message is shown before RecycleVideoCallback starts.
     */
    private void deleteVideo(){
        showDialog(getString(R.string.dialog_delete));
        RxUtil.create(new RecycleVideoCallback(this));
    }

    private void shareVideo(String path){
        Intent intent = new Intent();
        Uri uri = UriUtil.path2Uri(mContext,path);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM,uri);
        startActivity(Intent.createChooser(intent,"Share"));
    }

    /**
     * An empty name shows a toast and leaves the dialog open. TextUtils.isEmpty lets a name made
     * only of spaces through. Otherwise the dialog closes and RenameVideoCallback gets the name.
     */
    private void renameVideo(){
        String newName = etRename.getText().toString();
        if (TextUtils.isEmpty(newName)){
            ToastUtils.showShort(R.string.rename_hint2);
        }else {
            renameDialog.dismiss();
            showDialog(getString(R.string.dialog_rename));
            RxUtil.create(new RenameVideoCallback(this,newName));
        }
    }

    /**
     * Like deleteVideo, but with the copy message and VideoExportCallback.
     */
    private void copyVideo(){
        showDialog(getString(R.string.dialog_copy));
        RxUtil.create(new VideoExportCallback(this));
    }

    /**
     * Scans every valid item without stopping early, so when paths repeat, the last match's
     * parentPath wins. When no item matches, the initial empty string is what gets parsed.
     */
    private Uri getUri(String path){
        String uriString="";
        for(FileItem fileItem:albumAdapter.getValidData()){
            if (fileItem.path.equals(path)){
                uriString = fileItem.parentPath;
            }
        }
        return Uri.parse(uriString);
    }

    // Accessors used by the callback classes of this activity
    public static AlbumAdapter getAlbumAdapter(VideoActivity activity) {
        return activity.albumAdapter;
    }

    /**
     * Returns the selection list itself, so a caller that changes it changes the activity's
     * selection.
     */
    public static List<String> getListPath(VideoActivity activity) {
        return activity.listPath;
    }

    /**
     * Returns the live display list that getData empties.
     */
    public static List<FileItem> getListShow(VideoActivity activity) {
        return activity.listShow;
    }

    /**
     * Empty unless a search key was taken in the rl_search case.
     */
    public static String getSearchKeyText(VideoActivity activity) {
        return activity.searchKeyText;
    }

    /**
     * Lets a callback leave edit mode once its work is done.
     */
    public static void cancelEditOf(VideoActivity activity) {
        activity.cancelEdit();
    }

    /**
     * Lets a callback start a fresh load.
     */
    public static void getDataOf(VideoActivity activity) {
        activity.getData();
    }

    /**
     * Resolves a path to its item's parentPath as a Uri, through getUri.
     */
    public static Uri getUriForPath(VideoActivity activity, String path) {
        return activity.getUri(path);
    }


}
