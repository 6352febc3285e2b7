// Stand-in for a renamed ad-mediation adapter class.
package o;

public class t_2 {
    public void a() {
    }
}
