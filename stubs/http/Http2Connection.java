// Stand-in for a renamed HTTP/2 connection class.
package http;

public class Http2Connection {
    /** Connection name. */
    public String connectionName;

    /** Writes a ping. */
    public void writePing(boolean reply, int payload1, int payload2) {
    }
}
