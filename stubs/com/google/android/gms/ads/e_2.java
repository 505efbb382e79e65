package com.google.android.gms.ads;

/**
 * Stand-in for the ad request builder.
 */
public class e_2 {

    /**
     * Builds the request.
     */
    public c_2 a() {
        return new c_2();
    }
}
