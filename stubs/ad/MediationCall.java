// Stand-in for a renamed ad-mediation adapter class.
package ad;

public class MediationCall {
    public void run() {
    }
}
