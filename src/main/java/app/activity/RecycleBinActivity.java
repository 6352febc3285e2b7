/*
 * Shows the files held in an app-private recycle-bin folder and lets the user search them, select
 * some or all, and restore or permanently delete the selection. initData asks for storage
 * permissions and passes the activity to RecycleBinPermissionCallback. Loading runs through
 * RecycleBinLoader and deletion through DeleteFromRecycleBinCallback, both started with RxUtil;
 * these classes reach the activity's state through the static accessors at the end. Selection
 * state is shared across the handlers: isEdit gates selection mode, listPath holds the chosen
 * paths and isAll mirrors whether every valid item is chosen. Restore reads type labels stored
 * with SPUtil to pick where each file is copied back, then deletes the bin copies.
 */
package app.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivityRecycleBinBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;
import model.FileItem;
import model.TypeLabel;

/**
 * The activity itself is the click and adapter listener, so the view id switches in the two
 * callbacks below route every event.
 */
public class RecycleBinActivity extends BaseAc<ActivityRecycleBinBinding> {

    /**
     * Recycle bin folder named myRecycleBin under the base path from PathUtils.getInternalAppFilesPath().
     */
    private String myFilePath = PathUtils.getInternalAppFilesPath()+"/myRecycleBin";
    /**
     * Its getValidData() supplies the item count used by the counter, select-all and cancelEdit.
     */
    private AlbumAdapter albumAdapter;
    private List<FileItem> listShow=new ArrayList<>();

    /**
     * True while selection mode is shown; a row tap enters the mode only when false, and a
     * selection-image tap toggles an item only when true.
     */
    private boolean isEdit=false;
    /**
     * Flipped by the select-all control and recomputed by updateSelectionUi after each single
     * toggle.
     */
    private boolean isAll=false;
    /**
     * Holds the paths of selected items and must stay in step with each item's selected flag,
     * which updateSelectionUi compares against the valid data count.
     */
    private List<String> listPath=new ArrayList<>();

    /**
     * Set only when the search icon is pressed, not while the user types, and reset to empty on
     * cancel; the loader can read it through getSearchKeyText.
     */
    private String searchKeyText="";

    @Override
    public int onCreate() {
        return R.layout.activity_recycle_bin;
    }

    @Override
    public void initView() {
        //统计
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        // The back button goes through DispatchClickListener with this activity and 8, unlike the
        // other views, which use this activity directly.
        mDataBinding.ivBinBack.setOnClickListener(new DispatchClickListener(this, 8));
        mDataBinding.imgCancel.setOnClickListener(this);
        mDataBinding.ivBinSearch.setOnClickListener(this);
        mDataBinding.imgSearch.setOnClickListener(this);
        mDataBinding.ivRestore.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
        // These three views are looked up by id rather than through mDataBinding.
        findViewById(R.id.clContentSel).setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);
        findViewById(R.id.imgSearchClear).setOnClickListener(this);
        mDataBinding.rvBinList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        albumAdapter=new AlbumAdapter();
        mDataBinding.rvBinList.setAdapter(albumAdapter);
        // The switch in onItemClickCallback tells these two ids apart: the selection image toggles
        // an item and the row starts selection mode.
        albumAdapter.addChildClickViewIds(R.id.ivItemSelImg,R.id.clItem);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // Nothing is loaded directly here; the permission request carries on through its callback.
        getPermission();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A row tap outside edit mode enters it, a selection-image tap inside edit mode toggles
        // that item, and every other combination does nothing.
        switch (view.getId()){
            case R.id.ivItemSelImg:
                if(isEdit){
                    if(albumAdapter.getItem(position).selected){
                        albumAdapter.getItem(position).selected=false;
                        listPath.remove(albumAdapter.getItem(position).path);
                    }else {
                        albumAdapter.getItem(position).selected=true;
                        listPath.add(albumAdapter.getItem(position).path);
                    }
                    // Only the toggled row is redrawn; counter and button state are refreshed by
                    // updateSelectionUi.
                    albumAdapter.notifyItemChanged(position);
                    updateSelectionUi();
                }
                break;
            case R.id.clItem:
                if(!isEdit) {
                    isEdit = true;
                    albumAdapter.selectMode = true;
                    // A full refresh is needed because selectMode changes how every row is drawn,
                    // not just the tapped one.
                    albumAdapter.notifyDataSetChanged();

                    // The counter restarts at zero and restore and delete stay disabled until
                    // updateSelectionUi sees a selection.
                    mDataBinding.tvBinSelectNum.setText("0/" + albumAdapter.getValidData().size());

                    mDataBinding.rlBinTitle.setVisibility(View.GONE);
                    mDataBinding.rlBinTitleEdit.setVisibility(View.VISIBLE);
                    mDataBinding.llBinBottom.setVisibility(View.VISIBLE);
                    mDataBinding.llBinSearch.setVisibility(View.GONE);

                    mDataBinding.ivBinRecover.setImageResource(R.drawable.ic_restore_unclick);
                    mDataBinding.ivBinRemove.setImageResource(R.drawable.ic_delete_unclick);
                    mDataBinding.ivRestore.setEnabled(false);
                    mDataBinding.ivDelete.setEnabled(false);
                }
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.ivBinSearch:
                mDataBinding.rlBinTitle.setVisibility(View.GONE);
                mDataBinding.llBinSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.imgCancel:
                mDataBinding.rlBinTitle.setVisibility(View.VISIBLE);
                mDataBinding.llBinSearch.setVisibility(View.GONE);
                searchKeyText="";
                mDataBinding.etBinSearch.setText("");
                // The selection is reset before the list is rebuilt, so no stale selected flags or
                // paths survive the reload.
                cancelEdit();
                getData();
                break;
            case R.id.clContentSel:
                // Example with 3 valid items and 1 selected: isAll goes false to true, listPath is
                // cleared and refilled with all 3 paths, and the counter reads 3/3.
                isAll=!isAll;

                // Clearing first keeps already-selected paths from being added twice when
                // everything is selected.
                listPath.clear();
                for (FileItem fileItem : albumAdapter.getValidData()) {
                    fileItem.selected=isAll;
                    if(isAll){
                        listPath.add(fileItem.path);
                    }
                }

                mDataBinding.tvBinAll.setText(isAll?R.string.selected:R.string.unselected);
                albumAdapter.notifyDataSetChanged();
                updateSelectionUi();
                break;
            case R.id.tvCancel:
                cancelEdit();
                getData();
                break;
            case R.id.imgSearchClear:
                mDataBinding.etBinSearch.setText("");
                break;
            case R.id.imgSearch:
                searchKeyText=mDataBinding.etBinSearch.getText().toString();
                getData();
                break;
            case R.id.ivRestore:
                restoreSelected();
                break;
            case R.id.ivDelete:
                deleteSelected();
                break;

        }
    }

    /**
     * Resets selection on the valid items only, clears listPath and isAll, and swaps back to the
     * normal title; the search bar's visibility is left as it is.
     */
    private void cancelEdit(){
        listPath.clear();
        isAll=false;
        for (FileItem fileItem : albumAdapter.getValidData()) {
            fileItem.selected=false;
        }
        mDataBinding.tvBinAll.setText(R.string.unselected);
        isEdit=false;
        albumAdapter.selectMode=false;
        albumAdapter.notifyDataSetChanged();

        mDataBinding.rlBinTitle.setVisibility(View.VISIBLE);
        mDataBinding.rlBinTitleEdit.setVisibility(View.GONE);
        mDataBinding.llBinBottom.setVisibility(View.GONE);
    }

    private void deleteSelected(){
        // The progress dialog is shown before the background work starts;
        // DeleteFromRecycleBinCallback receives the activity and can reach listPath through
        // getListPath.
        showDialog(getString(R.string.clear_restore_bin));
        RxUtil.create(new DeleteFromRecycleBinCallback(this));
    }

    private void restoreSelected(){
        // Each stored TypeLabel pairs a bin path (label) with a type code (labelResId) from 1 to
        // 7; every label is compared with every selected path, and only an exact path match is
        // copied.
        List<TypeLabel> typeLabels = SPUtil.getObject(mContext, new TypeToken<List<TypeLabel>>(){}.getType());
        // Paths whose copy back failed; they stay in the bin.
        List<String> kept = new ArrayList<>();
        if (typeLabels != null) {
            if(typeLabels.size()>0) {
                for (int i = 0; i < typeLabels.size(); i++) {
                    for (int j = 0; j < listPath.size(); j++) {
                        if (listPath.get(j).equals(typeLabels.get(i).label)) {
                            //获取对应类型重新复制到外部存储
                            switch (typeLabels.get(i).labelResId) {
                                case 1://照片
                                    FileP2pUtil.copyPrivateImgToPublic(mContext, listPath.get(j));
                                    break;
                                case 2://视频
                                    FileP2pUtil.copyPrivateVideoToPublic(mContext, listPath.get(j));
                                    break;
                                case 3://文档
                                    // Codes 3, 5 and 6 go through restoreFile, and a failed copy
                                    // keeps the file in the bin; for codes 1, 2 and 4 nothing is
                                    // added to kept.
                                    if (!restoreFile(listPath.get(j), "/myWord")) {
                                        kept.add(listPath.get(j));
                                    }
                                    break;
                                case 4://音频
                                    FileP2pUtil.copyPrivateAudioToPublic(mContext, listPath.get(j));
                                    break;
                                case 5://压缩包
                                    if (!restoreFile(listPath.get(j), "/myZip")) {
                                        kept.add(listPath.get(j));
                                    }
                                    break;
                                case 6://下载文件
                                    if (!restoreFile(listPath.get(j), "/myDownload")) {
                                        kept.add(listPath.get(j));
                                    }
                                    break;
                                case 7:
                                    // Code 7 copies into the internal myFile folder under the same
                                    // file name, not to a generated path.
                                    if (!FileUtils.copy(FileUtils.getFileByPath(listPath.get(j))
                                            , FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/myFile/" + FileUtils.getFileName(listPath.get(j))))) {
                                        kept.add(listPath.get(j));
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        }
        // This runs after all copies so each copy still reads its source; every selected path
        // reaches it, including paths with no matching label, unless its copy back failed.
        for (int i = 0; i < listPath.size(); i++) {
            if (!kept.contains(listPath.get(i))) {
                FileUtils.delete(listPath.get(i));//删除私有目录中的数据
            }
        }
        dismissDialog();
        cancelEdit();
        getData();
    }

    /**
     * Copies the bin file to a path that FileUtil.generateFilePath builds from targetDir and the
     * source's suffix; a false result makes restoreSelected keep the source in the bin.
     */
    private boolean restoreFile(String path,String targetDir){
        return FileUtils.copy(path
                ,FileUtil.generateFilePath(targetDir,FileItem.suffixOf(path)));
    }

    private void getPermission() {
        // The requested permissions are custom stark.* names; the description string is passed
        // along with the request, and the callback holds the activity.
        StkPermissionHelper
                .permission("stark.permission.ACCESS_AUDIO","stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.store_permission_content))
                .callback(new RecycleBinPermissionCallback(this))
                .request();
    }

    private void getData() {
        // listShow is emptied right away, before RecycleBinLoader runs, so it stays empty until
        // the loader refills it through getListShow.
        listShow.clear();
        RxUtil.create(new RecycleBinLoader(this));
    }

    private void updateSelectionUi(){
        // Example: 2 of 5 selected gives the unselected label, isAll false, counter 2/5 and
        // enabled buttons; with no valid items and no selection, 0 equals 0, so the label shows
        // selected.
        if(listPath.size()==albumAdapter.getValidData().size()){
            mDataBinding.tvBinAll.setText(R.string.selected);
            isAll=true;
        }else {
            mDataBinding.tvBinAll.setText(R.string.unselected);
            isAll=false;
        }

        mDataBinding.tvBinSelectNum.setText(listPath.size()+"/"+albumAdapter.getValidData().size());

        // Restore and delete are enabled only while at least one path is selected, matching the
        // disabled state set on entering edit mode.
        if(listPath.size()==0){
            mDataBinding.ivBinRecover.setImageResource(R.drawable.ic_restore_unclick);
            mDataBinding.ivBinRemove.setImageResource(R.drawable.ic_delete_unclick);
            mDataBinding.ivRestore.setEnabled(false);
            mDataBinding.ivDelete.setEnabled(false);
        }else {
            mDataBinding.ivBinRecover.setImageResource(R.drawable.ic_restore);
            mDataBinding.ivBinRemove.setImageResource(R.drawable.ic_delete);
            mDataBinding.ivRestore.setEnabled(true);
            mDataBinding.ivDelete.setEnabled(true);
        }
    }

    // Accessors used by the callback classes of this activity
    public static AlbumAdapter getAlbumAdapter(RecycleBinActivity activity) {
        return activity.albumAdapter;
    }

    public static List<String> getListPath(RecycleBinActivity activity) {
        return activity.listPath;
    }

    public static List<FileItem> getListShow(RecycleBinActivity activity) {
        return activity.listShow;
    }

    /**
     * Exposes the recycle-bin folder path built from the internal app files path.
     */
    public static String getMyFilePath(RecycleBinActivity activity) {
        return activity.myFilePath;
    }

    public static String getSearchKeyText(RecycleBinActivity activity) {
        return activity.searchKeyText;
    }

    /**
     * Lets the callback classes reset selection mode from outside the activity.
     */
    public static void cancelEditOf(RecycleBinActivity activity) {
        activity.cancelEdit();
    }

    /**
     * Lets the callback classes start a reload, which clears listShow first.
     */
    public static void getDataOf(RecycleBinActivity activity) {
        activity.getData();
    }

}
