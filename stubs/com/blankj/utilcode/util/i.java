// Stand-in for the renamed utilcode class; hands on to Utils, UriUtils, AppUtils and ConvertUtils.
package com.blankj.utilcode.util;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

public final class i {
    public static Application i() {
        return Utils.getApp();
    }

    /** Content uri of a file. */
    public static Uri C(String path) {
        return UriUtils.file2Uri(new File(path));
    }

    public static Drawable j(String packageName) {
        return AppUtils.getAppIcon(packageName);
    }

    public static String l(String packageName) {
        return AppUtils.getAppName(packageName);
    }

    public static String b(int precision, long bytes) {
        return ConvertUtils.byte2FitMemorySize(bytes, precision);
    }
}
