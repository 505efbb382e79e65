package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the banner ad view: once loaded it shows a grey box with the word "Ad". There is
 * no network and nothing to refresh.
 */
public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the ad: shows the box.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.GRAY);
        setTextColor(Color.WHITE);
    }

    /**
     * Destroys the ad: the box goes.
     */
    public void destroy() {
        setText(null);
        setBackground(null);
    }

    /**
     * Pauses the ad. The box has nothing running to pause.
     */
    public void pause() {
    }

    /**
     * Resumes the ad. The box has nothing running to resume.
     */
    public void resume() {
    }
}
