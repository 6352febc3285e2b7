// Stand-in for the maker's SDK class: tells a repeated click within 500 ms.
package stark.common.basic.utils;

public class FastClickUtil {
    private static long last;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - last < 500) {
            return true;
        }
        last = now;
        return false;
    }
}
