// Stand-in for utilcode's base toast class (private to ToastUtils): wraps an android Toast.
package com.blankj.utilcode.util;

import android.view.View;
import android.widget.Toast;

public abstract class BaseToast {
    public Toast toast;
    public ToastSettings settings;
    public View view;

    public BaseToast(ToastSettings settings) {
        this.settings = settings;
        toast = new Toast(Utils.getApp());
    }

    public void useShortDuration() {
        toast.setDuration(Toast.LENGTH_SHORT);
    }

    public void show() {
        toast.show();
    }
}
