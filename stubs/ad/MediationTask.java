// Stand-in for a renamed ad-mediation adapter class.
package ad;

public class MediationTask {
    public void run() {
    }
}
