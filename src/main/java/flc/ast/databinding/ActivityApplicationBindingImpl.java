/*
 * Holds typed references to 23 views of one layout for data binding. The public constructor passes
 * the id table to mapBindings, which fills a 24-slot array by index, and the private constructor
 * casts every slot from 1 to 23 and forwards them to the superclass. No variables or fields are
 * bound, so the only state is mDirtyFlags, set by invalidateAll, cleared by executeBindings and
 * read by hasPendingBindings, each inside synchronized(this).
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

public class ActivityApplicationBindingImpl extends ActivityApplicationBinding
{

    // Maps view ids to their binding indices.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // SparseIntArray.put overwrites a repeated key, so each id may appear only once. Indices
        // run 1 to 23. R.id.container maps to 10 here but to 3 in ActivityAddToFileBindingImpl,
        // because each table is separate.
        sViewsWithIds.put(R.id.rlAppTitle, 1);
        sViewsWithIds.put(R.id.ivAppBack, 2);
        sViewsWithIds.put(R.id.tvAppSearch, 3);
        sViewsWithIds.put(R.id.tvAppBottomCancel, 4);
        sViewsWithIds.put(R.id.llAppFileSearch, 5);
        sViewsWithIds.put(R.id.tvAppCancel, 6);
        sViewsWithIds.put(R.id.etAppSearch, 7);
        sViewsWithIds.put(R.id.ivAppSearchEmpty, 8);
        sViewsWithIds.put(R.id.tvAppSearchSubmit, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.rvAppList, 11);
        sViewsWithIds.put(R.id.tvAppNoData, 12);
        sViewsWithIds.put(R.id.llAppFileMenu, 13);
        sViewsWithIds.put(R.id.llAppFileShare, 14);
        sViewsWithIds.put(R.id.ivAppShare, 15);
        sViewsWithIds.put(R.id.llAppFileDelete, 16);
        sViewsWithIds.put(R.id.ivAppDelete, 17);
        sViewsWithIds.put(R.id.llAppFileAttribute, 18);
        sViewsWithIds.put(R.id.ivAppAttribute, 19);
        sViewsWithIds.put(R.id.llAppFileTickAll, 20);
        sViewsWithIds.put(R.id.ivAppTickAll, 21);
        sViewsWithIds.put(R.id.llAppFileSet, 22);
        sViewsWithIds.put(R.id.ivAppSet, 23);
    }

    /** Maps root's views by sViewsWithIds: the k-th view parameter gets the view of the k-th smallest id. */
    public ActivityApplicationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The length 24 is one more than the highest index, 23, so every entry of the table has a
        // slot; slot 0 is read by neither constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private ActivityApplicationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index from 1 to 23 is read once. Trace: R.id.tvAppSearch maps to 3, bindings[3] is
        // cast to ImageView and passed as view4, so the view with that id must be an ImageView or
        // the cast throws ClassCastException.
        this(bindingComponent, root, (StkRelativeLayout) bindings[10], (EditText) bindings[7],
                (ImageView) bindings[19], (ImageView) bindings[2], (ImageView) bindings[17], (ImageView) bindings[3],
                (ImageView) bindings[8], (ImageView) bindings[6], (ImageView) bindings[23], (ImageView) bindings[15],
                (ImageView) bindings[21], (StkLinearLayout) bindings[18], (StkLinearLayout) bindings[16],
                (StkLinearLayout) bindings[13], (StkLinearLayout) bindings[5], (StkLinearLayout) bindings[22],
                (StkLinearLayout) bindings[14], (StkLinearLayout) bindings[20], (StkRelativeLayout) bindings[1],
                (StkRecycleView) bindings[11], (TextView) bindings[4], (TextView) bindings[12], (TextView) bindings[9]);
    }

    public ActivityApplicationBindingImpl(DataBindingComponent component, View view, StkRelativeLayout layout,
            EditText text, ImageView view1, ImageView view2, ImageView view3, ImageView view4, ImageView view5,
            ImageView view6, ImageView view7, ImageView view8, ImageView view9, StkLinearLayout layout1,
            StkLinearLayout layout2, StkLinearLayout layout3, StkLinearLayout layout4, StkLinearLayout layout5,
            StkLinearLayout layout6, StkLinearLayout layout7, StkRelativeLayout layout8, StkRecycleView view10,
            TextView view11, TextView view12, TextView view13)
    {
        // Forwards the views unchanged and in parameter order; many parameters share a type, so
        // swapping two arguments would compile yet hand the superclass the wrong view.
        super(component, view, layout, text, view1, view2, view3, view4, view5, view6, view7, view8, view9, layout1,
                layout2, layout3, layout4, layout5, layout6, layout7, layout8, view10, view11, view12, view13);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This class stores only 0 and 1 here, so any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so the rebind request is made without holding this
        // object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set and the value is dropped, since no field here
        // stores it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the caller that no field change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing is all a rebind does, as no expression writes to a view; hasPendingBindings
            // then returns false until invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }
}
