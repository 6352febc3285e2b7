// Stand-in for a renamed ad-mediation adapter class.
package o;

import com.kwad.sdk.api.KsRewardVideoAd;

public class W_2 {
    public KsRewardVideoAd b;
}
