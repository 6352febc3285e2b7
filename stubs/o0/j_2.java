// Stand-in for a renamed HTTP-client connection class.
package o0;

import java.net.Socket;

public class j_2 {
    /** Idle since, in nanoseconds. */
    public long o;

    public Socket socket() {
        return null;
    }
}
