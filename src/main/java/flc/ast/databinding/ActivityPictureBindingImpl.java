/*
 * Gives typed access to 26 views of one layout through data binding. The id table drives
 * mapBindings, which fills a 27-slot array from the views under root; the private constructor
 * casts slots 1 to 26 once each and the widest constructor forwards them to the superclass. No
 * variables or observed fields are bound, so mDirtyFlags is the only state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each inside synchronized(this).
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPictureBindingImpl extends ActivityPictureBinding
{

    // Maps view ids to their binding indices.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Each id may appear only once, because put overwrites a repeated key. Indices run 1 to
        // 26, with R.id.container at 13.
        sViewsWithIds.put(R.id.rlPicTitle, 1);
        sViewsWithIds.put(R.id.ivPicBack, 2);
        sViewsWithIds.put(R.id.iv_search_open, 3);
        sViewsWithIds.put(R.id.llPicSearch, 4);
        sViewsWithIds.put(R.id.iv_cancel_search, 5);
        sViewsWithIds.put(R.id.etPicSearch, 6);
        sViewsWithIds.put(R.id.iv_search_clear, 7);
        sViewsWithIds.put(R.id.iv_search_go, 8);
        sViewsWithIds.put(R.id.rlPicTitleEdit, 9);
        sViewsWithIds.put(R.id.tv_select_all, 10);
        sViewsWithIds.put(R.id.tvPicSelectNum, 11);
        sViewsWithIds.put(R.id.tv_cancel_edit, 12);
        sViewsWithIds.put(R.id.container, 13);
        sViewsWithIds.put(R.id.rvPicList, 14);
        sViewsWithIds.put(R.id.tvPicNoData, 15);
        sViewsWithIds.put(R.id.llPicBottom, 16);
        sViewsWithIds.put(R.id.ll_add_to, 17);
        sViewsWithIds.put(R.id.ivPicAdd, 18);
        sViewsWithIds.put(R.id.ll_copy, 19);
        sViewsWithIds.put(R.id.ivPicCopy, 20);
        sViewsWithIds.put(R.id.ll_delete, 21);
        sViewsWithIds.put(R.id.ivPicDelete, 22);
        sViewsWithIds.put(R.id.ll_rename, 23);
        sViewsWithIds.put(R.id.ivPicRename, 24);
        sViewsWithIds.put(R.id.ll_share, 25);
        sViewsWithIds.put(R.id.ivPicShare, 26);
    }

    /** Maps root's views by sViewsWithIds: the k-th view parameter gets the view of the k-th smallest id. */
    public ActivityPictureBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 slots hold indices 0 to 26, enough for the table's largest index, 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private ActivityPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: R.id.tv_select_all maps to 10, bindings[10] is cast to TextView and passed as
        // view11; R.id.iv_search_go at 8 becomes view14, also a TextView, and R.id.ll_add_to at 17
        // becomes layout1. A layout view of another type makes its cast throw ClassCastException.
        this(bindingComponent, root, (StkRelativeLayout) bindings[13], (EditText) bindings[6],
                (ImageView) bindings[18], (ImageView) bindings[2], (ImageView) bindings[20], (ImageView) bindings[22],
                (ImageView) bindings[24], (ImageView) bindings[3], (ImageView) bindings[7], (ImageView) bindings[5],
                (ImageView) bindings[26], (StkLinearLayout) bindings[17], (StkLinearLayout) bindings[16],
                (StkLinearLayout) bindings[19], (StkLinearLayout) bindings[21], (StkLinearLayout) bindings[23],
                (StkLinearLayout) bindings[4], (StkLinearLayout) bindings[25], (StkRelativeLayout) bindings[1],
                (StkRelativeLayout) bindings[9], (StkRecycleView) bindings[14], (TextView) bindings[10],
                (TextView) bindings[12], (TextView) bindings[15], (TextView) bindings[8], (TextView) bindings[11]);
    }

    public ActivityPictureBindingImpl(DataBindingComponent component, View view, StkRelativeLayout layout,
            EditText text, ImageView view1, ImageView view2, ImageView view3, ImageView view4, ImageView view5,
            ImageView view6, ImageView view7, ImageView view8, ImageView view9, StkLinearLayout layout1,
            StkLinearLayout layout2, StkLinearLayout layout3, StkLinearLayout layout4, StkLinearLayout layout5,
            StkLinearLayout layout6, StkLinearLayout layout7, StkRelativeLayout layout8, StkRelativeLayout layout9,
            StkRecycleView view10, TextView view11, TextView view12, TextView view13, TextView view14, TextView view15)
    {
        // Views go to the superclass unchanged and in order; since many parameters share a type, a
        // swapped argument would compile yet bind the wrong view.
        super(component, view, layout, text, view1, view2, view3, view4, view5, view6, view7, view8, view9, layout1,
                layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9, view10, view11, view12, view13,
                view14, view15);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Stored under the lock so the 64-bit flag cannot be read half-written by the
                // locked methods below.
                mDirtyFlags = 0x1L;
        }
        // Made after the lock is released, so the monitor is not held during the request.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero from invalidateAll until executeBindings resets it.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set and its value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change is treated as needing a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written, so executing the bindings amounts to clearing the flag.
            mDirtyFlags = 0;
        }
    }
}
