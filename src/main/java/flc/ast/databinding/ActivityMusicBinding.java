/*
 * Holds typed, final references to the views of the activity_music layout for the screen's code to
 * use directly. The abstract class extends ViewDataBinding, and a subclass passes every view into
 * the protected constructor, which stores each in its field. No observable data is registered, so
 * the class carries views only and has no binding logic.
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
 * Binding of layout {@code activity_music}: one field per bound view, in ascending order of the view ids.
 */
public abstract class ActivityMusicBinding extends ViewDataBinding {

    public final StkRelativeLayout container;
    public final EditText etMusicSearch;
    public final ImageView ivMusicAdd;
    public final ImageView ivMusicBack;
    /**
     * The Op1, Op2 and Op3 image fields are three separate ImageViews, kept as distinct references
     * in the order the constructor receives them.
     */
    public final ImageView ivMusicOp1Share;
    public final ImageView ivMusicOp2Export;
    public final ImageView ivMusicOp3Rename;
    public final ImageView ivMusicSearch;
    public final ImageView ivCancelSearch;
    public final ImageView ivSearchBack;
    public final ImageView ivMusicTrash;
    /**
     * tvSave, tvShare, tvCopy, tvRename and tvMove are declared StkLinearLayout despite their
     * prefix, so callers must treat them as containers and not as TextViews.
     */
    public final StkLinearLayout tvSave;
    public final StkLinearLayout llMusicBottom;
    public final StkLinearLayout tvShare;
    public final StkLinearLayout tvCopy;
    public final StkLinearLayout tvRename;
    public final StkLinearLayout llMusicSearch;
    public final StkLinearLayout tvMove;
    public final StkRelativeLayout rlMusicTitle;
    public final StkRelativeLayout rlMusicTitleEdit;
    public final StkRecycleView rvMusicList;
    /**
     * ivSelect is a TextView, so text calls work on it and ImageView methods are not available.
     */
    public final TextView ivSelect;
    public final TextView tvCancelEdit;
    public final TextView tvMusicNoData;
    public final TextView tvSearch;
    public final TextView tvMusicSelectNum;

    /**
     * Twenty-seven views arrive in the same order as the fields are declared. Matching is purely
     * positional, so two swapped arguments of one type compile yet point a field at the wrong
     * view.
     */
    protected ActivityMusicBinding(DataBindingComponent _bindingComponent, View _root, StkRelativeLayout container, EditText etMusicSearch,
            ImageView ivMusicAdd, ImageView ivMusicBack, ImageView ivMusicOp1Share, ImageView ivMusicOp2Export, ImageView ivMusicOp3Rename, ImageView ivMusicSearch, ImageView ivCancelSearch, ImageView ivSearchBack,
            ImageView ivMusicTrash, StkLinearLayout tvSave, StkLinearLayout llMusicBottom, StkLinearLayout tvShare, StkLinearLayout tvCopy, StkLinearLayout tvRename,
            StkLinearLayout llMusicSearch, StkLinearLayout tvMove, StkRelativeLayout rlMusicTitle, StkRelativeLayout rlMusicTitleEdit, StkRecycleView rvMusicList,
            TextView ivSelect, TextView tvCancelEdit, TextView tvMusicNoData, TextView tvSearch, TextView tvMusicSelectNum) {
        // Passing 0 as the local field count tells ViewDataBinding that this binding observes no
        // fields for changes.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.etMusicSearch = etMusicSearch;
        this.ivMusicAdd = ivMusicAdd;
        this.ivMusicBack = ivMusicBack;
        this.ivMusicOp1Share = ivMusicOp1Share;
        this.ivMusicOp2Export = ivMusicOp2Export;
        this.ivMusicOp3Rename = ivMusicOp3Rename;
        this.ivMusicSearch = ivMusicSearch;
        this.ivCancelSearch = ivCancelSearch;
        this.ivSearchBack = ivSearchBack;
        this.ivMusicTrash = ivMusicTrash;
        this.tvSave = tvSave;
        this.llMusicBottom = llMusicBottom;
        this.tvShare = tvShare;
        this.tvCopy = tvCopy;
        this.tvRename = tvRename;
        this.llMusicSearch = llMusicSearch;
        this.tvMove = tvMove;
        this.rlMusicTitle = rlMusicTitle;
        this.rlMusicTitleEdit = rlMusicTitleEdit;
        this.rvMusicList = rvMusicList;
        this.ivSelect = ivSelect;
        this.tvCancelEdit = tvCancelEdit;
        this.tvMusicNoData = tvMusicNoData;
        this.tvSearch = tvSearch;
        this.tvMusicSelectNum = tvMusicSelectNum;
    }
}
