// Stand-in for a renamed HTTP-client utility class.
package http;

import java.io.Closeable;

public final class HttpUtil {
    /** Closes quietly. */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
        }
    }
}
