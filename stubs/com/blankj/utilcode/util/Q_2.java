// Stand-in for the renamed utilcode base toast class: wraps an android Toast.
package com.blankj.utilcode.util;

import android.view.View;
import android.widget.Toast;

public abstract class Q_2 {
    public Toast a;
    public V_2 b;
    public View c;

    public Q_2(V_2 config) {
        b = config;
        a = new Toast(Utils.getApp());
    }

    public void c() {
        a.setDuration(Toast.LENGTH_SHORT);
    }

    public void d() {
        a.show();
    }
}
