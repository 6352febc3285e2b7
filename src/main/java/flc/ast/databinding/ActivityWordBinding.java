/*
 * Holds typed, final references to the views of the activity_word layout, so screen code uses them
 * directly. The abstract class extends ViewDataBinding, and a subclass passes every view to the
 * protected constructor, which assigns each field once. The binding observes no data and runs no
 * binding logic of its own.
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
 * Binding of layout {@code activity_word}: one field per bound view, in ascending order of the view ids.
 */
public abstract class ActivityWordBinding extends ViewDataBinding {

    public final StkRelativeLayout container;
    public final EditText etSearch;
    public final ImageView ivAddTo;
    public final ImageView ivBack;
    public final ImageView ivCopy;
    public final ImageView ivDelete;
    public final ImageView ivRename;
    /**
     * ivSearch, ivSearchClear and ivSearchConfirm are three distinct ImageViews, stored in the
     * order the constructor receives them.
     */
    public final ImageView ivSearch;
    public final ImageView ivSearchClear;
    public final ImageView ivSearchConfirm;
    public final ImageView ivShare;
    public final StkLinearLayout llAddTo;
    public final StkLinearLayout llBottom;
    public final StkLinearLayout llCopy;
    public final StkLinearLayout llDelete;
    public final StkLinearLayout llRename;
    public final StkLinearLayout llSearch;
    public final StkLinearLayout llShare;
    /**
     * llTitle and llEditTitle are declared StkRelativeLayout, so their ll prefix does not match
     * their type.
     */
    public final StkRelativeLayout llTitle;
    public final StkRelativeLayout llEditTitle;
    public final StkRecycleView rvWord;
    public final TextView tvSelectAll;
    public final TextView tvCancel;
    public final TextView tvWordNoData;
    /**
     * tvSearchCancel is a TextView, like tvCancel above it, and the two are separate views.
     */
    public final TextView tvSearchCancel;
    public final TextView tvSelectNum;

    /**
     * Assignment is positional, and long runs of one type let swapped arguments compile silently
     * while pointing fields at the wrong views.
     */
    protected ActivityWordBinding(DataBindingComponent _bindingComponent, View _root, StkRelativeLayout container,
            EditText etSearch, ImageView ivAddTo, ImageView ivBack, ImageView ivCopy, ImageView ivDelete,
            ImageView ivRename, ImageView ivSearch, ImageView ivSearchClear, ImageView ivSearchConfirm,
            ImageView ivShare, StkLinearLayout llAddTo, StkLinearLayout llBottom, StkLinearLayout llCopy,
            StkLinearLayout llDelete, StkLinearLayout llRename, StkLinearLayout llSearch, StkLinearLayout llShare,
            StkRelativeLayout llTitle, StkRelativeLayout llEditTitle, StkRecycleView rvWord, TextView tvSelectAll,
            TextView tvCancel, TextView tvWordNoData, TextView tvSearchCancel, TextView tvSelectNum) {
        // 0 observed local fields, so this binding registers no change tracking.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.etSearch = etSearch;
        this.ivAddTo = ivAddTo;
        this.ivBack = ivBack;
        this.ivCopy = ivCopy;
        this.ivDelete = ivDelete;
        this.ivRename = ivRename;
        this.ivSearch = ivSearch;
        this.ivSearchClear = ivSearchClear;
        this.ivSearchConfirm = ivSearchConfirm;
        this.ivShare = ivShare;
        this.llAddTo = llAddTo;
        this.llBottom = llBottom;
        this.llCopy = llCopy;
        this.llDelete = llDelete;
        this.llRename = llRename;
        this.llSearch = llSearch;
        this.llShare = llShare;
        this.llTitle = llTitle;
        this.llEditTitle = llEditTitle;
        this.rvWord = rvWord;
        this.tvSelectAll = tvSelectAll;
        this.tvCancel = tvCancel;
        this.tvWordNoData = tvWordNoData;
        this.tvSearchCancel = tvSearchCancel;
        this.tvSelectNum = tvSelectNum;
    }
}
