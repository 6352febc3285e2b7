// Stand-in for the maker's SDK "more" settings class.
package com.stark.more;

import com.blankj.utilcode.util.Utils;

public class MorePrefUtil {
    /** Whether personalised recommendation is on (default on). */
    public static boolean showPersonalRecommend() {
        return Utils.getApp().getSharedPreferences("more_pref", 0).getBoolean("personal_recommend", true);
    }

    public static void setPersonalRecommend(boolean show) {
        Utils.getApp().getSharedPreferences("more_pref", 0).edit().putBoolean("personal_recommend", show).apply();
    }
}
