/*
 * Holds typed, final references to the views of the activity_zip layout, so screen code can use
 * them without searching by id. The abstract class extends ViewDataBinding, and a subclass
 * supplies each view through the protected constructor, which stores it once. No observable data
 * is tracked.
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
 * Binding of layout {@code activity_zip}: one field per bound view, in ascending order of the view ids.
 */
public abstract class ActivityZipBinding extends ViewDataBinding {

    public final StkRelativeLayout container;
    public final EditText etSearch;
    public final ImageView ivZipAdd;
    public final ImageView ivBack;
    public final ImageView ivZipCopy;
    public final ImageView ivZipDelete;
    public final ImageView ivZipRename;
    public final ImageView ivSearch;
    public final ImageView ivSearchDelete;
    /**
     * ivSearchDelete and ivSearchCancel are separate ImageViews, and both are distinct from the
     * ivSearchConfirm TextView below.
     */
    public final ImageView ivSearchCancel;
    public final ImageView ivZipShare;
    public final StkLinearLayout llZipAdd;
    public final StkLinearLayout llZipMenu;
    public final StkLinearLayout llZipCopy;
    public final StkLinearLayout llZipDelete;
    public final StkLinearLayout llZipRename;
    public final StkLinearLayout llSearch;
    public final StkLinearLayout llZipShare;
    /**
     * llTitle and llEditTitle are StkRelativeLayout, despite their prefix.
     */
    public final StkRelativeLayout llTitle;
    public final StkRelativeLayout llEditTitle;
    public final StkRecycleView rvZipList;
    public final TextView tvConfirm;
    public final TextView tvCancel;
    public final TextView tvZipNoData;
    /**
     * ivSearchConfirm is declared TextView, so TextView calls are the ones valid on it.
     */
    public final TextView ivSearchConfirm;
    public final TextView tvSelectCount;

    /**
     * The constructor takes 27 views by position in field order. Because same-typed parameters sit
     * side by side, a swapped pair compiles but misbinds.
     */
    protected ActivityZipBinding(DataBindingComponent _bindingComponent, View _root, StkRelativeLayout container,
            EditText etSearch, ImageView ivZipAdd, ImageView ivBack, ImageView ivZipCopy, ImageView ivZipDelete,
            ImageView ivZipRename, ImageView ivSearch, ImageView ivSearchDelete, ImageView ivSearchCancel,
            ImageView ivZipShare, StkLinearLayout llZipAdd, StkLinearLayout llZipMenu, StkLinearLayout llZipCopy,
            StkLinearLayout llZipDelete, StkLinearLayout llZipRename, StkLinearLayout llSearch,
            StkLinearLayout llZipShare, StkRelativeLayout llTitle, StkRelativeLayout llEditTitle,
            StkRecycleView rvZipList, TextView tvConfirm, TextView tvCancel, TextView tvZipNoData, TextView ivSearchConfirm,
            TextView tvSelectCount) {
        // A local field count of 0 means ViewDataBinding observes nothing for this binding.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.etSearch = etSearch;
        this.ivZipAdd = ivZipAdd;
        this.ivBack = ivBack;
        this.ivZipCopy = ivZipCopy;
        this.ivZipDelete = ivZipDelete;
        this.ivZipRename = ivZipRename;
        this.ivSearch = ivSearch;
        this.ivSearchDelete = ivSearchDelete;
        this.ivSearchCancel = ivSearchCancel;
        this.ivZipShare = ivZipShare;
        this.llZipAdd = llZipAdd;
        this.llZipMenu = llZipMenu;
        this.llZipCopy = llZipCopy;
        this.llZipDelete = llZipDelete;
        this.llZipRename = llZipRename;
        this.llSearch = llSearch;
        this.llZipShare = llZipShare;
        this.llTitle = llTitle;
        this.llEditTitle = llEditTitle;
        this.rvZipList = rvZipList;
        this.tvConfirm = tvConfirm;
        this.tvCancel = tvCancel;
        this.tvZipNoData = tvZipNoData;
        this.ivSearchConfirm = ivSearchConfirm;
        this.tvSelectCount = tvSelectCount;
    }
}
