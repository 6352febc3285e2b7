// Stand-in for a renamed ad-mediation adapter class.
package ad;

import com.kwad.sdk.api.KsFullScreenVideoAd;

public class KsFullVideoLoader {
    public KsFullScreenVideoAd fullScreenVideoAd;
}
