// Stand-in for the renamed utilcode system toast class.
package com.blankj.utilcode.util;

public final class U_2 extends Q_2 {
    public U_2(V_2 config) {
        super(config);
    }
}
