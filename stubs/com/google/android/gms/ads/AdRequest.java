package com.google.android.gms.ads;

/**
 * Stand-in for an ad request, built by its Builder. The stand-in ads need nothing from it.
 */
public final class AdRequest {

    /**
     * Stand-in for the ad request builder.
     */
    public static class Builder {

        /**
         * Builds the request.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
