// Stand-in for a renamed ad-mediation adapter class.
package o;

import com.kwad.sdk.api.KsInterstitialAd;

public class L_2 {
    public KsInterstitialAd b;
}
