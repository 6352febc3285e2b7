// Stand-in for a renamed ad-mediation adapter class.
package ad;

import com.kwad.sdk.api.KsInterstitialAd;

public class KsInterstitialLoader {
    public KsInterstitialAd interstitialAd;
}
