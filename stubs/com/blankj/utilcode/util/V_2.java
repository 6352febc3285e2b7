// Stand-in for the renamed utilcode toast class; hands on to ToastUtils.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public final class V_2 {
    public static V_2 b = new V_2();
    public static WeakReference<Q_2> c;
    /** Side icons: left, top, right, bottom. */
    public Drawable[] a = new Drawable[4];

    public static void a(int resId) {
        ToastUtils.showShort(resId);
    }
}
