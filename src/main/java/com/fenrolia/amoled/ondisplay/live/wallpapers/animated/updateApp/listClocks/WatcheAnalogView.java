/*
 * Draws an analog clock from four drawables, a dial plus hour, minute and second hands, each
 * rotated about the view's center. Two sources drive redraws. A broadcast receiver reacts to
 * minute ticks and to time and time-zone changes by recomputing the hour and minute values. A
 * repeating CountDownTimer updates the second angle once a second. Attaching registers the
 * receiver and starts the timer, and detaching cancels the timer and unregisters the receiver. The
 * timeChanged and secondTicked flags tell onDraw when to recompute the bounds of the dial and
 * hands.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.listClocks;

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

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;

import androidx.core.content.ContextCompat;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;

import java.util.TimeZone;

/**
 * Analog clock drawn from four drawables: dial, hour, minute and second hands. Hands rotate around
 * the center of a dial drawn within the view's measured size.
 */
@RemoteViews.RemoteView
public class WatcheAnalogView extends View {

    public Drawable secondHand;
    public Drawable hourHand;
    public Drawable minuteHand;
    public Drawable dialFace;

    /**
     * Set by updateTime and onSizeChanged; onDraw clears it and sets dial, hour and minute bounds
     * only on a frame where it was set.
     */
    public boolean timeChanged;
    public boolean receiverRegistered;
    public float minutesValue;
    public float hoursValue;
    public Time time;
    public final Handler handler = new Handler();
    public Context context;

    /**
     * Preferred size taken from the _200sdp dimension; onMeasure scales it down when the parent
     * offers less.
     */
    public int baseWidth;
    public int baseHeight;

    /**
     * Runs for 10 s and ticks every 1 s; onFinish restarts it, so the second hand keeps moving
     * while the view is attached.
     */
    public TickTimer ticker = new TickTimer(10000, 1000);
    public boolean secondTicked = false;
    public float secondAngle = 0f;

    public CustomizeSharedPreference settings;

    /**
     * Starts with the dial_22 set of drawables; loadDrawables can replace them later.
     */
    public WatcheAnalogView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;

        loadDrawables(R.drawable.dial_22, R.drawable.dial_22_hours,
                R.drawable.dial_22_minutes, R.drawable.dial_22_sec);

        time = new Time();

        baseWidth = context.getResources().getDimensionPixelSize(R.dimen._200sdp);
        baseHeight = context.getResources().getDimensionPixelSize(R.dimen._200sdp);
    }

    /**
     * If any resource id fails to load, all four drawables are replaced with the ids from
     * settings, so a mixed set is not left behind.
     */
    public void loadDrawables(int dialRes, int hoursRes, int minutesRes, int secondRes) {
        settings = new CustomizeSharedPreference(context);
        try {
            this.dialFace = ContextCompat.getDrawable(context, dialRes);
            this.hourHand = ContextCompat.getDrawable(context, hoursRes);
            this.minuteHand = ContextCompat.getDrawable(context, minutesRes);
            this.secondHand = ContextCompat.getDrawable(context, secondRes);
        } catch (Exception e) {
            Log.i("iaminf", " exception  = " + e);
            this.dialFace = ContextCompat.getDrawable(context, settings.getDialAnlogClock());
            this.hourHand = ContextCompat.getDrawable(context, settings.getHourAnlogClock());
            this.minuteHand = ContextCompat.getDrawable(context, settings.getMinuteAnlogClock());
            this.secondHand = ContextCompat.getDrawable(context, settings.getSecAnlogClock());
        }
    }

    public final void updateTime() {
        time.setToNow();
        // Minutes carry the seconds as a fraction, and hours carry the minutes. At 3:30:30,
        // minutesValue is 30.5 and hoursValue is 3 + 30.5/60 ≈ 3.508.
        hoursValue = time.hour + (minutesValue = time.minute + time.second / 60.0f) / 60.0f;
        timeChanged = true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The guard keeps the receiver from being registered twice; it is delivered on the
        // handler, which belongs to the thread that created the view.
        if (!receiverRegistered) {
            receiverRegistered = true;
            IntentFilter timeChangedFilter = new IntentFilter();
            timeChangedFilter.addAction(Intent.ACTION_TIME_TICK);
            timeChangedFilter.addAction(Intent.ACTION_TIME_CHANGED);
            timeChangedFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            getContext().registerReceiver(timeReceiver, timeChangedFilter, null,
                    handler);
        }
        // A new Time in the default zone is created on each attach, replacing any zone set by an
        // earlier time-zone broadcast.
        time = new Time();
        updateTime();
        ticker.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timer is cancelled only when the receiver was registered, which onAttachedToWindow
        // always ensures.
        if (receiverRegistered) {
            ticker.cancel();
            getContext().unregisterReceiver(timeReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * A second of 45 gives an angle of 270 degrees, because each second is 6 degrees.
     */
    public class TickTimer extends CountDownTimer {

        public TickTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            time.setToNow();
            secondAngle = time.second * 6.0f;
            secondTicked = true;
            invalidate();
        }

        @Override
        public void onFinish() {
            ticker.start();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Reads and clears both flags at the start, so bounds are recomputed once per change
        // rather than on every frame.
        boolean changed = this.timeChanged;
        if (changed) {
            timeChanged = false;
        }

        boolean secondChanged = this.secondTicked;
        if (secondChanged) {
            secondTicked = false;
        }

        int availableWidth = getWidth();
        int availableHeight = getHeight();

        // Center of the view; every drawable is centered here and rotated about it.
        int x = availableWidth / 2;
        int y = availableHeight / 2;

        final Drawable dial = dialFace;
        // The drawable's own size.
        int dialWidth = dial.getIntrinsicWidth();
        int dialHeight = dial.getIntrinsicHeight();

        boolean scaled = false;

        // Scales down uniformly about the center only when the dial is larger than the view. For a
        // 300x300 view and a 400x360 dial, the factors are 0.75 and 0.833, so the scale is 0.75.
        if (availableWidth < dialWidth || availableHeight < dialHeight) {
            scaled = true;
            float scale = Math.min((float) availableWidth / (float) dialWidth, (float) availableHeight / (float) dialHeight);
            canvas.save();
            canvas.scale(scale, scale, x, y);
        }
        // Bounds use the drawable's intrinsic size centered on (x, y); halving with integer
        // division can make odd sizes one pixel smaller.
        if (changed) {
            dial.setBounds(x - (dialWidth / 2), y - (dialHeight / 2), x + (dialWidth / 2), y + (dialHeight / 2));
        }
        dial.draw(canvas);

        // Each hand gets its own save and restore so that one hand's rotation does not carry over
        // to the next.
        canvas.save();

        // hoursValue runs from 0 to 24, so 15.5 gives 465 degrees; the rotation wraps, and this
        // equals 105 degrees, the 3:30 position.
        float hoursRotation = hoursValue / 12.0f * 360.0f;
        canvas.rotate(hoursRotation, x, y);
        final Drawable hourHand = this.hourHand;
        if (changed) {
            int w = hourHand.getIntrinsicWidth();
            int h = hourHand.getIntrinsicHeight();
            hourHand.setBounds(x - (w / 2), y - (h / 2), x + (w / 2), y + (h / 2));
        }
        hourHand.draw(canvas);
        canvas.restore();

        canvas.save();
        float minutesRotation = minutesValue / 60.0f * 360.0f;

        canvas.rotate(minutesRotation, x, y);

        final Drawable minuteHand = this.minuteHand;
        if (changed) {
            int w = minuteHand.getIntrinsicWidth();
            int h = minuteHand.getIntrinsicHeight();
            minuteHand.setBounds(x - (w / 2), y - (h / 2), x + (w / 2), y + (h / 2));
        }
        minuteHand.draw(canvas);
        canvas.restore();

        canvas.save();
        canvas.rotate(secondAngle, x, y);

        // The second hand's bounds depend on the timer flag rather than timeChanged, because the
        // timer drives that hand.
        if (secondChanged) {
            int w = secondHand.getIntrinsicWidth();
            int h = secondHand.getIntrinsicHeight();
            secondHand.setBounds(x - (w / 2), y - (h / 2), x + (w / 2), y + (h / 2));
        }
        secondHand.draw(canvas);
        canvas.restore();

        // Matches the extra save made for scaling, leaving the canvas save count as it was on
        // entry.
        if (scaled) {
            canvas.restore();
        }
    }

    /**
     * ACTION_TIME_TICK arrives once a minute, so the hour and minute hands move in one-minute
     * steps between size changes.
     */
    public final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // Rebuilds Time in the zone named by the broadcast so that the next updateTime reads
            // local time in that zone.
            if (intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED)) {
                String tz = intent.getStringExtra("time-zone");
                time = new Time(TimeZone.getTimeZone(tz).getID());
            }
            updateTime();
            invalidate();
        }
    };

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        float widthScale = 1.0f;
        float heightScale = 1.0f;

        // An UNSPECIFIED dimension places no limit, so only EXACTLY or AT_MOST sizes below the
        // base trigger shrinking. With a base of 400 and an AT_MOST width of 300, the factor is
        // 0.75.
        if (widthMode != MeasureSpec.UNSPECIFIED && widthSize < baseWidth) {
            widthScale = (float) widthSize / (float) baseWidth;
        }

        if (heightMode != MeasureSpec.UNSPECIFIED && heightSize < baseHeight) {
            heightScale = (float) heightSize / (float) baseHeight;
        }

        float scale = Math.min(widthScale, heightScale);

        // resolveSize then clamps the scaled request to the spec, so an EXACTLY size still wins.
        int measuredWidth = resolveSize((int) (scale * baseWidth), widthMeasureSpec);
        int measuredHeight = resolveSize((int) (scale * baseHeight), heightMeasureSpec);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        timeChanged = true;
    }
}
