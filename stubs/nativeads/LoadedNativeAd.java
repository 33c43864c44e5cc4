// Stand-in for the Google Mobile Ads SDK's native ad, under the name the app uses; no ad ever loads.
package nativeads;

public abstract class LoadedNativeAd {
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(LoadedNativeAd nativeAd);
    }
}
