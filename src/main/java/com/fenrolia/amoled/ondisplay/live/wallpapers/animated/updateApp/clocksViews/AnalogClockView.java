/*
 * Draws an analog clock face from four drawables, a dial plus hour, minute and second hands, each
 * rotated about the center of a fixed 200sdp square. While the view is attached, a system time
 * broadcast updates the hour and minute angles, and a self-restarting countdown timer refreshes
 * the second angle every second; both request a redraw. Drawables come from the given resource
 * IDs, with a fallback to IDs saved in preferences if loading fails. Attach registers the receiver
 * and starts the timer, and detach undoes both.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.clocksViews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;

import java.util.TimeZone;

@RemoteViews.RemoteView
public class AnalogClockView extends View {

    public static boolean isAnalogClockColor = false;
    public static int colDial, colHour, colMinute, colSec;
    Context mContext;
    private final Handler mHandler = new Handler();
    public Drawable mDial;
    private Drawable mHourHand;
    private Drawable mMinuteHand;
    private Drawable mSecondHand;
    /**
     * A ten-second countdown with one-second ticks. Restarting it from onFinish makes it a
     * repeating one-second tick for as long as the view stays attached.
     */
    MyCount counter = new MyCount(10000, 1000);
    private Time mCalendar;
    boolean mSeconds = false;
    private boolean mChanged;
    private int mDialWidth;
    private int mDialHeight;
    private boolean mAttached;
    float mSecond = 0;
    private float mMinutes;
    private float mHour;
    CustomizeSharedPreference sharedPreference_obj ;

    public class MyCount extends CountDownTimer {
        public MyCount(long j, long k) {
            super(j, k);
        }

        @Override
        public void onFinish() {
            counter.start();
        }

        @Override
        public void onTick(long j) {
            mCalendar.setToNow();
            int hour = mCalendar.hour;
            int minute = mCalendar.minute;
            int second = mCalendar.second;
            // Six degrees per second, so 30 seconds puts the second hand at 180 degrees. Only the
            // second angle changes here; the hour and minute angles wait for onTimeChanged.
            mSecond = ((float) second) * 6f;

            // Tells onDraw to recompute the second hand's bounds on the next frame.
            mSeconds = true;
            invalidate();
        }
    }

    public AnalogClockView(Context context) {
        this(context, null);
    }

    public AnalogClockView(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);

    }

    public AnalogClockView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        mContext = context;

        // Must run after mContext is set, because both the drawable lookups and the preference
        // object use it.
        setClock_drawables(R.drawable.analog_clock_3, R.drawable.flat_analog_simple_hour,
                R.drawable.flat_analog_simple_minute, R.drawable.flat_analog_simple_sec);

        mCalendar = new Time();

        mDialWidth = context.getResources().getDimensionPixelSize(R.dimen._200sdp);
        mDialHeight = context.getResources().getDimensionPixelSize(R.dimen._200sdp);
    }


    public void setClock_drawables(int dial, int hour, int minute, int sec) {
        sharedPreference_obj =new CustomizeSharedPreference(mContext);
    // If any lookup throws, all four drawables are reloaded from the IDs saved in preferences,
    // replacing any that the try block had already loaded.
    try {
        mDial = ContextCompat.getDrawable(mContext, dial);
        mHourHand = ContextCompat.getDrawable(mContext, hour);
        mMinuteHand = ContextCompat.getDrawable(mContext, minute);
        mSecondHand = ContextCompat.getDrawable(mContext, sec);

    }catch (Exception e){

        Log.i("iaminf"," exception  = "+e);

        mDial = ContextCompat.getDrawable(mContext, sharedPreference_obj.getDialAnlogClock());
        mHourHand = ContextCompat.getDrawable(mContext, sharedPreference_obj.getHourAnlogClock());
        mMinuteHand = ContextCompat.getDrawable(mContext, sharedPreference_obj.getMinuteAnlogClock());
        mSecondHand = ContextCompat.getDrawable(mContext, sharedPreference_obj.getSecAnlogClock());

    }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The flag stops the receiver from being registered twice if the view is attached again
        // without a detach in between.
        if (!mAttached) {
            mAttached = true;
            IntentFilter filter = new IntentFilter();

            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

            // Passing mHandler delivers the broadcasts on the thread that created the view, so
            // onReceive can touch the view and call invalidate.
            getContext().registerReceiver(mIntentReceiver, filter, null, mHandler);
        }

        mCalendar = new Time();


        // Sets the hour and minute angles at once, rather than waiting up to a minute for the
        // first ACTION_TIME_TICK.
        onTimeChanged();
        counter.start();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAttached) {
            // Stops the repeating timer; without this, its restart in onFinish would keep it
            // ticking after detach.
            counter.cancel();
            getContext().unregisterReceiver(mIntentReceiver);

            mAttached = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        float widthScale = 1.0f;
        float heightScale = 1.0f;

        // The scale only shrinks the dial and never enlarges it. A 300px limit against a 400px
        // dial gives 0.75, and taking the smaller of the two scales keeps the dial square.
        if (widthMode != MeasureSpec.UNSPECIFIED && widthSize < mDialWidth) {
            widthScale = (float) widthSize / (float) mDialWidth;
        }

        if (heightMode != MeasureSpec.UNSPECIFIED && heightSize < mDialHeight) {
            heightScale = (float) heightSize / (float) mDialHeight;
        }

        float scale = Math.min(widthScale, heightScale);

        setMeasuredDimension(resolveSize((int) (mDialWidth * scale), widthMeasureSpec),
                resolveSize((int) (mDialHeight * scale), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mChanged = true;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        boolean changed = mChanged;
        if (changed) {
            mChanged = false;
        }

        boolean seconds = mSeconds;
        if (seconds) {
            mSeconds = false;
        }

        // Layout uses the fixed 200sdp area rather than the measured view size, so the center
        // always sits at half that dimension.
        int areaWidth = getResources().getDimensionPixelSize(R.dimen._200sdp);
        int areaHeight = getResources().getDimensionPixelSize(R.dimen._200sdp);

        int centerX = areaWidth / 2;
        int centerY = areaHeight / 2;

        Drawable dial = mDial;

        int w = dial.getIntrinsicWidth();
        int h = dial.getIntrinsicHeight();

        boolean scaled = false;

        // A dial larger than the area is scaled down about the center. This save is matched by the
        // final restore, and the hands' own save and restore pairs are nested inside it.
        if (areaWidth < w || areaHeight < h) {
            scaled = true;
            float scale = Math.min((float) areaWidth / (float) w, (float) areaHeight / (float) h);
            canvas.save();
            canvas.scale(scale, scale, centerX, centerY);
        }

        // Bounds are set only after a size change or a time update, and each drawable is centered
        // at its intrinsic size.
        if (changed) {
            dial.setBounds(centerX - (w / 2), centerY - (h / 2), centerX + (w / 2), centerY + (h / 2));
        }

        dial.draw(canvas);

        canvas.save();
        // At 3:30, mHour is 3.5, which gives 3.5 / 12 * 360 = 105 degrees; the minute hand at 30
        // minutes turns 180 degrees.
        canvas.rotate(mHour / 12.0f * 360.0f, centerX, centerY);

        Drawable hourHand = mHourHand;
        if (changed) {
            w = hourHand.getIntrinsicWidth();
            h = hourHand.getIntrinsicHeight();
            hourHand.setBounds(centerX - (w / 2), centerY - (h / 2), centerX + (w / 2), centerY + (h / 2));
        }
        hourHand.draw(canvas);
        canvas.restore();

        canvas.save();
        canvas.rotate(mMinutes / 60.0f * 360.0f, centerX, centerY);

        final Drawable minuteHand = mMinuteHand;
        if (changed) {
            w = minuteHand.getIntrinsicWidth();
            h = minuteHand.getIntrinsicHeight();
            minuteHand.setBounds(centerX - (w / 2), centerY - (h / 2), centerX + (w / 2), centerY + (h / 2));
        }
        minuteHand.draw(canvas);
        canvas.restore();




        canvas.save();

        // mSecond is already in degrees, so it is used directly as the rotation.
        canvas.rotate(mSecond, centerX, centerY);
        if(seconds) {
            final Drawable secondHand = mSecondHand;
            w = secondHand.getIntrinsicWidth();
            h = secondHand.getIntrinsicHeight();
            secondHand.setBounds(centerX - (w / 2), centerY - (h / 2), centerX + (w / 2), centerY + (h / 2));
        }
        mSecondHand.draw(canvas);
        canvas.restore();

        if (scaled)
            canvas.restore();

    }

    private void onTimeChanged() {

        mCalendar.setToNow();

        int hour = mCalendar.hour;
        int minute = mCalendar.minute;
        int second = mCalendar.second;

        // Fractional values let the hands move between whole steps: 3:30:30 gives 30.5 minutes and
        // about 3.508 hours.
        mMinutes = minute + second / 60.0f;
        mHour = hour + mMinutes / 60.0f;
        mChanged = true;
    }

    private final BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED)) {
                String tz = intent.getStringExtra("time-zone");
                // Rebuilds the calendar in the broadcast's time zone, so later setToNow calls read
                // the local time there.
                mCalendar = new Time(TimeZone.getTimeZone(tz).getID());
            }
            onTimeChanged();
            invalidate();
        }
    };
}
