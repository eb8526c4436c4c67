// Stand-in for play-services-ads MediaContent: the media of a native ad.
package com.google.android.gms.ads.nativead;

public interface MediaContent {
    Object getVideoController();
}
