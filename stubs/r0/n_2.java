// Stand-in for a renamed HTTP/2 connection class.
package r0;

public class n_2 {
    /** Connection name. */
    public String c;

    /** Writes a ping. */
    public void l(boolean reply, int payload1, int payload2) {
    }
}
