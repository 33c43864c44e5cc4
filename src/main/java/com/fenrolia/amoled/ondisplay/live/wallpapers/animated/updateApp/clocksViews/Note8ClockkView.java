/*
 * Shows a digital clock inflated from note8_content_soft, with separate text views for the hour,
 * minutes, AM/PM marker and date. The caller styles it with set_newdigital_clock and calls
 * new_digital_refresh to write the current time. new_digital_date writes a date string the caller
 * has already formatted. applyShader paints the hour and minute digits with a shader. Each method
 * looks its views up again by ID, so each one works after construction in any order.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.clocksViews;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Note8ClockkView extends RelativeLayout {

    private Context context;
    Time mCalendar;

    public Note8ClockkView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent, so the root's own layout parameters are dropped and addView
        // gives it default ones.
        addView(inflater.inflate(R.layout.note8_content_soft, null));

        mCalendar = new Time();

    }

    public void set_newdigital_clock(Typeface typeface,float textssize,int col_text) {
        TextView txt_digital_hour = findViewById(R.id.digital_hour);
        TextView txt_digital_date = findViewById(R.id.txt_digital_date);
        TextView txt_digital_min = findViewById(R.id.txt_digital_min);
        TextView txt_digital_day = findViewById(R.id.txt_digital_day);

        txt_digital_hour.setTypeface(typeface);
        txt_digital_date.setTypeface(typeface);
        txt_digital_min.setTypeface(typeface);
        txt_digital_day.setTypeface(typeface);


        Log.i("iamins"," text colotr = "+col_text);
        // The size is in raw pixels and applies only to the hour and minute digits; the date and
        // the marker keep their layout sizes.
        txt_digital_min.setTextSize(TypedValue.COMPLEX_UNIT_PX, textssize);
        txt_digital_hour.setTextSize(TypedValue.COMPLEX_UNIT_PX, textssize);


    }


    public void new_digital_refresh() {
         TextView txt_digital_hour = findViewById(R.id.digital_hour);
       TextView txt_digital_min = findViewById(R.id.txt_digital_min);
       TextView txt_digital_day = findViewById(R.id.txt_digital_day);
        String hours;
        String min;
        // One reading of the time, so the hour and minutes agree at a rollover.
        Date now = new Date();

        // In 24-hour mode "HH" gives two-digit hours from 00 to 23. Otherwise "hh" gives 01 to 12,
        // so 14:05 shows "02" and "05".
        if (DateFormat.is24HourFormat(context)) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH", Locale.getDefault());
            hours = sdf.format(now);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("hh", Locale.getDefault());
            hours = sdf.format(now);
        }

        // Minutes use "mm" in both branches, so the result is the same whichever format is set.
        if (DateFormat.is24HourFormat(context)) {
            SimpleDateFormat sdf = new SimpleDateFormat("mm", Locale.getDefault());
            min = sdf.format(now);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("mm", Locale.getDefault());
            min = sdf.format(now);
        }
        txt_digital_hour.setText(hours);
        txt_digital_min.setText(min);


        // The marker is written in both modes, for example "PM" at 14:05, with its text taken from
        // the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("aa", Locale.getDefault());
        String currentTime = sdf.format(now);
        txt_digital_day.setText(currentTime);
    }


    public void new_digital_date(String date) {
        TextView txt_digital_date =  findViewById(R.id.txt_digital_date);
        txt_digital_date.setText(date);
    }

    public void applyShader(Shader shader) {

        TextView txt_digital_hour = findViewById(R.id.digital_hour);
        TextView txt_digital_min = findViewById(R.id.txt_digital_min);

        // invalidate only schedules a redraw, so when this runs on the UI thread, a shader set
        // right after still applies to that frame.
        txt_digital_hour.invalidate();
        txt_digital_min.invalidate();

        txt_digital_hour.getPaint().setShader(shader);
        txt_digital_min.getPaint().setShader(shader);
    }

}
