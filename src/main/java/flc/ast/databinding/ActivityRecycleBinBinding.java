/*
 * Holds typed, final references to the views of the activity_recycle_bin layout for direct use by
 * the screen. The abstract class extends ViewDataBinding, and a subclass supplies every view
 * through the protected constructor, which stores each one once. No observable data is tracked.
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
 * Binding of layout {@code activity_recycle_bin}: one field per bound view, in ascending order of the view ids.
 */
public abstract class ActivityRecycleBinBinding extends ViewDataBinding {

    public final StkRelativeLayout container;
    public final EditText etBinSearch;
    public final ImageView ivBinBack;
    public final ImageView ivBinRecover;
    public final ImageView ivBinRemove;
    public final ImageView ivBinSearch;
    /**
     * imgCancel is an ImageView; imgSearch further down is a TextView, so the shared prefix says
     * nothing about the type.
     */
    public final ImageView imgCancel;
    public final StkLinearLayout llBinBottom;
    /**
     * ivRestore and ivDelete are StkLinearLayout containers, not ImageViews.
     */
    public final StkLinearLayout ivRestore;
    public final StkLinearLayout ivDelete;
    public final StkLinearLayout llBinSearch;
    public final StkRelativeLayout rlBinTitle;
    public final StkRelativeLayout rlBinTitleEdit;
    public final StkRecycleView rvBinList;
    public final TextView tvBinAll;
    public final TextView tvBinNoData;
    public final TextView imgSearch;
    public final TextView tvBinSelectNum;

    /**
     * Eighteen views are taken in field order, and binding is positional. Swapping two arguments
     * of the same type compiles yet attaches a field to the wrong view.
     */
    protected ActivityRecycleBinBinding(DataBindingComponent _bindingComponent, View _root, StkRelativeLayout container,
            EditText etBinSearch, ImageView ivBinBack, ImageView ivBinRecover, ImageView ivBinRemove, ImageView ivBinSearch, ImageView imgCancel, StkLinearLayout llBinBottom,
            StkLinearLayout ivRestore, StkLinearLayout ivDelete, StkLinearLayout llBinSearch, StkRelativeLayout rlBinTitle, StkRelativeLayout rlBinTitleEdit,
            StkRecycleView rvBinList, TextView tvBinAll, TextView tvBinNoData, TextView imgSearch, TextView tvBinSelectNum) {
        // A local field count of 0 means this binding observes no fields for changes.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.etBinSearch = etBinSearch;
        this.ivBinBack = ivBinBack;
        this.ivBinRecover = ivBinRecover;
        this.ivBinRemove = ivBinRemove;
        this.ivBinSearch = ivBinSearch;
        this.imgCancel = imgCancel;
        this.llBinBottom = llBinBottom;
        this.ivRestore = ivRestore;
        this.ivDelete = ivDelete;
        this.llBinSearch = llBinSearch;
        this.rlBinTitle = rlBinTitle;
        this.rlBinTitleEdit = rlBinTitleEdit;
        this.rvBinList = rvBinList;
        this.tvBinAll = tvBinAll;
        this.tvBinNoData = tvBinNoData;
        this.imgSearch = imgSearch;
        this.tvBinSelectNum = tvBinSelectNum;
    }
}
