/*
 * Loads a list of analog clock designs off the main thread and shows them in a RecyclerView. A
 * native ad slot and a two-column grid are added when ads are allowed. ClockLoadTask chooses
 * between a built-in list, a list stored as JSON strings, and a generated fallback list. Its
 * background step writes the clocks, usingDefaultClocks and nativeAdEnabled fields, and
 * onPostExecute then reads them to save, bind and lay out the list. Back presses and the list
 * adapter both go through the interstitial helper, using on/off flags read from the static
 * CustomizeSharedPreference.pref.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.listClocks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;

import ads.InterstitialAdHelper;
import ads.RatingHelper;
import ads.NativeAdLoader;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Arrays;

import com.google.gson.Gson;

import dials.ClockItem;
import dials.ClockAdapter;
import dials.ClockSpanLookup;
import dials.ClockStorage;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;

public class ListClockActivity extends Activity {

    public InterstitialAdHelper adsHelper;
    public RecyclerView clockList;
    public ProgressBar loadingBar;
    public ArrayList<ClockItem> clocks;
    public ClockAdapter clockAdapter;
    public ClockStorage clockStorage;
    public CustomizeSharedPreference settings;
    /**
     * Starts true and is set false only when the fallback list is generated, so stored clocks that
     * load successfully are not saved again.
     */
    public boolean usingDefaultClocks = true;
    public RatingHelper ratingHelper;
    /**
     * Decides whether null ad slots are inserted into the fallback list and whether the ad loader
     * and grid layout are set up.
     */
    public boolean nativeAdEnabled = true;

    /**
     * The superclass is not called, so this method does not finish the screen; its only action is
     * the interstitial call, with a flag that defaults to true.
     */
    @Override
    public void onBackPressed() {
        
        adsHelper.show(CustomizeSharedPreference.pref.getBoolean("setIntersAnalogListBack", true));
    }

    @Override
    public void onCreate(Bundle Instance) {
        super.onCreate(Instance);
        setContentView(R.layout.activity_list_clock);
        new ProgressDialog(this);

        clocks = new ArrayList<>();

        clockList = findViewById(R.id.rv_kblanguages);
        loadingBar = findViewById(R.id.pb_clocks);
        clockList.setHasFixedSize(true);

        settings = new CustomizeSharedPreference(this);
        clockStorage = new ClockStorage(this);

        // onPostExecute runs on the main thread after onCreate has returned, so adsHelper, which
        // is assigned below, is already set when the adapter is built.
        new ClockLoadTask().execute("");

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        adsHelper = new InterstitialAdHelper(this);
        
        ratingHelper = new RatingHelper();
        
        if (settings.shouldShowRating()) {
            ratingHelper.show(this);
        }

    }

    /**
     * Destroys the shared native ad and clears the static reference so a later screen does not
     * reuse a destroyed ad.
     */
    @Override
    public void onDestroy() {
        NativeAd nativeAd = NativeAdLoader.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
            NativeAdLoader.nativeAd = null;
        }
        super.onDestroy();
    }

    public class ClockLoadTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {

            // Check if using default clocks
            if (settings.isDefaultClocks()) {

                usingDefaultClocks = true;
                clocks = getDefaultClocks();
                nativeAdEnabled = false;

            } else {

                Gson jsonHelper = new Gson();
                // The stored value is JSON strings joined by the separator string; an empty or
                // missing value splits into no entries, which leads to the fallback branch below.
                ArrayList<String> savedClocks = new ArrayList<>(Arrays.asList(TextUtils.split(
                        clockStorage.prefs.getString("clocks_list", ""), "\u201a\u2017\u201a")));
                ArrayList<ClockItem> loadedClocks = new ArrayList<>();
                for (String clockJson : savedClocks) {
                    loadedClocks.add(jsonHelper.fromJson(clockJson, ClockItem.class));
                }
                clocks = loadedClocks;

                Log.d("iaminadraw","The arrayListCLocks.size ."+clocks.size());

                // Also replaces CustomizeSharedPreference.pref with "BlockerPrefrences", and
                // onPostExecute reads CustomizeSharedPreference.pref afterwards.
                nativeAdEnabled = (CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE))
                        .getBoolean("native_analoglist_leDclock", true) && settings.isNativeAdAllowed();

                // Fallback: generates dial_8 through dial_42, 35 clocks, each resolved by drawable
                // name; a name that does not exist resolves to 0.
                if (clocks.size() <= 0) {

                    usingDefaultClocks = false;
                    ArrayList<ClockItem> defaultClocks = new ArrayList<>();
                    for (int i = 8; i <= 42; i++) {

                        ClockItem item = new ClockItem();

                        item.dialRes = getResources().getIdentifier("dial_" + i, "drawable", getPackageName());
                        item.hoursRes = getResources().getIdentifier("dial_" + i + "_hours", "drawable", getPackageName());
                        item.minutesRes = getResources().getIdentifier("dial_" + i + "_minutes", "drawable", getPackageName());
                        item.secondRes = getResources().getIdentifier("dial_" + i + "_sec", "drawable", getPackageName());

                        Log.i("iamiinds", " nem = " + item.dialRes + " dial_ = dial_" + i);

                        // Odd numbers are highlighted, for example 9, 11 and 41, giving 17
                        // highlighted clocks out of 35.
                        if (i % 2 == 1) {
                            Log.i("iamiinds", "if  i%6==2 = " + item.dialRes + " dial_ = dial_" + i);
                            item.highlighted = true;
                        } else {
                            item.highlighted = false;
                        }

                        // empty slot where the native ad is shown
                        if (i % 6 == 4 && nativeAdEnabled) {
                            defaultClocks.add(null);
                        }

                        defaultClocks.add(item);
                    }
                    clocks = defaultClocks;

                }

            }

            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            // Only the generated fallback list is saved, so the next launch loads it through the
            // JSON branch instead of generating it again.
            if (!usingDefaultClocks) {

                clockStorage.save("clocks_list", clocks);
            }

            // The click flag is read from whichever preferences file pref points to at this
            // moment, which depends on the branch taken in the background step.
            clockAdapter = new ClockAdapter(ListClockActivity.this, clocks, clockStorage, adsHelper,
                    CustomizeSharedPreference.pref.getBoolean("setIntersAnalogListClick", true));
            loadingBar.setVisibility(View.GONE);
            clockList.setAdapter(clockAdapter);
            // The grid layout and span lookup are set only on the ad path; otherwise the list
            // keeps whatever layout manager it already has.
            if (nativeAdEnabled) {
                new NativeAdLoader().load(ListClockActivity.this, getResources().getString(R.string.native_ad), clockAdapter);
                GridLayoutManager manager = new GridLayoutManager(ListClockActivity.this, 2);
                manager.setSpanSizeLookup(new ClockSpanLookup(ListClockActivity.this));
                clockList.setLayoutManager(manager);
            }

        }
    }

    /**
     * Same 35 dial names as the fallback, but with no highlights and no ad placeholders.
     */
    private ArrayList<ClockItem> getDefaultClocks() {

        ArrayList<ClockItem> mClocks = new ArrayList<>();

        for (int i = 8; i <= 42; i++) {

            ClockItem item = new ClockItem();

            item.dialRes = getResources().getIdentifier("dial_" + i, "drawable", getPackageName());
            item.hoursRes = getResources().getIdentifier("dial_" + i + "_hours", "drawable", getPackageName());
            item.minutesRes = getResources().getIdentifier("dial_" + i + "_minutes", "drawable", getPackageName());
            item.secondRes = getResources().getIdentifier("dial_" + i + "_sec", "drawable", getPackageName());
            item.highlighted = false;

            Log.i("iamiinds", " nem = " + item.dialRes + " dial_ = dial_" + i);

            mClocks.add(item);

        }

        return mClocks;
    }
}
