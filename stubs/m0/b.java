// Stand-in for a renamed HTTP-client utility class.
package m0;

import java.io.Closeable;

public final class b {
    /** Closes quietly. */
    public static void d(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
        }
    }
}
