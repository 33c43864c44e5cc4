/*
 * Keeps a stored battery level current: the constructor registers a receiver for the
 * ACTION_BATTERY_CHANGED broadcast on the given context, and each delivery saves EXTRA_LEVEL
 * through the preference object. onDestory unregisters it.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.wallpaperServices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Log;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;

public class BatteryStatService {


    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            // Falls back to 0 if the extra is missing, and stores the raw level without scaling by
            // EXTRA_SCALE.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            Log.i("iaminf", " showwahtc batter  = " + level);
            sharedPreference_obj.setBatteryLevel(level);
        }
    };

    Context activity ;
    CustomizeSharedPreference sharedPreference_obj ;



    public BatteryStatService(Context context , CustomizeSharedPreference sharedPreference) {

        this.activity = context ;
        this.sharedPreference_obj = sharedPreference ;

        //register for battery level
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // The battery broadcast is sticky, so the level is also saved soon after construction.
        context.registerReceiver(mBatInfoReceiver, filter);

    }


    public void onDestory(){
        activity.unregisterReceiver(mBatInfoReceiver);

    }





}
