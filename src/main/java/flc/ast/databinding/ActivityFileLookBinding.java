/*
 * Gives typed, final handles to the views of the file-look layout. These include a search bar, a
 * normal and an edit title layout, the file list with its empty text, selection count and title,
 * and a bottom row named for copy, recycle, rename and share. Unlike the other bindings here it
 * has no container field, so the constructor's view list starts with etFileSearch.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding of layout {@code activity_file_look}: one field per bound view, in ascending order of the view ids.
 */
public abstract class ActivityFileLookBinding extends ViewDataBinding {

    public final EditText etFileSearch;
    public final ImageView ivFileAdd;
    public final ImageView ivFileBack;
    public final ImageView ivFileCopy;
    public final ImageView ivFileDelete;
    public final ImageView ivFileRename;
    /**
     * lySearch, lySearchCancel and lySearchClose are ImageViews, even though other ly fields below
     * are StkLinearLayouts.
     */
    public final ImageView lySearch;
    public final ImageView lySearchCancel;
    public final ImageView lySearchClose;
    public final ImageView ivFileShare;
    /**
     * lySelect, lyCopy, lyRecycle, lyRename and lyShare are StkLinearLayouts, with llFileBottom
     * and llFileSearch placed among them.
     */
    public final StkLinearLayout lySelect;
    public final StkLinearLayout llFileBottom;
    public final StkLinearLayout lyCopy;
    public final StkLinearLayout lyRecycle;
    public final StkLinearLayout lyRename;
    public final StkLinearLayout llFileSearch;
    public final StkLinearLayout lyShare;
    public final StkRelativeLayout rlFileTitle;
    public final StkRelativeLayout rlFileTitleEdit;
    public final StkRecycleView rvFileList;
    /**
     * lyAll, lyEditFinish and lySearchConfirm are TextViews, so code that treats an ly field as a
     * layout must check its declared type first.
     */
    public final TextView lyAll;
    public final TextView lyEditFinish;
    public final TextView tvFileNoData;
    public final TextView lySearchConfirm;
    public final TextView tvFileSelectNum;
    public final TextView tvFileTitle;

    /**
     * Takes the 26 views in field order after the component and root. Several share a type, so a
     * swapped pair compiles but binds the wrong view.
     */
    protected ActivityFileLookBinding(DataBindingComponent _bindingComponent, View _root, EditText etFileSearch, ImageView ivFileAdd,
            ImageView ivFileBack, ImageView ivFileCopy, ImageView ivFileDelete, ImageView ivFileRename, ImageView lySearch, ImageView lySearchCancel, ImageView lySearchClose, ImageView ivFileShare,
            StkLinearLayout lySelect, StkLinearLayout llFileBottom, StkLinearLayout lyCopy, StkLinearLayout lyRecycle, StkLinearLayout lyRename,
            StkLinearLayout llFileSearch, StkLinearLayout lyShare, StkRelativeLayout rlFileTitle, StkRelativeLayout rlFileTitleEdit, StkRecycleView rvFileList,
            TextView lyAll, TextView lyEditFinish, TextView tvFileNoData, TextView lySearchConfirm, TextView tvFileSelectNum, TextView tvFileTitle) {
        // Zero observable local fields: no variables are tracked, only views held.
        super(_bindingComponent, _root, 0);
        this.etFileSearch = etFileSearch;
        this.ivFileAdd = ivFileAdd;
        this.ivFileBack = ivFileBack;
        this.ivFileCopy = ivFileCopy;
        this.ivFileDelete = ivFileDelete;
        this.ivFileRename = ivFileRename;
        this.lySearch = lySearch;
        this.lySearchCancel = lySearchCancel;
        this.lySearchClose = lySearchClose;
        this.ivFileShare = ivFileShare;
        this.lySelect = lySelect;
        this.llFileBottom = llFileBottom;
        this.lyCopy = lyCopy;
        this.lyRecycle = lyRecycle;
        this.lyRename = lyRename;
        this.llFileSearch = llFileSearch;
        this.lyShare = lyShare;
        this.rlFileTitle = rlFileTitle;
        this.rlFileTitleEdit = rlFileTitleEdit;
        this.rvFileList = rvFileList;
        this.lyAll = lyAll;
        this.lyEditFinish = lyEditFinish;
        this.tvFileNoData = tvFileNoData;
        this.lySearchConfirm = lySearchConfirm;
        this.tvFileSelectNum = tvFileSelectNum;
        this.tvFileTitle = tvFileTitle;
    }
}
