/*
 * Gives typed access to the fragment_my views by searching the root once, in the constructor, and
 * storing each result. Every override of the binding lifecycle does nothing or returns false, so
 * the data-binding runtime has no work to schedule here and callers update views directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of layout {@code fragment_my}. It has no variables, so the views are looked up once by id.
 */
public class FragmentMyBinding extends ViewDataBinding {

    /**
     * flAd is typed only as ViewGroup, and several later fields only as View, so callers needing a
     * narrower type must cast.
     */
    public final ViewGroup flAd;
    public final ImageView ivMenu;
    public final ImageView ivSearch;
    public final TextView tvTabStorage;
    public final TextView tvTabFile;
    public final TextView tvSelectAll;
    public final TextView tvCancelEdit;
    public final TextView tvSelectCount;
    /** Storage tab panel; MyFragment looks up its children. */
    public final View layoutStorage;
    /** Files tab panel; MyFragment looks up its children. */
    public final View layoutFile;
    public final View llTitleDefault;
    public final View llTopDefault;
    public final View llTopEdit;

    public FragmentMyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById infers its type from the target field. If an id is absent from the inflated
        // tree, the field is null; if the view has another type, the assignment throws
        // ClassCastException.
        flAd = root.findViewById(R.id.fl_ad);
        ivMenu = root.findViewById(R.id.iv_menu);
        ivSearch = root.findViewById(R.id.iv_search);
        tvTabStorage = root.findViewById(R.id.tv_tab_storage);
        tvTabFile = root.findViewById(R.id.tv_tab_file);
        tvSelectAll = root.findViewById(R.id.tv_select_all);
        tvCancelEdit = root.findViewById(R.id.tv_cancel_edit);
        tvSelectCount = root.findViewById(R.id.tv_select_count);
        layoutStorage = root.findViewById(R.id.layout_storage);
        layoutFile = root.findViewById(R.id.layout_file);
        llTitleDefault = root.findViewById(R.id.ll_title_default);
        llTopDefault = root.findViewById(R.id.ll_top_default);
        llTopEdit = root.findViewById(R.id.ll_top_edit);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Returning false reports that no binding work is ever pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // false means no variable id is accepted, whatever value is passed.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    /**
     * Empty, because the constructor's one-time lookups are the only view setup this binding
     * performs.
     */
    @Override
    protected void executeBindings() {
    }
}
