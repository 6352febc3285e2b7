/*
 * Gives typed, final handles to the views of the download layout. These include a search bar, a
 * normal and an edit title layout, and the file list with its empty text and selection count.
 * There is also a bottom row named for add, copy, delete, rename and share. The constructor stores
 * each view once, so code uses fields in place of id lookup.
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
 * Binding of layout {@code activity_download}: one field per bound view, in ascending order of the view ids.
 */
public abstract class ActivityDownloadBinding extends ViewDataBinding {

    public final StkRelativeLayout container;
    public final EditText etDownSearch;
    public final ImageView ivDownAdd;
    public final ImageView ivDownBack;
    public final ImageView ivDownCopy;
    public final ImageView ivDownDelete;
    public final ImageView ivDownRename;
    /**
     * searchView, imageClear and imageCancelEdit are ImageViews, though their names drop the iv
     * prefix used around them.
     */
    public final ImageView searchView;
    public final ImageView imageClear;
    public final ImageView imageCancelEdit;
    public final ImageView ivDownShare;
    /**
     * tvAdd, tvCopy, tvDelete, tvRename and tvShare are StkLinearLayouts, not TextViews, so
     * TextView methods such as setText are not available on them.
     */
    public final StkLinearLayout tvAdd;
    public final StkLinearLayout llDownBottom;
    public final StkLinearLayout tvCopy;
    public final StkLinearLayout tvDelete;
    public final StkLinearLayout tvRename;
    public final StkLinearLayout llDownSearch;
    public final StkLinearLayout tvShare;
    public final StkRelativeLayout rlDownTitle;
    public final StkRelativeLayout rlDownTitleEdit;
    public final StkRecycleView rvDownList;
    /**
     * layoutSelect and imageSearch are TextViews, despite names that point to a layout and an
     * image.
     */
    public final TextView layoutSelect;
    public final TextView tvDownCancel;
    public final TextView tvDownNoData;
    public final TextView imageSearch;
    public final TextView tvDownSelectNum;

    /**
     * The 26 views come in field order after the component and root. Several share a type, so
     * swapping two arguments would compile yet bind the wrong view.
     */
    protected ActivityDownloadBinding(DataBindingComponent _bindingComponent, View _root, StkRelativeLayout container,
            EditText etDownSearch, ImageView ivDownAdd, ImageView ivDownBack, ImageView ivDownCopy, ImageView ivDownDelete, ImageView ivDownRename, ImageView searchView, ImageView imageClear,
            ImageView imageCancelEdit, ImageView ivDownShare, StkLinearLayout tvAdd, StkLinearLayout llDownBottom, StkLinearLayout tvCopy, StkLinearLayout tvDelete,
            StkLinearLayout tvRename, StkLinearLayout llDownSearch, StkLinearLayout tvShare, StkRelativeLayout rlDownTitle, StkRelativeLayout rlDownTitleEdit,
            StkRecycleView rvDownList, TextView layoutSelect, TextView tvDownCancel, TextView tvDownNoData, TextView imageSearch, TextView tvDownSelectNum) {
        // Zero observable local fields, so the binding only holds views and tracks no variables.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.etDownSearch = etDownSearch;
        this.ivDownAdd = ivDownAdd;
        this.ivDownBack = ivDownBack;
        this.ivDownCopy = ivDownCopy;
        this.ivDownDelete = ivDownDelete;
        this.ivDownRename = ivDownRename;
        this.searchView = searchView;
        this.imageClear = imageClear;
        this.imageCancelEdit = imageCancelEdit;
        this.ivDownShare = ivDownShare;
        this.tvAdd = tvAdd;
        this.llDownBottom = llDownBottom;
        this.tvCopy = tvCopy;
        this.tvDelete = tvDelete;
        this.tvRename = tvRename;
        this.llDownSearch = llDownSearch;
        this.tvShare = tvShare;
        this.rlDownTitle = rlDownTitle;
        this.rlDownTitleEdit = rlDownTitleEdit;
        this.rvDownList = rvDownList;
        this.layoutSelect = layoutSelect;
        this.tvDownCancel = tvDownCancel;
        this.tvDownNoData = tvDownNoData;
        this.imageSearch = imageSearch;
        this.tvDownSelectNum = tvDownSelectNum;
    }
}
