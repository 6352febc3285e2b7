// Stand-in for a renamed HTTP-client connection pool class.
package o0;

import java.util.ArrayDeque;

public class k_2 {
    /** Keep-alive in nanoseconds. */
    public long a;
    public ArrayDeque<j_2> c = new ArrayDeque<>();
    public boolean e;
    /** Most idle connections kept. */
    public int f;

    /** Calls still using the connection. */
    public int c(j_2 connection, long now) {
        return 0;
    }

    public void b() {
    }
}
