// Stand-in for the renamed utilcode class; hands on to ThreadUtils.
package com.blankj.utilcode.util;

public final class N_2 {
    public static void a(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }
}
