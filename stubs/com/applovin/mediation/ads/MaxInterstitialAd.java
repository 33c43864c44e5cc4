// Stand-in for the AppLovin SDK, which is not served: it initialises and serves no ads.
package com.applovin.mediation.ads;

public class MaxInterstitialAd {
}
