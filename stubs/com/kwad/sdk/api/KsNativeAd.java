// Stand-in for an ad SDK interface.
package com.kwad.sdk.api;

public interface KsNativeAd {
    void setVideoPlayListener(Object listener);
}
