/*
 * Gives typed access to 26 views of one layout through data binding. mapBindings collects the
 * views under root into a 27-slot array using the id table, the private constructor casts each of
 * slots 1 to 26 once, and the widest constructor passes them to the superclass in the same order.
 * With no variables or observed fields, the class keeps only mDirtyFlags, which invalidateAll sets
 * to 1, executeBindings resets to 0 and hasPendingBindings tests, each under synchronized(this).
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

public class ActivityDownloadBindingImpl extends ActivityDownloadBinding
{

    // Maps view ids to their binding indices.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Each id may appear only once, since put overwrites a repeated key. Indices run 1 to 26,
        // and R.id.container takes 13 in this table.
        sViewsWithIds.put(R.id.rlDownTitle, 1);
        sViewsWithIds.put(R.id.ivDownBack, 2);
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.llDownSearch, 4);
        sViewsWithIds.put(R.id.image_cancel_edit, 5);
        sViewsWithIds.put(R.id.etDownSearch, 6);
        sViewsWithIds.put(R.id.image_clear, 7);
        sViewsWithIds.put(R.id.image_search, 8);
        sViewsWithIds.put(R.id.rlDownTitleEdit, 9);
        sViewsWithIds.put(R.id.layout_select, 10);
        sViewsWithIds.put(R.id.tvDownSelectNum, 11);
        sViewsWithIds.put(R.id.tvDownCancel, 12);
        sViewsWithIds.put(R.id.container, 13);
        sViewsWithIds.put(R.id.rvDownList, 14);
        sViewsWithIds.put(R.id.tvDownNoData, 15);
        sViewsWithIds.put(R.id.llDownBottom, 16);
        sViewsWithIds.put(R.id.tv_add, 17);
        sViewsWithIds.put(R.id.ivDownAdd, 18);
        sViewsWithIds.put(R.id.tv_copy, 19);
        sViewsWithIds.put(R.id.ivDownCopy, 20);
        sViewsWithIds.put(R.id.tv_delete, 21);
        sViewsWithIds.put(R.id.ivDownDelete, 22);
        sViewsWithIds.put(R.id.tv_rename, 23);
        sViewsWithIds.put(R.id.ivDownRename, 24);
        sViewsWithIds.put(R.id.tv_share, 25);
        sViewsWithIds.put(R.id.ivDownShare, 26);
    }

    /** Maps root's views by sViewsWithIds: the k-th view parameter gets the view of the k-th smallest id. */
    public ActivityDownloadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 slots cover indices 0 to 26; any table index of 27 or more would need a larger length
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private ActivityDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: R.id.image_search maps to 8, and bindings[8] is cast to TextView and passed as
        // view14, while R.id.search_view at 3 is cast to ImageView; a view of another type makes
        // the cast throw ClassCastException.
        this(bindingComponent, root, (StkRelativeLayout) bindings[13], (EditText) bindings[6],
                (ImageView) bindings[18], (ImageView) bindings[2], (ImageView) bindings[20], (ImageView) bindings[22],
                (ImageView) bindings[24], (ImageView) bindings[3], (ImageView) bindings[7], (ImageView) bindings[5],
                (ImageView) bindings[26], (StkLinearLayout) bindings[17], (StkLinearLayout) bindings[16],
                (StkLinearLayout) bindings[19], (StkLinearLayout) bindings[21], (StkLinearLayout) bindings[23],
                (StkLinearLayout) bindings[4], (StkLinearLayout) bindings[25], (StkRelativeLayout) bindings[1],
                (StkRelativeLayout) bindings[9], (StkRecycleView) bindings[14], (TextView) bindings[10],
                (TextView) bindings[12], (TextView) bindings[15], (TextView) bindings[8], (TextView) bindings[11]);
    }

    public ActivityDownloadBindingImpl(DataBindingComponent component, View view, StkRelativeLayout layout,
            EditText text, ImageView view1, ImageView view2, ImageView view3, ImageView view4, ImageView view5,
            ImageView view6, ImageView view7, ImageView view8, ImageView view9, StkLinearLayout layout1,
            StkLinearLayout layout2, StkLinearLayout layout3, StkLinearLayout layout4, StkLinearLayout layout5,
            StkLinearLayout layout6, StkLinearLayout layout7, StkRelativeLayout layout8, StkRelativeLayout layout9,
            StkRecycleView view10, TextView view11, TextView view12, TextView view13, TextView view14, TextView view15)
    {
        // Argument order must match the superclass parameters exactly, since most neighbours share
        // a type and a swap would still compile.
        super(component, view, layout, text, view1, view2, view3, view4, view5, view6, view7, view8, view9, layout1,
                layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9, view10, view11, view12, view13,
                view14, view15);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 1 under the lock so the 64-bit write cannot interleave with the read in
                // hasPendingBindings or the reset in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings write it
            // under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value; nothing is stored.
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
            // No view is written here; resetting the flag is the whole effect of running the
            // bindings.
            mDirtyFlags = 0;
        }
    }
}
