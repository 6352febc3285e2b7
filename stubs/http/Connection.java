// Stand-in for a renamed HTTP-client connection class.
package http;

import java.net.Socket;

public class Connection {
    /** Idle since, in nanoseconds. */
    public long idleAtNanos;

    public Socket socket() {
        return null;
    }
}
