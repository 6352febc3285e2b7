// Stand-in for a renamed Kotlin runtime class (null checks).
package R;

public final class h {
    public static void b(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void g(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " must not be null");
        }
    }

    public static void k() {
        throw new NullPointerException();
    }
}
