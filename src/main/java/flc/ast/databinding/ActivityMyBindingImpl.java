/*
 * Keeps typed references to six views of one layout for data binding: mapBindings fills a
 * seven-slot array from the id table, and the private constructor casts slots 1 to 6 and forwards
 * them to the superclass. With nothing bound, mDirtyFlags only records a requested rebind, set by
 * invalidateAll and cleared by executeBindings under the object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;
import stark.common.basic.view.container.StkLinearLayout;

public class ActivityMyBindingImpl extends ActivityMyBinding
{

    // Maps view ids to their binding indices.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivMyBack, 1);
        sViewsWithIds.put(R.id.tvAboutRecommend, 2);
        sViewsWithIds.put(R.id.ivSettings, 3);
        sViewsWithIds.put(R.id.ivFeedback, 4);
        sViewsWithIds.put(R.id.ivTerms, 5);
        sViewsWithIds.put(R.id.ivPrivacy, 6);
    }

    /** Maps root's views by sViewsWithIds: the k-th view parameter gets the view of the k-th smallest id. */
    public ActivityMyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indices 0 to 6; the table uses 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: R.id.ivFeedback maps to 4 and is cast to StkLinearLayout as layout, and
        // R.id.tvAboutRecommend at 2 becomes layout4; a view of another type throws
        // ClassCastException here.
        this(bindingComponent, root, (ImageView) bindings[1], (StkLinearLayout) bindings[4],
                (StkLinearLayout) bindings[6], (StkLinearLayout) bindings[3], (StkLinearLayout) bindings[5],
                (StkLinearLayout) bindings[2]);
    }

    public ActivityMyBindingImpl(DataBindingComponent component, View view, ImageView view1, StkLinearLayout layout,
            StkLinearLayout layout1, StkLinearLayout layout2, StkLinearLayout layout3, StkLinearLayout layout4)
    {
        super(component, view, view1, layout, layout1, layout2, layout3, layout4);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock that hasPendingBindings and executeBindings also take, so
                // the long is never seen half-written.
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
