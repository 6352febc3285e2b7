// Stand-in for a renamed ad-mediation adapter class.
package o;

public class n_2 {
    public void a() {
    }
}
