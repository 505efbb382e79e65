package com.google.android.gms.ads;

/**
 * Stand-in for the ad listener.
 */
public class AdListener {

    /**
     * Called once an ad has loaded. Does nothing here.
     */
    public void onAdLoaded() {
    }
}
