/*
 * Holds typed references to one layout's views for data binding. The static table gives each view
 * id an index, mapBindings gathers the views under root into a nine-slot array by those indices,
 * and the private constructor casts chosen slots and forwards them to the superclass. Nothing is
 * bound, so mDirtyFlags only records a requested rebind: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, all under the object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAddToFileBindingImpl extends ActivityAddToFileBinding
{

    // Maps view ids to their binding indices.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Indices run 1 to 8 with no repeats, and each must stay below the array length 9 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.ivAddBack, 1);
        sViewsWithIds.put(R.id.ivAddFile, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.rvAddFolder, 4);
        sViewsWithIds.put(R.id.tvAddNoData, 5);
        sViewsWithIds.put(R.id.llAddBottom, 6);
        sViewsWithIds.put(R.id.ivAddFileBack, 7);
        sViewsWithIds.put(R.id.ivSaveToFile, 8);
    }

    /**
     * Maps root's views by sViewsWithIds: the k-th view parameter gets the view of the k-th smallest id
     * (id R.id.llAddBottom has no parameter).
     */
    public ActivityAddToFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityAddToFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: R.id.ivAddFile maps to 2, and bindings[2] is cast to TextView, so that view must
        // be a TextView in the layout or this cast throws ClassCastException.
        this(bindingComponent, root, (StkRelativeLayout) bindings[3], (ImageView) bindings[1],
                (StkRecycleView) bindings[4], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[5],
                (TextView) bindings[8]);
    }

    public ActivityAddToFileBindingImpl(DataBindingComponent component, View view, StkRelativeLayout layout,
            ImageView view1, StkRecycleView view2, TextView view3, TextView view4, TextView view5, TextView view6)
    {
        super(component, view, layout, view1, view2, view3, view4, view5, view6);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The long is written under the same lock that hasPendingBindings and
                // executeBindings take, so neither sees a half-written value.
                mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
