package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Binding of layout {@code activity_my}: one field per bound view, in ascending order of the view ids.
 */
public abstract class ActivityMyBinding extends ViewDataBinding {

    public final ImageView a;
    public final StkLinearLayout b;
    public final StkLinearLayout c;
    public final StkLinearLayout d;
    public final StkLinearLayout e;
    public final StkLinearLayout f;

    protected ActivityMyBinding(DataBindingComponent _bindingComponent, View _root, ImageView a, StkLinearLayout b,
            StkLinearLayout c, StkLinearLayout d, StkLinearLayout e, StkLinearLayout f) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
