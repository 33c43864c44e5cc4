package ads;

import android.app.Activity;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads one native ad for a list's ad cells. The ad is kept in the static nativeAd, which the
 * screen destroys and clears in onDestroy; once it loads, the list's adapter is told to redraw.
 */
public class NativeAdLoader {

    /**
     * Static, so every list shares one ad, and the last load to finish is the one kept.
     */
    public static NativeAd nativeAd;

    public void load(Activity activity, String adUnitId, final RecyclerView.Adapter<?> adapter) {
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    public void onNativeAdLoaded(NativeAd loadedAd) {
                        nativeAd = loadedAd;
                        // The whole list is redrawn because the positions of the ad slots are not
                        // tracked here.
                        adapter.notifyDataSetChanged();
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure, nativeAd keeps whatever it held before, and the adapter is
                        // not notified.
                        Log.i("NativeAdLoader", loadAdError.getMessage());
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
