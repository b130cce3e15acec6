/*
 * Stand-in for Google Mobile Ads, which can't be had here: there is no ad network, so a load
 * completes at once and a show draws nothing. Only the members this app calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
