/*
 * Holds typed references to the views of the activity_last_file layout, so callers reach them
 * without lookups by id. The class is abstract and extends the data-binding ViewDataBinding. A
 * subclass hands each view to the protected constructor, which stores it once. No observable data
 * is tracked, so the class carries only views.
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
 * Binding of layout {@code activity_last_file}: one field per bound view, in ascending order of the view ids.
 */
public abstract class ActivityLastFileBinding extends ViewDataBinding {

    /**
     * Each field is final, so a view reference is set once in the constructor and can never be
     * reassigned afterwards.
     */
    public final StkRelativeLayout container;
    public final EditText etSearch;
    public final ImageView ivPlus;
    public final ImageView ivBack;
    public final ImageView ivCopy;
    public final ImageView ivDelete;
    public final ImageView ivRename;
    public final ImageView ivSearch;
    public final ImageView ivInputDel;
    public final ImageView ivTitleCancel;
    public final ImageView ivShare;
    /**
     * The prefix does not decide the type: rlPlus, rlCopy, rlDelete, rlRename and rlShare are
     * declared StkLinearLayout, and code using them must go by that declared type.
     */
    public final StkLinearLayout rlPlus;
    public final StkLinearLayout llBottom;
    public final StkLinearLayout rlCopy;
    public final StkLinearLayout rlDelete;
    public final StkLinearLayout rlRename;
    public final StkLinearLayout llSearch;
    public final StkLinearLayout rlShare;
    public final StkRelativeLayout rlTitle;
    public final StkRelativeLayout rlEditTitle;
    public final StkRecycleView rvFile;
    /**
     * Likewise llEmpty and ivSearchBtn are TextView fields, so TextView calls apply to them and
     * ImageView calls do not.
     */
    public final TextView tvSelect;
    public final TextView tvCancel;
    public final TextView llEmpty;
    public final TextView ivSearchBtn;
    public final TextView tvSelCount;

    /**
     * Arguments map to fields by position, not by name. Many neighbours share a type, so swapping
     * two ImageView or StkLinearLayout arguments still compiles but binds the wrong views.
     */
    protected ActivityLastFileBinding(DataBindingComponent _bindingComponent, View _root, StkRelativeLayout container,
            EditText etSearch, ImageView ivPlus, ImageView ivBack, ImageView ivCopy, ImageView ivDelete,
            ImageView ivRename, ImageView ivSearch, ImageView ivInputDel, ImageView ivTitleCancel, ImageView ivShare,
            StkLinearLayout rlPlus, StkLinearLayout llBottom, StkLinearLayout rlCopy, StkLinearLayout rlDelete,
            StkLinearLayout rlRename, StkLinearLayout llSearch, StkLinearLayout rlShare, StkRelativeLayout rlTitle,
            StkRelativeLayout rlEditTitle, StkRecycleView rvFile, TextView tvSelect, TextView tvCancel,
            TextView llEmpty, TextView ivSearchBtn, TextView tvSelCount) {
        // The third ViewDataBinding argument is the number of observed local fields; 0 registers
        // none, so no change tracking is set up.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.etSearch = etSearch;
        this.ivPlus = ivPlus;
        this.ivBack = ivBack;
        this.ivCopy = ivCopy;
        this.ivDelete = ivDelete;
        this.ivRename = ivRename;
        this.ivSearch = ivSearch;
        this.ivInputDel = ivInputDel;
        this.ivTitleCancel = ivTitleCancel;
        this.ivShare = ivShare;
        this.rlPlus = rlPlus;
        this.llBottom = llBottom;
        this.rlCopy = rlCopy;
        this.rlDelete = rlDelete;
        this.rlRename = rlRename;
        this.llSearch = llSearch;
        this.rlShare = rlShare;
        this.rlTitle = rlTitle;
        this.rlEditTitle = rlEditTitle;
        this.rvFile = rvFile;
        this.tvSelect = tvSelect;
        this.tvCancel = tvCancel;
        this.llEmpty = llEmpty;
        this.ivSearchBtn = ivSearchBtn;
        this.tvSelCount = tvSelCount;
    }
}
