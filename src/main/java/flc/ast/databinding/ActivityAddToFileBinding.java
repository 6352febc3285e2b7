package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding of layout {@code activity_add_to_file}: one field per bound view, in ascending order of the view ids.
 */
public abstract class ActivityAddToFileBinding extends ViewDataBinding {

    public final StkRelativeLayout a;
    public final ImageView b;
    public final StkRecycleView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;

    protected ActivityAddToFileBinding(DataBindingComponent _bindingComponent, View _root, StkRelativeLayout a,
            ImageView b, StkRecycleView c, TextView d, TextView e, TextView f, TextView g) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
