// Stand-in for the renamed utilcode window toast class.
package com.blankj.utilcode.util;

public final class T_2 extends Q_2 {
    public T_2(int windowType) {
        this(V_2.b, windowType);
    }

    public T_2(V_2 config, int windowType) {
        super(config);
    }

    /** Cancels the toast. */
    public void a() {
        this.a.cancel();
    }
}
