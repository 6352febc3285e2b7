// Stand-in for the maker's SDK "more" settings class.
package com.stark.more;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class MorePrefUtil {
    /** Whether personalised recommendation is on (default on). */
    public static boolean showPersonalRecommend() {
        return Utils.getApp().getSharedPreferences("more_pref", Context.MODE_PRIVATE).getBoolean("personal_recommend", true);
    }

    public static void setPersonalRecommend(boolean show) {
        Utils.getApp().getSharedPreferences("more_pref", Context.MODE_PRIVATE).edit().putBoolean("personal_recommend", show).apply();
    }
}
