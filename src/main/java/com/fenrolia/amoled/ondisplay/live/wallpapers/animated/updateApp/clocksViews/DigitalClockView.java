/*
 * Shows the current time as text, formatted with mFormat, and refreshes it about once a second.
 * onAttachedToWindow builds a ticker that reads the wall clock into the shared mCalendar, sets the
 * text and reposts itself for the next whole second. onDetachedFromWindow sets mTickerStopped, so
 * the next pending run returns without reposting and the loop ends.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.clocksViews;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Text view that shows the time in mFormat and refreshes it once a second.
 */
public class DigitalClockView extends TextView {

    private static final String TAG = "DigitalClock";

    private Calendar mCalendar;
    private String mFormat = "hh:mm";
    private Handler mHandler;
    private Runnable mTicker;
    private boolean mTickerStopped = false;
    public DigitalClockView(Context context) {
        super(context);
        initClock(context);
    }

    public DigitalClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClock(context);
    }

    private void initClock(Context context) {
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // Cleared first, so a view that was detached and then attached again starts ticking again.
        mTickerStopped = false;
        super.onAttachedToWindow();
        mHandler = new Handler();
        mTicker = new Runnable() {
            @Override
            public void run() {
                if (mTickerStopped) {
                    return;
                }

                mCalendar.setTimeInMillis(System.currentTimeMillis());
                setText(DateFormat.format(mFormat, mCalendar));
                invalidate();
                long now = SystemClock.uptimeMillis();
                // Waits until the next wall-clock second boundary, in uptime terms because
                // postAtTime uses the uptime base. For example, if currentTimeMillis ends in 250,
                // the next tick comes 750 ms later.
                long next = now + (1000 - System.currentTimeMillis() % 1000);
                mHandler.postAtTime(mTicker, next);
            }
        };
        mTicker.run();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The pending tick is not removed here; it still runs once, sees the flag and stops
        // without posting again.
        mTickerStopped = true;
    }

    /**
     * Takes effect at the next tick.
     */
    public void setFormat(String format) {
        mFormat = format;
    }
}
