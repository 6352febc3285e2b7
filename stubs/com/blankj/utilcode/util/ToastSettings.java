// Stand-in for utilcode's toast settings and its record of the shown toast (private to ToastUtils).
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public final class ToastSettings {
    public static ToastSettings defaultSettings = new ToastSettings();
    public static WeakReference<BaseToast> shownToast;
    /** Side icons: left, top, right, bottom. */
    public Drawable[] icons = new Drawable[4];
}
