// Stand-in for the Google Mobile Ads SDK, which is not served: it initialises, and no ad ever loads.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
