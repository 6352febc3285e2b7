// Stand-in for a renamed ad-mediation adapter class.
package o;

import com.kwad.sdk.api.KsNativeAd;

public class w_2 {
    public KsNativeAd b;
}
