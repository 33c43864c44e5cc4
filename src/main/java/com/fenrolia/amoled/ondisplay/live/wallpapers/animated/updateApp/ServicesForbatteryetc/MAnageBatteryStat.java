/*
 * Shows the battery level on a screen. The constructor registers a receiver for battery-change
 * broadcasts on the given activity and picks a battery icon once, from the level last saved in
 * preferences. Each broadcast writes the new percentage into the text view and saves it, but does
 * not change the icon. onDestory must be called before the activity goes away so that the receiver
 * is unregistered. set_date formats today's day and date for display.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ServicesForbatteryetc;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MAnageBatteryStat {

    CustomizeSharedPreference sharedPreference_obj ;
    TextView tvBatteryStatus;
    Activity activity;


    public MAnageBatteryStat(Activity activity, TextView txt_battery, CustomizeSharedPreference sharedPreference_obj, ImageView batteryImage) {

        this.tvBatteryStatus=txt_battery;
        this.activity=activity;
        this.sharedPreference_obj=sharedPreference_obj;
        activity.registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Bands use strictly-greater checks: 95 gives the full icon, 71 the 80 icon and 50 the 40
        // icon. A level of 10 or less matches no branch and leaves the image as it was.
        if(sharedPreference_obj.getBatteryLevel()>90){
            batteryImage.setImageResource(R.drawable.ic_battery_100);
        }else if(sharedPreference_obj.getBatteryLevel()>70){
            batteryImage.setImageResource(R.drawable.ic_battery_80);
        }else if(sharedPreference_obj.getBatteryLevel()>50){
            batteryImage.setImageResource(R.drawable.ic_battery_60);
        }else if(sharedPreference_obj.getBatteryLevel()>30){
            batteryImage.setImageResource(R.drawable.ic_battery_40);
        }else if(sharedPreference_obj.getBatteryLevel()>10){
            batteryImage.setImageResource(R.drawable.ic_battery_20);
        }




    }

    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context arg0, Intent intent) {
            // The "level" extra falls back to 0 when absent, and it is shown as given, so 64
            // becomes "64%".
            int level = intent.getIntExtra("level", 0);
            Log.i("iaminf"," showwahtc batter  = "+level);
           tvBatteryStatus.setText(String.valueOf(level) + "%");
            sharedPreference_obj.setBatteryLevel(level);

        }
    };

    public void onDestory(){
        activity.unregisterReceiver(this.mBatInfoReceiver);
    }


    public String set_date() {
        String currentday;
        Date d = Calendar.getInstance().getTime();

        SimpleDateFormat fmt1 = new SimpleDateFormat("dd MMMM");
        String date = fmt1.format(d);

        SimpleDateFormat fmt2 = new SimpleDateFormat("EE");
        String dayName = fmt2.format(new Date());
         // Joins the short day name and the day-month text with a comma and no space between them.
         currentday=dayName+","+date;
         return currentday;
    }
}
