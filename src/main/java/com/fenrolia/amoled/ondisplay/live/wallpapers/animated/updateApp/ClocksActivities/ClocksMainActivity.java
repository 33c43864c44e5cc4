/*
 * Acts as the menu from which every clock style is chosen. Each public handler writes the chosen
 * configuration into static `ConstantsAll` fields and then starts the matching screen: the analog
 * clock, text style, emoji list, love sticker list or digital clock screen. Analog choices go
 * through `goToStylishAnalogClock`, which can first show a preloaded AdMob interstitial. That
 * happens only when the handler has just set `showApplovin` to true and an ad has finished
 * loading. `onCreate` also starts that ad load, saves the screen size to shared preferences,
 * applies a gradient shader to three headline texts and wires the share, privacy policy and
 * language buttons.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.emojiClocks.EmojiListActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.emojiClocks.LoveStickerListActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ChangeLanguagueDial;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ConstantsAll;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.LocalLanguageHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ClocksMainActivity extends AppCompatActivity {


    CustomizeSharedPreference sharedPreference_obj;
    Class NextClass;
    InterstitialAd mInterstitialAd;
    TextView tvHelloworld, tvDoGood, tvWorkHard;

    /**
     * Every analog handler sets this flag just before calling `goToStylishAnalogClock`, the only
     * method that reads it. The text and digital handlers also set it, but their paths never read
     * it.
     */
    boolean showApplovin = true;

    @Override
    protected void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(LocalLanguageHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        initlization();
        applyColorEffect();

        // The load starts as soon as the menu is created, so an ad may be ready by the time an
        // analog clock is picked.
        requestNewInterstitial();
        // Width and height are in physical pixels. Each value is written under the `MY_PREF` file
        // with its own `edit()`/`apply()` pair.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        getSharedPreferences("MY_PREF", MODE_PRIVATE).edit().putInt("SCREEN_WIDTH", width).apply();
        getSharedPreferences("MY_PREF", MODE_PRIVATE).edit().putInt("SCREEN_HEIGHT", height).apply();
        findViewById(R.id.btn_shareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text ends with a Play Store details link built from this app's
                // package name.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Share App with firends : \n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share App..."));

            }
        });
        findViewById(R.id.btn_privacypolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://privacy-policy.example/clocks");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);

            }
        });
        findViewById(R.id.btn_rateus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button opens the dialog from `ChangeLanguagueDial.langSearchdialog`, bound
                // to this activity.
                ChangeLanguagueDial changeLanguagueDial_obj = new ChangeLanguagueDial();
                changeLanguagueDial_obj.langSearchdialog(ClocksMainActivity.this);

            }
        });

    }
    void initlization() {
        tvHelloworld = findViewById(R.id.tv_hellowordl);
        tvDoGood = findViewById(R.id.tv_passion);
        tvWorkHard = findViewById(R.id.tv_workhard);
        sharedPreference_obj = new CustomizeSharedPreference(this);

    }

    /**
     * The analog handlers all follow one pattern: set the ad flag, then pass dial, hour, minute
     * and second-hand drawables. This one never shows an ad. By contrast, `GoToStylishClockTwo`
     * sets the flag to true, so it shows the loaded interstitial first if one exists.
     */
    public void GoToStylishClock(View view) {
        showApplovin = false;
        goToStylishAnalogClock(R.drawable.stylishbg_6, R.drawable.flat_hour_hand, R.drawable.flat_minute_hand, R.drawable.flat_red_scnd);

    }

    public void GoToStylishClockTwo(View view) {
        showApplovin = true;
        goToStylishAnalogClock(R.drawable.stylishbg_4, R.drawable.flat_hour_hand, R.drawable.flat_minute_hand, R.drawable.flat_red_scnd);

    }

    public void GoToStylishClockThree(View view) {
        showApplovin = true;
        goToStylishAnalogClock(R.drawable.stylishbg_1, R.drawable.flat_hour_hand, R.drawable.flat_minute_hand, R.drawable.flat_red_scnd);

    }

    public void GoToStylishClockFour(View view) {
        showApplovin = false;
        goToStylishAnalogClock(R.drawable.stylishbg_2, R.drawable.flat_hour_hand, R.drawable.flat_minute_hand, R.drawable.flat_red_scnd);

    }

    public void GoToStylishClockFive(View view) {
        showApplovin = false;
        goToStylishAnalogClock(R.drawable.stylishbg_3, R.drawable.flat_hour_hand, R.drawable.flat_minute_hand, R.drawable.flat_red_scnd);

    }

    //    <-----------DialAnlog--------------------->

    public void AnlogClockOne(View view) {
        showApplovin = true;
        // The custom dials pair with the `custom_hour` and `custom_minute` hands, except
        // `AnlogClockThree`, which uses the simple flat hands.
        goToStylishAnalogClock(R.drawable.custom_clock, R.drawable.custom_hour, R.drawable.custom_minute, R.drawable.flat_red_scnd);
    }

    public void AnlogClockTwo(View view) {
        showApplovin = false;
        goToStylishAnalogClock(R.drawable.c2, R.drawable.custom_hour, R.drawable.custom_minute, R.drawable.flat_red_scnd);
    }

    public void AnlogClockThree(View view) {
        showApplovin = true;
        goToStylishAnalogClock(R.drawable.analog_clock_3, R.drawable.flat_analog_simple_hour, R.drawable.flat_analog_simple_minute, R.drawable.flat_red_scnd);
    }

    public void AnlogClockFour(View view) {
        showApplovin = false;
        goToStylishAnalogClock(R.drawable.c_8, R.drawable.custom_hour, R.drawable.custom_minute, R.drawable.flat_red_scnd);
    }

    //    <-----------Style Text--------------------->

    public void GoToHollowWorld(View view) {
        showApplovin = false;
        // `TextStyleActivity` reads the style number and rotation from these fields. For example,
        // `GoToDoGood` selects style `"2"` rotated 270 degrees, while the other three text styles
        // use 0.
        ConstantsAll.styleTextNum = "1";
        ConstantsAll.styleTextAngle = 0;
        startActivity(new Intent(this, TextStyleActivity.class));
    }

    public void GoToDoGood(View view) {
        showApplovin = false;
        ConstantsAll.styleTextNum = "2";
        ConstantsAll.styleTextAngle = 270;
        startActivity(new Intent(this, TextStyleActivity.class));
    }

    public void GoToHardWork(View view) {
        showApplovin = false;
        ConstantsAll.styleTextNum = "3";
        ConstantsAll.styleTextAngle = 0;
        startActivity(new Intent(this, TextStyleActivity.class));
    }

    public void CustomizeText(View view) {
        showApplovin = false;
        ConstantsAll.styleTextNum = "4";
        ConstantsAll.styleTextAngle = 0;
        startActivity(new Intent(this, TextStyleActivity.class));
    }

    private void requestNewInterstitial() {

        // The ad unit id comes from a string resource. A successful load stores the ad in the
        // field, and a failed load nulls it, so `goToStylishAnalogClock` then navigates without an
        // ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.admob_interstitial_id), adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd mInterstitialAd) {
                ClocksMainActivity.this.mInterstitialAd = mInterstitialAd;
                Log.i("iaminf", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("iamind", loadAdError.getMessage());
                ClocksMainActivity.this.mInterstitialAd = null;
            }
        });
    }

    void applyColorEffect() {
        Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.grident_1);
        // Unlike the clock screen's clamp/repeat shader, this one repeats the gradient on both
        // axes across the three headline texts.
        final BitmapShader bitmapShader = new BitmapShader(myBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        tvHelloworld.getPaint().setShader(bitmapShader);
        tvDoGood.getPaint().setShader(bitmapShader);
        tvWorkHard.getPaint().setShader(bitmapShader);
    }


    void goToStylishAnalogClock(
            int dialResId, int hourhandResId, int minutehandResId,
            int secondhandResId) {


        // `getResourceEntryName` throws `Resources.NotFoundException` if the dial id is not a
        // valid resource, so an invalid id fails here before anything is stored.
        Log.i("iamnf", " name  = " + getResources().getResourceEntryName(dialResId));
        // These static fields are what `AnalogsClockActivity` reads in `initlization`, so they
        // must be set before the activity is started.
        ConstantsAll.clock_dial = dialResId;
        ConstantsAll.clock_hour = hourhandResId;
        ConstantsAll.clock_minute = minutehandResId;
        ConstantsAll.clock_sec = secondhandResId;
        // This marks an analog choice. `handleDigitalClocks` sets the same field to true.
        ConstantsAll.isDigiralShown = false;

        // There are three outcomes: the flag is true and an ad is loaded, so the ad is shown
        // first; the flag is true but there is no ad, so the screen opens directly; or the flag is
        // false, so the screen opens directly.
        if (showApplovin) {
            if (mInterstitialAd != null) {
                // The callback is attached before show(), so no event is missed; navigation waits
                // until the ad is dismissed or fails to show, then clears the used ad and loads a
                // fresh one, since an interstitial can be shown only once.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "The ad was dismissed.");
                        mInterstitialAd = null;
                        requestNewInterstitial();
                        startActivity(new Intent(ClocksMainActivity.this, AnalogsClockActivity.class));
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show is handled exactly like a dismissal. Navigation still
                        // happens and a new ad is requested.
                        onAdDismissedFullScreenContent();
                    }
                });
                mInterstitialAd.show(ClocksMainActivity.this);

            } else {
                startActivity(new Intent(this, AnalogsClockActivity.class));
            }
        } else
            startActivity(new Intent(this, AnalogsClockActivity.class));
    }

    //    <----------------------------------------Digital Clock Handling---------------------------------------------->

    public void DigitalVerticalClockOne(View view) {
        showApplovin = false;
        // The arguments are the clock name, a typeface number, a text size converted from an `sdp`
        // dimension to pixels, and a gradient index. All four are passed straight into
        // `ConstantsAll`.
        handleDigitalClocks("no8", 1, getResources().getDimensionPixelSize(R.dimen._20sdp), 0);
    }

    public void DigitalVerticalClockTwo(View view) {
        showApplovin = false;
        handleDigitalClocks("no7", 2, getResources().getDimensionPixelSize(R.dimen._14sdp), 0);
    }

    public void DigitalVerticalClockThree(View view) {
        showApplovin = false;
        handleDigitalClocks("no8", 3, getResources().getDimensionPixelSize(R.dimen._25sdp), 0);
    }

    public void DigitalVerticalClockFour(View view) {
        showApplovin = false;
        handleDigitalClocks("no8", 9, getResources().getDimensionPixelSize(R.dimen._20sdp), 0);
    }

    public void DigitalHorizontalClockOne(View view) {
        showApplovin = true;
        // Here the gradient index is 5, which lands in `ConstantsAll.selectedGraident`. That is
        // the same field `AnalogsClockActivity` uses to index `listGraidents`.
        handleDigitalClocks("no", 5, getResources().getDimensionPixelSize(R.dimen._30sdp), 5);
    }

    public void DigitalHorizontalClockTwo(View view) {
        showApplovin = true;
        handleDigitalClocks("no", 6, getResources().getDimensionPixelSize(R.dimen._20sdp), 6);
    }

    public void DigitalHorizontalClockThree(View view) {
        showApplovin = true;
        handleDigitalClocks("no", 7, getResources().getDimensionPixelSize(R.dimen._20sdp), 0);
    }

    public void DigitalHorizontalClockFour(View view) {
        showApplovin = false;
        handleDigitalClocks("no", 8, getResources().getDimensionPixelSize(R.dimen._20sdp), 7);
    }

    //    <----------------------------------------Emoji Clock Handling---------------------------------------------->
    public void EmojiClock(View view) {
        showApplovin = true;
        handleDigitalClocks("emoji", 7, getResources().getDimensionPixelSize(R.dimen._20sdp), 0);
    }

    //    <----------------------------------------Love Clock Handling---------------------------------------------->
    public void LoveClock(View view) {
        showApplovin = false;
        handleDigitalClocks("love", 8, getResources().getDimensionPixelSize(R.dimen._20sdp), 7);
    }
    //    <----------------------------------------Animated Clock Handling---------------------------------------------->

    public void AnimatedClockOne(View view) {
        // The animated handlers leave `showApplovin` unchanged.
        handleDigitalClocks("anim", 1, getResources().getDimensionPixelSize(R.dimen._30sdp), 0);
    }   public void AnimatedClockTwo(View view) {
        handleDigitalClocks("anim", 2, getResources().getDimensionPixelSize(R.dimen._30sdp), 0);
    }

    /**
     * The configuration is written before routing so the next screen can read it. The name alone
     * picks the destination: `"emoji"` and `"love"` open their list screens, and every other name
     * (`"no"`, `"no7"`, `"no8"`, `"anim"`) opens `AllDigitalActivity`.
     */
    void handleDigitalClocks(String digiClockName, int digitalClockTypeface,
                             int digiClockSize, int selectedGraident) {
        ConstantsAll.digiClockName = digiClockName;
        ConstantsAll.digitalClockTypeface = digitalClockTypeface;
        ConstantsAll.digiClockSize = digiClockSize;
        ConstantsAll.selectedGraident = selectedGraident;
        // This flags a digital-style choice, the counterpart of the false value set for analog
        // clocks.
        ConstantsAll.isDigiralShown = true;
        if (digiClockName.equals("emoji")) {
            startActivity(new Intent(this, EmojiListActivity.class));
        } else if (digiClockName.equals("love")) {
            startActivity(new Intent(this, LoveStickerListActivity.class));
        } else {
            startActivity(new Intent(this, AllDigitalActivity.class));
        }

    }


}
