// Stand-in for a renamed ad-mediation adapter class.
package o;

import com.kwad.sdk.api.KsFullScreenVideoAd;

public class G_2 {
    public KsFullScreenVideoAd b;
}
