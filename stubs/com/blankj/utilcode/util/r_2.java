// Stand-in for the renamed utilcode class; hands on to PathUtils.
package com.blankj.utilcode.util;

public final class r_2 {
    /** The app's storage root. */
    public static String b() {
        return PathUtils.getInternalAppFilesPath();
    }
}
