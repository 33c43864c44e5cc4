/*
 * Shows a splash layout, starts the Google Mobile Ads and AppLovin SDKs and requests an
 * interstitial ad. After a fixed five-second delay it opens ClocksMainActivity and finishes
 * itself. If the ad has loaded by the time the delay ends, the ad is shown first and the main
 * screen opens from its dismiss or show-failure callback; otherwise the main screen opens at once.
 * The load callback passes the ad to the delayed task through the mInterstitialAd field. The
 * back_press flag, cleared in onResume and set in onDestroy, stops the delayed task from
 * navigating once the activity is destroyed.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;

public class SplashActivity extends Activity {
    /**
     * Set in onDestroy so the pending five-second task does nothing once the activity is gone, and
     * reset to false on each onResume.
     */
    boolean back_press = false;
    String TAG = "imainf";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The completion listener is empty, so nothing waits for initialization and the ad request
        // below is issued regardless.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                Log.i("iaminapd","onSdkInitialized 8");
            }
        });
        AppLovinSdk.getInstance(this).getSettings().setTestDeviceAdvertisingIds( Arrays.asList( "TEST_DEVICE_ADVERTISING_ID_1" ) );
        AppLovinSdk.getInstance(this).getSettings().setTestDeviceAdvertisingIds( Arrays.asList( "TEST_DEVICE_ADVERTISING_ID_2" ) );

        Log.i("iamin", "OnCreate");
        // A Handler built with no arguments posts to the looper of the creating thread, here the
        // main thread, so the task can start activities directly. The ad load requested below
        // races this 5000 ms timer, and only an ad loaded within that window is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!back_press) {
                    if (mInterstitialAd != null) {
                        // The main screen is opened when the ad is dismissed or fails to show; the
                        // callback is attached before show(), so neither event is missed.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                // Cleared so the one-shot ad object is not held after it has been
                                // shown.
                                mInterstitialAd = null;
                                Intent mainIntent = new Intent(SplashActivity.this, ClocksMainActivity.class);
                                SplashActivity.this.startActivity(mainIntent);
                                SplashActivity.this.finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // A failed show takes the same path as a dismissal, so the user
                                // still reaches the main screen.
                                onAdDismissedFullScreenContent();
                            }
                        });
                        mInterstitialAd.show(SplashActivity.this);
                    } else {
                        Intent mainIntent = new Intent(SplashActivity.this, ClocksMainActivity.class);
                        SplashActivity.this.startActivity(mainIntent);
                        SplashActivity.this.finish();
                    }
                }
            }
        }, 5000);
        // Issued right after the timer is posted, so the five seconds cover the whole load.
        requestNewInterstitial();
    }

    /**
     * Null until onAdLoaded stores an ad, and set back to null on load failure or after dismissal;
     * the delayed task reads it to decide whether to show an ad.
     */
    InterstitialAd mInterstitialAd;

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource, and the result arrives later in one of the
        // two callbacks below.
        InterstitialAd.load(this, getString(R.string.admob_interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }


            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        Log.i("iamin", "OnPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("iamin", "OnResume");
        back_press = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        back_press = true;
    }

}
