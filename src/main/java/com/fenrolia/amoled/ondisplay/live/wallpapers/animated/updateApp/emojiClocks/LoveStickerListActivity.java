/*
 * Screen for picking one of twelve love sticker images for the clock, with an interstitial ad
 * between the pick and the clock screen. onCreate asks for one ad. The load callback stores it in
 * mInterstitialAd, which showFullWatch reads. showFullWatch first saves the picked drawable. If an
 * ad is loaded, it shows the ad and opens AllDigitalActivity once the ad is dismissed or fails to
 * show. Otherwise it opens AllDigitalActivity straight away. The dismiss handler sets the field to
 * null, so any later pick in the same activity opens the clock screen directly.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.emojiClocks;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.AllDigitalActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class LoveStickerListActivity extends AppCompatActivity {
    int emojiDrawable;
    CustomizeSharedPreference sharedPreference_obj;
    /**
     * Null until the load succeeds, after a failed load, and after an ad has been dismissed or has
     * failed to show.
     */
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_sticker_list);

        sharedPreference_obj = new CustomizeSharedPreference(LoveStickerListActivity.this);
        // Only this call loads an ad; the load is asynchronous, so a pick made before it completes
        // takes the no-ad path.
        requestNewInterstitial();

    }

    public void CsOne(View view) {

        emojiDrawable = R.drawable.lv_st1;

        showFullWatch();
    }
    public void CsTwo(View view) {

        emojiDrawable = R.drawable.lv_st2;

        showFullWatch();
    } public void CsThree(View view) {

        emojiDrawable = R.drawable.lv_st3;

        showFullWatch();
    }public void CsFour(View view) {

        emojiDrawable = R.drawable.lv_st4;

        showFullWatch();
    }public void CsFive(View view) {

        emojiDrawable = R.drawable.lv_st5;

        showFullWatch();
    }public void CsSix(View view) {

        emojiDrawable = R.drawable.lv_st6;

        showFullWatch();
    }
    public void CsSeven(View view) {


        emojiDrawable = R.drawable.lv_st7;
        showFullWatch();
    }
    public void CsEight(View view) {

        emojiDrawable = R.drawable.lv_st8;

        showFullWatch();
    }
    public void CsNine(View view) {

        emojiDrawable = R.drawable.lv_st9;

        showFullWatch();
    }
    public void CsTen(View view) {

        emojiDrawable = R.drawable.lv_st10;

        showFullWatch();
    }
    public void CsEvelen(View view) {

        emojiDrawable = R.drawable.lv_st11;

        showFullWatch();

    }
    public void CsTwelve(View view) {

        emojiDrawable = R.drawable.lv_st12;

        showFullWatch();

    }


    void showFullWatch() {

        // Saved before any ad, so the clock screen gets the pick on both the ad path and the
        // direct path.
        sharedPreference_obj.setEmojiClockDrawable(emojiDrawable);

        if (mInterstitialAd != null) {
            // The callback is set before show; the clock screen opens when the ad is dismissed or
            // fails to show.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d("TAG", "The ad was dismissed.");


                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    mInterstitialAd = null;
                    startActivity(new Intent(LoveStickerListActivity.this, AllDigitalActivity.class));                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Reuses the dismiss handler, so a failed show also clears the ad and still
                    // opens the clock screen.
                    onAdDismissedFullScreenContent();
                }
            });
            mInterstitialAd.show(this);

        } else {
            // Reached when no ad has loaded yet, the load failed, or the one ad was already used.
            startActivity(new Intent(LoveStickerListActivity.this, AllDigitalActivity.class));

        }
    }
    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder()

                .build();

        // The ad unit id comes from a string resource. One of the two callbacks sets
        // mInterstitialAd when the request completes.
        InterstitialAd.load(this,getString(R.string.admob_interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i("ContentValues", loadAdError.getMessage());
                mInterstitialAd = null;


            }
        });
    }
}
