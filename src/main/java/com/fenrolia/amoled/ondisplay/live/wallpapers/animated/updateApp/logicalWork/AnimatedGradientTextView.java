/*
 * A text view that shows a clock updated every second and draws an animated gradient from
 * GradientManager. The ticker works as in DigitalClockView: it is created and run on attach and
 * reschedules itself for each wall-clock second. On detach a flag stops it and its pending
 * callback is removed. The gradient is restarted on size changes. It starts when the view or its
 * window becomes visible with a non-zero scale or when the screen turns on. It stops when either
 * is hidden or the screen turns off.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.mursaat.extendedtextview.CustomFontManager;
import com.mursaat.extendedtextview.GradientManager;

import java.util.Calendar;

public class AnimatedGradientTextView extends AppCompatTextView {

    private Calendar mCalendar;
    private String mFormat = "hh:mm";
    private Handler mHandler;
    private Runnable mTicker;
    private boolean mTickerStopped = false;
    /**
     * Created in each constructor, bound to this view; the attribute constructors also pass attrs
     * to it.
     */
    GradientManager gradientManager;

    public AnimatedGradientTextView(Context context) {
        super(context);
        // Unlike the attribute constructors, this one applies no font from attributes.
        gradientManager = new GradientManager(this);
        initClock(context);
    }

    public AnimatedGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gradientManager = new GradientManager(this, attrs);

        CustomFontManager.applyFontFromAttrs(this,attrs);
        initClock(context);

    }

    public AnimatedGradientTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gradientManager = new GradientManager(this, attrs);
        CustomFontManager.applyFontFromAttrs(this,attrs);
        initClock(context);

    }

    private void initClock(Context context) {
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stopping first means every size change restarts the gradient rather than calling start
        // on one that is already running.
        gradientManager.stopGradient();
        gradientManager.startGradient();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // A view scaled to zero on either axis draws nothing, so the gradient is not started
            // for it.
            if (getScaleX() != 0 && getScaleY() != 0) {
                // The null check covers a callback that arrives before the constructor has
                // assigned gradientManager.
                if (gradientManager != null) {
                    gradientManager.startGradient();
                }
            }
        } else {
            if (gradientManager != null) {
                gradientManager.stopGradient();
            }
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            // Same rule as onVisibilityChanged, applied to the whole window being shown or hidden.
            if (getScaleX() != 0 && getScaleY() != 0) {
                if (gradientManager != null) {
                    gradientManager.startGradient();
                }
            }

        } else {
            if (gradientManager != null) {
                gradientManager.stopGradient();
            }

        }
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Only the two explicit screen states act; any other value changes nothing.
        if (screenState == SCREEN_STATE_OFF) {
            if (gradientManager != null) {
                gradientManager.stopGradient();
            }

        } else if (screenState == SCREEN_STATE_ON) {

            if (gradientManager != null) {
                gradientManager.startGradient();
            }


        }
    }



    @Override
    protected void onAttachedToWindow() {
        mTickerStopped = false;
        super.onAttachedToWindow();
        mHandler = new Handler();
        mTicker = new Runnable() {
            @Override
            public void run() {
                if (mTickerStopped) {
                    return;
                }
                // Wall time is read on every tick, so the text stays correct even if ticks arrive
                // late.
                mCalendar.setTimeInMillis(System.currentTimeMillis());
                setText(DateFormat.format(mFormat, mCalendar));
                invalidate();
                long now = SystemClock.uptimeMillis();
                // Aligns with the wall-clock second; for example, at 600 ms past a second the next
                // tick is 400 ms away on the uptime clock that postAtTime uses.
                long next = now + (1000 - System.currentTimeMillis() % 1000);
                mHandler.postAtTime(mTicker, next);
            }
        };
        mTicker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticker; onAttachedToWindow starts it again.
        mTickerStopped = true;
        // Removing the queued tick means no extra run after detach. The flag still stops a run
        // that is already in progress.
        mHandler.removeCallbacks(mTicker);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }
}
