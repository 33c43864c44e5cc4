/*
 * Shows a digital clock inflated from not7_clock_content, with hour, minute, date and battery
 * text. set_newdigital_clock styles the text and writes a battery percentage that the caller
 * supplies. new_digital_refresh writes the current hour and minutes, and new_digital_date writes a
 * preformatted date. applyShader paints the hour and minute digits with a shader. Views are looked
 * up again by ID on each call.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.clocksViews;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NoteSevenClockView extends RelativeLayout {

    private Context context;
    Time mCalendar ;

    public NoteSevenClockView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        addView(inflater.inflate(R.layout.not7_clock_content, null));

        mCalendar = new Time();

    }

    public void set_newdigital_clock(Typeface typeface,int batteryLEv,int col_text) {
        TextView txt_digital_hour = findViewById(R.id.digital_hour);
        TextView txt_digital_date = findViewById(R.id.txt_digital_date);
        TextView txt_digital_min = findViewById(R.id.txt_digital_min);
        // This view shows the battery percentage, so 85 becomes "85%". The level is whatever the
        // caller passes and is not read here.
        TextView txt_digital_day = findViewById(R.id.txt_batterys7);

        txt_digital_hour.setTypeface(typeface);
        txt_digital_date.setTypeface(typeface);
        txt_digital_min.setTypeface(typeface);

        txt_digital_day.setText(batteryLEv+"%");
        txt_digital_day.setTypeface(typeface);
        // Only the minute digits take the given color.
        txt_digital_min.setTextColor(col_text);

    }




    public void new_digital_refresh(){
        TextView txt_digital_hour = findViewById(R.id.digital_hour);
        TextView txt_digital_min = findViewById(R.id.txt_digital_min);
        String hours;
        String min;
        // One reading of the time, so the hour and minutes agree at a rollover.
        Date now = new Date();

        if(DateFormat.is24HourFormat(context)) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH", Locale.getDefault());
            hours = sdf.format(now);
        }
        else{
            // "h" drops the leading zero in 12-hour mode, so 09:05 shows "9" and "05"; 24-hour
            // mode keeps two digits, from 00 to 23.
            SimpleDateFormat sdf = new SimpleDateFormat("h", Locale.getDefault());
            hours = sdf.format(now);
        }

        // Minutes use "mm" in both branches, so the result is the same whichever format is set.
        if(DateFormat.is24HourFormat(context)) {
            SimpleDateFormat sdf = new SimpleDateFormat("mm", Locale.getDefault());
            min = sdf.format(now);
        }
        else{
            SimpleDateFormat sdf = new SimpleDateFormat("mm", Locale.getDefault());
            min = sdf.format(now);
        }
        txt_digital_hour.setText(hours);
        txt_digital_min.setText(min);


    }


    public void new_digital_date(String date){
        TextView txt_digital_date  =  findViewById(R.id.txt_digital_date);
        txt_digital_date.setText(date);
    }

    public void applyShader(Shader shader){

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
