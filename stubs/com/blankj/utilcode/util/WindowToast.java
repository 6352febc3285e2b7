// Stand-in for utilcode's window toast class (private to ToastUtils).
package com.blankj.utilcode.util;

public final class WindowToast extends BaseToast {
    public WindowToast(int windowType) {
        this(ToastSettings.defaultSettings, windowType);
    }

    public WindowToast(ToastSettings settings, int windowType) {
        super(settings);
    }

    public void cancel() {
        this.toast.cancel();
    }
}
