// Stand-in for a renamed ad-mediation adapter class.
package ad;

import com.kwad.sdk.api.KsNativeAd;

public class KsNativeLoader {
    public KsNativeAd nativeAd;
}
