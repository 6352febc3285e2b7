// Stand-in for a renamed runtime helper class (string concatenation).
package text;

public final class Strings {
    public static String concat(String a, String b) {
        return a + b;
    }
}
