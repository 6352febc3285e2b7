// Stand-in for the renamed utilcode class; hands on to TimeUtils.
package com.blankj.utilcode.util;

public final class P_2 {
    public static String a(long millis) {
        return TimeUtils.millis2String(millis);
    }
}
