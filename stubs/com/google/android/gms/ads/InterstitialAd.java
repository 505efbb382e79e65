package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the interstitial ad: a load completes on the main looper after the caller
 * returns and tells the listener; showing opens a dialog with the word "Ad".
 */
public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * Sets the ad unit id, shown in the dialog.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the ad, then tells the listener.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    /**
     * Shows the ad if it has loaded.
     */
    public void show() {
        if (loaded) {
            new AlertDialog.Builder(context).setTitle("Ad").setMessage(adUnitId)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
