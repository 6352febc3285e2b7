package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding of layout {@code activity_file_look}: one field per bound view, in ascending order of the view ids.
 */
public abstract class ActivityFileLookBinding extends ViewDataBinding {

    public final EditText a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final ImageView f;
    public final ImageView g;
    public final ImageView h;
    public final ImageView i;
    public final ImageView j;
    public final StkLinearLayout k;
    public final StkLinearLayout l;
    public final StkLinearLayout m;
    public final StkLinearLayout n;
    public final StkLinearLayout o;
    public final StkLinearLayout p;
    public final StkLinearLayout q;
    public final StkRelativeLayout r;
    public final StkRelativeLayout s;
    public final StkRecycleView t;
    public final TextView u;
    public final TextView v;
    public final TextView w;
    public final TextView x;
    public final TextView y;
    public final TextView z;

    protected ActivityFileLookBinding(DataBindingComponent _bindingComponent, View _root, EditText a, ImageView b,
            ImageView c, ImageView d, ImageView e, ImageView f, ImageView g, ImageView h, ImageView i, ImageView j,
            StkLinearLayout k, StkLinearLayout l, StkLinearLayout m, StkLinearLayout n, StkLinearLayout o,
            StkLinearLayout p, StkLinearLayout q, StkRelativeLayout r, StkRelativeLayout s, StkRecycleView t,
            TextView u, TextView v, TextView w, TextView x, TextView y, TextView z) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
