// Stand-in for a renamed HTTP-client connection pool class.
package http;

import java.util.ArrayDeque;

public class ConnectionPool {
    /** Keep-alive in nanoseconds. */
    public long keepAliveDurationNs;
    public ArrayDeque<Connection> connections = new ArrayDeque<>();
    public boolean cleanupRunning;
    /** Most idle connections kept. */
    public int maxIdleConnections;

    /** Calls still using the connection. */
    public int pruneAndGetAllocationCount(Connection connection, long now) {
        return 0;
    }

    /** Called when the cleanup wait is interrupted. */
    public void onCleanupInterrupted() {
    }
}
