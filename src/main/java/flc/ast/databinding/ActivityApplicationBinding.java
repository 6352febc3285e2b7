/*
 * Gives typed, final handles to the views of the application list layout. These are named for
 * search, title, list and empty-state text, and for attribute, delete, set, share and select-all
 * actions. The views arrive once through the constructor, so code reaches them as fields rather
 * than by id lookup.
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
 * Binding of layout {@code activity_application}: one field per bound view, in ascending order of the view ids.
 */
public abstract class ActivityApplicationBinding extends ViewDataBinding {

    public final StkRelativeLayout container;
    public final EditText etAppSearch;
    public final ImageView ivAppAttribute;
    public final ImageView ivAppBack;
    public final ImageView ivAppDelete;
    /**
     * tvAppSearch and tvAppCancel are ImageViews despite their prefix. tvAppBottomCancel,
     * tvAppNoData and tvAppSearchSubmit further down are TextViews.
     */
    public final ImageView tvAppSearch;
    public final ImageView ivAppSearchEmpty;
    public final ImageView tvAppCancel;
    public final ImageView ivAppSet;
    public final ImageView ivAppShare;
    public final ImageView ivAppTickAll;
    /**
     * Seven StkLinearLayout fields follow, one for each llAppFile name: attribute, delete, menu,
     * search, set, share and tick-all.
     */
    public final StkLinearLayout llAppFileAttribute;
    public final StkLinearLayout llAppFileDelete;
    public final StkLinearLayout llAppFileMenu;
    public final StkLinearLayout llAppFileSearch;
    public final StkLinearLayout llAppFileSet;
    public final StkLinearLayout llAppFileShare;
    public final StkLinearLayout llAppFileTickAll;
    public final StkRelativeLayout rlAppTitle;
    public final StkRecycleView rvAppList;
    public final TextView tvAppBottomCancel;
    public final TextView tvAppNoData;
    public final TextView tvAppSearchSubmit;

    /**
     * Arguments come in the same order as the fields. Adding or removing a view means changing the
     * parameter list, the assignments and every subclass call together, and since many views share
     * a type, a swapped pair would compile yet bind the wrong view.
     */
    protected ActivityApplicationBinding(DataBindingComponent _bindingComponent, View _root, StkRelativeLayout container,
            EditText etAppSearch, ImageView ivAppAttribute, ImageView ivAppBack, ImageView ivAppDelete, ImageView tvAppSearch, ImageView ivAppSearchEmpty, ImageView tvAppCancel, ImageView ivAppSet,
            ImageView ivAppShare, ImageView ivAppTickAll, StkLinearLayout llAppFileAttribute, StkLinearLayout llAppFileDelete, StkLinearLayout llAppFileMenu, StkLinearLayout llAppFileSearch,
            StkLinearLayout llAppFileSet, StkLinearLayout llAppFileShare, StkLinearLayout llAppFileTickAll, StkRelativeLayout rlAppTitle, StkRecycleView rvAppList, TextView tvAppBottomCancel,
            TextView tvAppNoData, TextView tvAppSearchSubmit) {
        // Zero observable local fields: the binding watches no variables and only holds views.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.etAppSearch = etAppSearch;
        this.ivAppAttribute = ivAppAttribute;
        this.ivAppBack = ivAppBack;
        this.ivAppDelete = ivAppDelete;
        this.tvAppSearch = tvAppSearch;
        this.ivAppSearchEmpty = ivAppSearchEmpty;
        this.tvAppCancel = tvAppCancel;
        this.ivAppSet = ivAppSet;
        this.ivAppShare = ivAppShare;
        this.ivAppTickAll = ivAppTickAll;
        this.llAppFileAttribute = llAppFileAttribute;
        this.llAppFileDelete = llAppFileDelete;
        this.llAppFileMenu = llAppFileMenu;
        this.llAppFileSearch = llAppFileSearch;
        this.llAppFileSet = llAppFileSet;
        this.llAppFileShare = llAppFileShare;
        this.llAppFileTickAll = llAppFileTickAll;
        this.rlAppTitle = rlAppTitle;
        this.rvAppList = rvAppList;
        this.tvAppBottomCancel = tvAppBottomCancel;
        this.tvAppNoData = tvAppNoData;
        this.tvAppSearchSubmit = tvAppSearchSubmit;
    }
}
