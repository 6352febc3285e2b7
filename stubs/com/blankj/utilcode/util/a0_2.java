// Stand-in for the renamed utilcode class; hands on to StringUtils.
package com.blankj.utilcode.util;

public final class a0_2 {
    public static boolean g(String s) {
        return StringUtils.isSpace(s);
    }
}
