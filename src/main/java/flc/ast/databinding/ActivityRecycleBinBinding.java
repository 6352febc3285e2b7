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
 * Binding of layout {@code activity_recycle_bin}: one field per bound view, in ascending order of the view ids.
 */
public abstract class ActivityRecycleBinBinding extends ViewDataBinding {

    public final StkRelativeLayout a;
    public final EditText b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final ImageView f;
    public final ImageView g;
    public final StkLinearLayout h;
    public final StkLinearLayout i;
    public final StkLinearLayout j;
    public final StkLinearLayout k;
    public final StkRelativeLayout l;
    public final StkRelativeLayout m;
    public final StkRecycleView n;
    public final TextView o;
    public final TextView p;
    public final TextView q;
    public final TextView r;

    protected ActivityRecycleBinBinding(DataBindingComponent _bindingComponent, View _root, StkRelativeLayout a,
            EditText b, ImageView c, ImageView d, ImageView e, ImageView f, ImageView g, StkLinearLayout h,
            StkLinearLayout i, StkLinearLayout j, StkLinearLayout k, StkRelativeLayout l, StkRelativeLayout m,
            StkRecycleView n, TextView o, TextView p, TextView q, TextView r) {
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
    }
}
