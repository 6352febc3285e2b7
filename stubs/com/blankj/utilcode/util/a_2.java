// Stand-in for a renamed utilcode lambda class: cancels the shown toast through ToastUtils.
package com.blankj.utilcode.util;

public final class a_2 implements Runnable {
    public a_2(int kind) {
    }

    @Override
    public void run() {
        ToastUtils.cancel();
    }
}
