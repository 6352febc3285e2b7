/*
 * Gives typed access to 26 views of one layout through data binding. The id table feeds
 * mapBindings, which places the views found under root into a 27-slot array; the private
 * constructor casts slots 1 to 26, each once, and passes them on, starting with the EditText at
 * slot 7 since no container id is mapped here. The only state is mDirtyFlags: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings checks it, each while holding the object's
 * lock.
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

public class ActivityFileLookBindingImpl extends ActivityFileLookBinding
{

    // Maps view ids to their binding indices.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Each id may appear only once, since put overwrites a repeated key. Indices run 1 to 26,
        // and R.id.container is absent here.
        sViewsWithIds.put(R.id.rlFileTitle, 1);
        sViewsWithIds.put(R.id.ivFileBack, 2);
        sViewsWithIds.put(R.id.tvFileTitle, 3);
        sViewsWithIds.put(R.id.ly_Search, 4);
        sViewsWithIds.put(R.id.llFileSearch, 5);
        sViewsWithIds.put(R.id.ly_SearchClose, 6);
        sViewsWithIds.put(R.id.etFileSearch, 7);
        sViewsWithIds.put(R.id.ly_SearchCancel, 8);
        sViewsWithIds.put(R.id.ly_SearchConfirm, 9);
        sViewsWithIds.put(R.id.rlFileTitleEdit, 10);
        sViewsWithIds.put(R.id.ly_All, 11);
        sViewsWithIds.put(R.id.tvFileSelectNum, 12);
        sViewsWithIds.put(R.id.ly_EditFinish, 13);
        sViewsWithIds.put(R.id.rvFileList, 14);
        sViewsWithIds.put(R.id.tvFileNoData, 15);
        sViewsWithIds.put(R.id.llFileBottom, 16);
        sViewsWithIds.put(R.id.ly_select, 17);
        sViewsWithIds.put(R.id.ivFileAdd, 18);
        sViewsWithIds.put(R.id.ly_copy, 19);
        sViewsWithIds.put(R.id.ivFileCopy, 20);
        sViewsWithIds.put(R.id.ly_Recycle, 21);
        sViewsWithIds.put(R.id.ivFileDelete, 22);
        sViewsWithIds.put(R.id.ly_rename, 23);
        sViewsWithIds.put(R.id.ivFileRename, 24);
        sViewsWithIds.put(R.id.ly_share, 25);
        sViewsWithIds.put(R.id.ivFileShare, 26);
    }

    /** Maps root's views by sViewsWithIds: the k-th view parameter gets the view of the k-th smallest id. */
    public ActivityFileLookBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The length 27 leaves one slot per index up to 26, the largest in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private ActivityFileLookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: R.id.ly_SearchConfirm maps to 9, and bindings[9] is cast to TextView and passed
        // as view14; R.id.ly_Search at 4 is cast to ImageView. A view of a different type in the
        // layout makes the matching cast throw ClassCastException.
        this(bindingComponent, root, (EditText) bindings[7], (ImageView) bindings[18], (ImageView) bindings[2],
                (ImageView) bindings[20], (ImageView) bindings[22], (ImageView) bindings[24], (ImageView) bindings[4],
                (ImageView) bindings[8], (ImageView) bindings[6], (ImageView) bindings[26],
                (StkLinearLayout) bindings[17], (StkLinearLayout) bindings[16], (StkLinearLayout) bindings[19],
                (StkLinearLayout) bindings[21], (StkLinearLayout) bindings[23], (StkLinearLayout) bindings[5],
                (StkLinearLayout) bindings[25], (StkRelativeLayout) bindings[1], (StkRelativeLayout) bindings[10],
                (StkRecycleView) bindings[14], (TextView) bindings[11], (TextView) bindings[13],
                (TextView) bindings[15], (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[3]);
    }

    public ActivityFileLookBindingImpl(DataBindingComponent component, View view, EditText text, ImageView view1,
            ImageView view2, ImageView view3, ImageView view4, ImageView view5, ImageView view6, ImageView view7,
            ImageView view8, ImageView view9, StkLinearLayout layout, StkLinearLayout layout1, StkLinearLayout layout2,
            StkLinearLayout layout3, StkLinearLayout layout4, StkLinearLayout layout5, StkLinearLayout layout6,
            StkRelativeLayout layout7, StkRelativeLayout layout8, StkRecycleView view10, TextView view11,
            TextView view12, TextView view13, TextView view14, TextView view15, TextView view16)
    {
        // Passes every view through in declared order, with the EditText first because this layout
        // maps no container.
        super(component, view, text, view1, view2, view3, view4, view5, view6, view7, view8, view9, layout, layout1,
                layout2, layout3, layout4, layout5, layout6, layout7, layout8, view10, view11, view12, view13, view14,
                view15, view16);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A 64-bit write is not atomic in Java without synchronization, so the lock keeps
                // readers from seeing a torn value.
                mDirtyFlags = 0x1L;
        }
        // Made after leaving the synchronized block, so the monitor is not held while the rebind
        // is requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id counts as set, and the value is discarded since no field keeps it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports that no observed field change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression writes to a view, so a rebind reduces to clearing the flag.
            mDirtyFlags = 0;
        }
    }
}
