// Stand-in for utilcode's system toast class (private to ToastUtils).
package com.blankj.utilcode.util;

public final class SystemToast extends BaseToast {
    public SystemToast(ToastSettings settings) {
        super(settings);
    }
}
