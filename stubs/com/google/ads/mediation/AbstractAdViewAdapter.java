// Stand-in for play-services-ads AbstractAdViewAdapter: the mediation adapter type (no network behind it).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
