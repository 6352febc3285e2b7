// Stand-in for an ad SDK bidding wrapper (renamed); no ad service here.
package ad;

public class BiddingAdWrapper {
    public Ad ad;

    public double getCpm() {
        return 0;
    }

    public interface Ad {
        void sendWinNotification(int price);
    }
}
