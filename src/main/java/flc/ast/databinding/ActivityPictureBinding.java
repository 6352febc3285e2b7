/*
 * Holds typed, final references to the views of the activity_picture layout, so screen code can
 * use them without searching by id. The abstract class extends ViewDataBinding, and a subclass
 * passes each view to the protected constructor, which stores it once. The binding observes no
 * data, so it serves only as a holder of views.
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
 * Binding of layout {@code activity_picture}: one field per bound view, in ascending order of the view ids.
 */
public abstract class ActivityPictureBinding extends ViewDataBinding {

    /**
     * rootView is its own field, set from its own argument, apart from the _root view handed to
     * the superclass.
     */
    public final StkRelativeLayout rootView;
    public final EditText etSearch;
    public final ImageView ivAddTo;
    public final ImageView ivBack;
    public final ImageView ivCopy;
    public final ImageView ivDelete;
    public final ImageView ivRename;
    public final ImageView ivSearchOpen;
    public final ImageView ivSearchClear;
    public final ImageView ivCancelSearch;
    public final ImageView ivSelectAll;
    public final StkLinearLayout llAddTo;
    public final StkLinearLayout llBottomEdit;
    public final StkLinearLayout llCopy;
    public final StkLinearLayout llDelete;
    public final StkLinearLayout llRename;
    public final StkLinearLayout llSearchBar;
    public final StkLinearLayout llShare;
    /**
     * llNormalTitle and llEditTitle are declared StkRelativeLayout, so the declared type, not the
     * ll prefix, decides which methods apply.
     */
    public final StkRelativeLayout llNormalTitle;
    public final StkRelativeLayout llEditTitle;
    public final StkRecycleView rvList;
    public final TextView tvSelectAll;
    public final TextView tvCancelEdit;
    public final TextView tvPicNoData;
    /**
     * ivSearchGo is a TextView, so TextView calls are the ones that compile for it.
     */
    public final TextView ivSearchGo;
    public final TextView tvCount;

    /**
     * Arguments are assigned by position. Several runs of same-typed parameters, such as the nine
     * ImageViews, let a swapped pair compile unnoticed while binding the wrong views.
     */
    protected ActivityPictureBinding(DataBindingComponent _bindingComponent, View _root, StkRelativeLayout rootView,
            EditText etSearch, ImageView ivAddTo, ImageView ivBack, ImageView ivCopy, ImageView ivDelete,
            ImageView ivRename, ImageView ivSearchOpen, ImageView ivSearchClear, ImageView ivCancelSearch,
            ImageView ivSelectAll, StkLinearLayout llAddTo, StkLinearLayout llBottomEdit, StkLinearLayout llCopy,
            StkLinearLayout llDelete, StkLinearLayout llRename, StkLinearLayout llSearchBar, StkLinearLayout llShare,
            StkRelativeLayout llNormalTitle, StkRelativeLayout llEditTitle, StkRecycleView rvList,
            TextView tvSelectAll, TextView tvCancelEdit, TextView tvPicNoData, TextView ivSearchGo, TextView tvCount) {
        // The 0 tells ViewDataBinding there are no observed local fields, so no listeners for
        // observable data are created.
        super(_bindingComponent, _root, 0);
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivAddTo = ivAddTo;
        this.ivBack = ivBack;
        this.ivCopy = ivCopy;
        this.ivDelete = ivDelete;
        this.ivRename = ivRename;
        this.ivSearchOpen = ivSearchOpen;
        this.ivSearchClear = ivSearchClear;
        this.ivCancelSearch = ivCancelSearch;
        this.ivSelectAll = ivSelectAll;
        this.llAddTo = llAddTo;
        this.llBottomEdit = llBottomEdit;
        this.llCopy = llCopy;
        this.llDelete = llDelete;
        this.llRename = llRename;
        this.llSearchBar = llSearchBar;
        this.llShare = llShare;
        this.llNormalTitle = llNormalTitle;
        this.llEditTitle = llEditTitle;
        this.rvList = rvList;
        this.tvSelectAll = tvSelectAll;
        this.tvCancelEdit = tvCancelEdit;
        this.tvPicNoData = tvPicNoData;
        this.ivSearchGo = ivSearchGo;
        this.tvCount = tvCount;
    }
}
