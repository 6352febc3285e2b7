/*
 * Holds typed, final references to the views of the activity_video layout, so screen code can
 * reach them without lookups. The abstract class extends ViewDataBinding, and a subclass passes
 * each view to the protected constructor, which stores it once. Nothing is observed, so the class
 * only carries views.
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
 * Binding of layout {@code activity_video}: one field per bound view, in ascending order of the view ids.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {

    public final StkRelativeLayout container;
    public final EditText etSearch;
    public final ImageView ivAddMusic;
    public final ImageView ivBack;
    public final ImageView ivCopy;
    public final ImageView ivDelete;
    public final ImageView ivRename;
    /**
     * llSearch, imgSearch and tvCancelSearch are all ImageView fields, so their prefixes do not
     * reflect their declared type.
     */
    public final ImageView llSearch;
    public final ImageView imgSearch;
    public final ImageView tvCancelSearch;
    public final ImageView ivShare;
    public final StkLinearLayout llAddMusic;
    public final StkLinearLayout llBottomMenu;
    public final StkLinearLayout llCopy;
    public final StkLinearLayout llDelete;
    public final StkLinearLayout llRename;
    public final StkLinearLayout llSearchBar;
    public final StkLinearLayout llShare;
    /**
     * llTitle and llEditTitle are declared StkRelativeLayout.
     */
    public final StkRelativeLayout llTitle;
    public final StkRelativeLayout llEditTitle;
    public final StkRecycleView rvVideo;
    public final TextView tvSelectAll;
    /**
     * llCancel and rlSearch further down are TextViews, so TextView calls are the ones valid on
     * them.
     */
    public final TextView llCancel;
    public final TextView tvVideoNoData;
    public final TextView rlSearch;
    public final TextView tvSelectCount;

    /**
     * Views are matched to fields by position. With nine ImageViews and seven StkLinearLayouts in
     * a row, an accidental swap still compiles but binds the wrong views.
     */
    protected ActivityVideoBinding(DataBindingComponent _bindingComponent, View _root, StkRelativeLayout container,
            EditText etSearch, ImageView ivAddMusic, ImageView ivBack, ImageView ivCopy, ImageView ivDelete,
            ImageView ivRename, ImageView llSearch, ImageView imgSearch, ImageView tvCancelSearch, ImageView ivShare,
            StkLinearLayout llAddMusic, StkLinearLayout llBottomMenu, StkLinearLayout llCopy, StkLinearLayout llDelete,
            StkLinearLayout llRename, StkLinearLayout llSearchBar, StkLinearLayout llShare, StkRelativeLayout llTitle,
            StkRelativeLayout llEditTitle, StkRecycleView rvVideo, TextView tvSelectAll, TextView llCancel, TextView tvVideoNoData,
            TextView rlSearch, TextView tvSelectCount) {
        // 0 is the number of observed local fields, so ViewDataBinding sets up no observable
        // listeners here.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.etSearch = etSearch;
        this.ivAddMusic = ivAddMusic;
        this.ivBack = ivBack;
        this.ivCopy = ivCopy;
        this.ivDelete = ivDelete;
        this.ivRename = ivRename;
        this.llSearch = llSearch;
        this.imgSearch = imgSearch;
        this.tvCancelSearch = tvCancelSearch;
        this.ivShare = ivShare;
        this.llAddMusic = llAddMusic;
        this.llBottomMenu = llBottomMenu;
        this.llCopy = llCopy;
        this.llDelete = llDelete;
        this.llRename = llRename;
        this.llSearchBar = llSearchBar;
        this.llShare = llShare;
        this.llTitle = llTitle;
        this.llEditTitle = llEditTitle;
        this.rvVideo = rvVideo;
        this.tvSelectAll = tvSelectAll;
        this.llCancel = llCancel;
        this.tvVideoNoData = tvVideoNoData;
        this.rlSearch = rlSearch;
        this.tvSelectCount = tvSelectCount;
    }
}
