/*
 * Binds the video list screen's layout to typed view fields without any data bindings. The public
 * constructor lets mapBindings gather the views whose ids are listed in sViewsWithIds into a
 * 27-slot array. The private constructor casts every slot from 1 to 26 and passes the views to the
 * generated superclass in its parameter order. mDirtyFlags, locked on this object, is the only
 * state: invalidateAll sets it and schedules a rebind, hasPendingBindings tests it, and
 * executeBindings resets it.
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

public class ActivityVideoBindingImpl extends ActivityVideoBinding  {

    // View ids of the layout mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 26 are all used, hence the array length of 27 given to mapBindings; slot 0 is
        // left out of this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlVideoTitle, 1);
        sViewsWithIds.put(R.id.ivVideoBack, 2);
        sViewsWithIds.put(R.id.ll_search, 3);
        sViewsWithIds.put(R.id.rlVideoTitleEdit, 4);
        sViewsWithIds.put(R.id.select_all, 5);
        sViewsWithIds.put(R.id.tvVideoSelectNum, 6);
        sViewsWithIds.put(R.id.ll_cancel, 7);
        sViewsWithIds.put(R.id.llVideoSearch, 8);
        sViewsWithIds.put(R.id.cancel_search, 9);
        sViewsWithIds.put(R.id.etVideoSearch, 10);
        sViewsWithIds.put(R.id.img_search, 11);
        sViewsWithIds.put(R.id.rl_search, 12);
        sViewsWithIds.put(R.id.container, 13);
        sViewsWithIds.put(R.id.rvVideoList, 14);
        sViewsWithIds.put(R.id.tvVideoNoData, 15);
        sViewsWithIds.put(R.id.llVideoBottom, 16);
        sViewsWithIds.put(R.id.ll_addMusic, 17);
        sViewsWithIds.put(R.id.ivVideoAdd, 18);
        sViewsWithIds.put(R.id.llVideoCopy, 19);
        sViewsWithIds.put(R.id.ivVideoCopy, 20);
        sViewsWithIds.put(R.id.llVideoDelete, 21);
        sViewsWithIds.put(R.id.ivVideoDelete, 22);
        sViewsWithIds.put(R.id.llVideoRename, 23);
        sViewsWithIds.put(R.id.ivVideoRename, 24);
        sViewsWithIds.put(R.id.img_share, 25);
        sViewsWithIds.put(R.id.ivVideoShare, 26);
    }

    /**
     * Holds 0x1 while a rebind is pending and 0 otherwise; the methods below touch it only inside
     * synchronized(this).
     */
    public long mDirtyFlags;

    /** Maps root's views by sViewsWithIds: the k-th view parameter gets the view of the k-th smallest id. */
    public ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast types, not the id names, decide each view's class: for example, slot 3
        // (R.id.ll_search) is read as an ImageView and slot 25 (R.id.img_share) as a
        // StkLinearLayout. A view of another class in a slot makes its cast throw
        // ClassCastException.
        this(bindingComponent, root, (StkRelativeLayout) bindings[13], (EditText) bindings[10],
                (ImageView) bindings[18], (ImageView) bindings[2], (ImageView) bindings[20], (ImageView) bindings[22],
                (ImageView) bindings[24], (ImageView) bindings[3], (ImageView) bindings[11], (ImageView) bindings[9],
                (ImageView) bindings[26], (StkLinearLayout) bindings[17], (StkLinearLayout) bindings[16],
                (StkLinearLayout) bindings[19], (StkLinearLayout) bindings[21], (StkLinearLayout) bindings[23],
                (StkLinearLayout) bindings[8], (StkLinearLayout) bindings[25], (StkRelativeLayout) bindings[1],
                (StkRelativeLayout) bindings[4], (StkRecycleView) bindings[14], (TextView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[15], (TextView) bindings[12], (TextView) bindings[6]);
    }

    public ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root,
            StkRelativeLayout relativeLayout1, EditText editText, ImageView imageView1, ImageView imageView2,
            ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
            ImageView imageView7, ImageView imageView8, ImageView imageView9, StkLinearLayout linearLayout1,
            StkLinearLayout linearLayout2, StkLinearLayout linearLayout3, StkLinearLayout linearLayout4,
            StkLinearLayout linearLayout5, StkLinearLayout linearLayout6, StkLinearLayout linearLayout7,
            StkRelativeLayout relativeLayout2, StkRelativeLayout relativeLayout3, StkRecycleView recycleView,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        // The parameter order follows the superclass and is grouped by view class, not by slot
        // number; the casts above must stay in step with it.
        super(bindingComponent, root, relativeLayout1, editText, imageView1, imageView2, imageView3, imageView4,
                imageView5, imageView6, imageView7, imageView8, imageView9, linearLayout1, linearLayout2,
                linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, relativeLayout2,
                relativeLayout3, recycleView, textView1, textView2, textView3, textView4, textView5);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The bit is set under the lock before requestRebind, so a check made right after
                // this call already sees pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Neither argument is read, and true is returned for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change is ever treated as needing a rebind.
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
