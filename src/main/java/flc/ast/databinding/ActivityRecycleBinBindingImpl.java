/*
 * Binds the recycle-bin screen's layout to typed view fields and keeps no data bindings. The
 * public two-argument constructor has the base class's mapBindings collect the views whose ids
 * appear in sViewsWithIds into a 21-slot array. The private constructor then casts chosen slots
 * and hands them to the generated superclass. The only state is mDirtyFlags, guarded by this
 * object's lock: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it.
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

public class ActivityRecycleBinBindingImpl extends ActivityRecycleBinBinding  {

    // View ids of the layout mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 20, so the array passed to mapBindings needs 21 entries; slot
        // 0 is never put in this table and never read by the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlBinTitle, 1);
        sViewsWithIds.put(R.id.ivBinBack, 2);
        sViewsWithIds.put(R.id.ivBinSearch, 3);
        sViewsWithIds.put(R.id.llBinSearch, 4);
        sViewsWithIds.put(R.id.imgCancel, 5);
        sViewsWithIds.put(R.id.etBinSearch, 6);
        sViewsWithIds.put(R.id.ivBinSearchClear, 7);
        sViewsWithIds.put(R.id.imgSearch, 8);
        sViewsWithIds.put(R.id.rlBinTitleEdit, 9);
        sViewsWithIds.put(R.id.tvBinAll, 10);
        sViewsWithIds.put(R.id.tvBinSelectNum, 11);
        sViewsWithIds.put(R.id.tvBinCancel, 12);
        sViewsWithIds.put(R.id.container, 13);
        sViewsWithIds.put(R.id.rvBinList, 14);
        sViewsWithIds.put(R.id.tvBinNoData, 15);
        sViewsWithIds.put(R.id.llBinBottom, 16);
        sViewsWithIds.put(R.id.ivDelete, 17);
        sViewsWithIds.put(R.id.ivBinRemove, 18);
        sViewsWithIds.put(R.id.ivRestore, 19);
        sViewsWithIds.put(R.id.ivBinRecover, 20);
    }

    /**
     * Only one bit is used: 0x1 means a rebind is pending and 0 means none. Every read and write
     * in this class holds the lock on this.
     */
    public long mDirtyFlags;

    /**
     * Maps root's views by sViewsWithIds: the k-th view parameter gets the view of the k-th smallest id
     * (ids R.id.ivBinSearchClear and R.id.tvBinCancel have no parameter).
     */
    public ActivityRecycleBinBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ActivityRecycleBinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the view class expected at that slot; if the inflated layout has a view
        // of another class there, the cast throws ClassCastException while the binding is built.
        this(bindingComponent, root, (StkRelativeLayout) bindings[13], (EditText) bindings[6], (ImageView) bindings[2],
                (ImageView) bindings[20], (ImageView) bindings[18], (ImageView) bindings[3], (ImageView) bindings[5],
                (StkLinearLayout) bindings[16], (StkLinearLayout) bindings[19], (StkLinearLayout) bindings[17],
                (StkLinearLayout) bindings[4], (StkRelativeLayout) bindings[1], (StkRelativeLayout) bindings[9],
                (StkRecycleView) bindings[14], (TextView) bindings[10], (TextView) bindings[15],
                (TextView) bindings[8], (TextView) bindings[11]);
    }

    public ActivityRecycleBinBindingImpl(DataBindingComponent bindingComponent, View root,
            StkRelativeLayout relativeLayout1, EditText editText, ImageView imageView1, ImageView imageView2,
            ImageView imageView3, ImageView imageView4, ImageView imageView5, StkLinearLayout linearLayout1,
            StkLinearLayout linearLayout2, StkLinearLayout linearLayout3, StkLinearLayout linearLayout4,
            StkRelativeLayout relativeLayout2, StkRelativeLayout relativeLayout3, StkRecycleView recycleView,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4) {
        // The views arrive in the superclass's parameter order, which is grouped by view class
        // rather than by slot number, so a layout change means updating the casts and this order
        // together.
        super(bindingComponent, root, relativeLayout1, editText, imageView1, imageView2, imageView3, imageView4,
                imageView5, linearLayout1, linearLayout2, linearLayout3, linearLayout4, relativeLayout2,
                relativeLayout3, recycleView, textView1, textView2, textView3, textView4);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is set before requestRebind, so hasPendingBindings already reports
                // pending work by the time the rebind is scheduled.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts, so after invalidateAll this returns true until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // The id and the value are never read; every call returns true, whatever variable is
        // offered.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
