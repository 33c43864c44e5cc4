// Stand-in for the Google Mobile Ads SDK, which is not served: it initialises, and no ad ever loads.
package com.google.android.gms.ads;

public class AdError {
    /**
     * The arguments are dropped; Google's AdError keeps them for its getters.
     */
    public AdError(int code, String message, String domain) {
    }
}
