package ads;

import android.app.Activity;
import android.util.Log;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial for leaving a screen. It is requested when the helper is made; show(enabled) shows
 * it when enabled and loaded and finishes the activity once it is dismissed or fails to show,
 * otherwise finishes the activity at once. show(enabled, next) does the same with another step in
 * place of finishing.
 */
public class InterstitialAdHelper {
    Activity activity;
    InterstitialAd mInterstitialAd;

    public InterstitialAdHelper(Activity activity) {
        this.activity = activity;
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request starts here and runs in the background. A show() before onAdLoaded finds no
        // ad and runs the next step at once.
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("ContentValues", loadAdError.getMessage());
                // Cleared so that show() runs the next step directly and does not show anything.
                mInterstitialAd = null;
            }
        });
    }

    public void show(boolean enabled) {
        show(enabled, new Runnable() {
            public void run() {
                activity.finish();
            }
        });
    }

    public void show(boolean enabled, final Runnable next) {
        if (enabled && mInterstitialAd != null) {
            // The callback is set on every show, so the step it runs is the one passed to this
            // call.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Cleared after use, so a later show() runs its step at once. No new ad is
                    // requested.
                    mInterstitialAd = null;
                    next.run();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failed show is handled like a dismissal, so the next step still runs.
                    onAdDismissedFullScreenContent();
                }
            });
            mInterstitialAd.show(activity);
        } else {
            next.run();
        }
    }
}
