// Stand-in for a renamed compiler helper class (string building).
package R;

public final class g_2 {
    public static String p(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
