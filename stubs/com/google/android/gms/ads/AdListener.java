// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what MainActivity calls.
package com.google.android.gms.ads;

/** Told of an ad's events; only the closing of an interstitial is reported here. */
public abstract class AdListener {
    /**
     * Only onAdClosed exists here; the real AdListener also has load and failure callbacks.
     */
    public void onAdClosed() {
    }
}
