/*
 * Robolectric tests for the older clock screens: the analog and digital position editors and the
 * paid-item toggle settings. Each test reaches a screen the way a user would, either through
 * ClocksMainActivity and its chooser screens or by opening it directly. It then drags the clock,
 * moves the size bar or taps the toggles with synthetic events. The checks compare preview pixels
 * with placeholder colours, and read back what was saved in shared preferences and static fields
 * in ConstantsAll. Reopening a screen shows that saved values, such as the clock's left margin,
 * come back from storage.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.ActivityClockPosition;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.AnalogsClockActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.ClockPositionDigitalActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.ClocksMainActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.emojiClocks.EmojiListActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ConstantsAll;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.subscrption.PaidItemsSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.fenrolia.amoled.ondisplay.live.wallpapers.animated.MainScreensTest.follow;
import static com.fenrolia.amoled.ondisplay.live.wallpapers.animated.MainScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode is needed because the tests read real pixels from preview bitmaps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtherVersionScreensTest {

    private static <T extends Activity> T open(Class<T> type) {
        T activity = start(type);
        // Idling the main looper runs posted work, such as preview composition and layout, before
        // the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void drag(View view, float dx, float dy) {
        // The finger goes down at (100, 100) and moves by dx and dy without lifting; for example,
        // drag(clock, 40, 30) moves it to (140, 130), and the clock is expected to shift by 40 and
        // 30.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
    }

    /** Moves the size bar as a finger does: progress changes, then the finger lifts. */
    private static void resize(Activity activity, int progress) {
        SeekBar bar = activity.findViewById(R.id.seekBar);
        bar.setProgress(progress);
        // setProgress alone does not end a touch, so the stop-tracking callback is called
        // directly, because that is where the screen applies the new size.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /** A placeholder's colour, read a little above its centre, where a hand's bar lies too. */
    static int colour(Context context, int drawable) {
        Bitmap image = BitmapFactory.decodeResource(context.getResources(), drawable);
        // For a 100 by 100 image this reads pixel (50, 40): horizontally centred, two fifths of
        // the way down.
        return image.getPixel(image.getWidth() / 2, image.getHeight() * 2 / 5);
    }

    private static Bitmap preview(Activity screen) {
        return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imgClockPreview)).getDrawable()).getBitmap();
    }

    private static int leftMargin(View view) {
        return ((RelativeLayout.LayoutParams) view.getLayoutParams()).leftMargin;
    }

    @Test
    public void analogPositionScreenComposesMovesResizesAndSaves() {
        ClocksMainActivity home = start(ClocksMainActivity.class);
        home.AnlogClockThree(null);
        follow(AnalogsClockActivity.class, home).ApplyClock(null);

        ActivityClockPosition screen = open(ActivityClockPosition.class);
        Bitmap preview = preview(screen);
        int w = preview.getWidth(), h = preview.getHeight();
        // Near the bottom centre only the dial shows, so that point matches the dial placeholder.
        assertEquals(colour(screen, R.drawable.analog_clock_3), preview.getPixel(w / 2, h * 9 / 10));
        // The hour hand reaches straight up from the centre, so the point at two fifths of the
        // height matches its colour.
        assertEquals(colour(screen, R.drawable.flat_analog_simple_hour), preview.getPixel(w / 2, h * 2 / 5));
        assertEquals(colour(screen, R.drawable.flat_analog_simple_minute),
                preview.getPixel((int) (w / 2 + w * 0.3 * Math.sin(Math.toRadians(72))), (int) (h / 2 - h * 0.3 * Math.cos(Math.toRadians(72)))));

        View clock = screen.findViewById(R.id.rel_clockpos);
        float x = clock.getX(), y = clock.getY();
        drag(clock, 40, 30);
        // The half-pixel tolerance allows for float positions.
        assertEquals(x + 40, clock.getX(), 0.5f);
        assertEquals(y + 30, clock.getY(), 0.5f);
        // A move that would push the clock far off screen is rejected, so x stays where the first
        // drag left it.
        drag(clock, 5000, 0);
        assertEquals(x + 40, clock.getX(), 0.5f);

        screen.findViewById(R.id.btnReset).performClick();
        int width = screen.getResources().getDisplayMetrics().widthPixels;
        // Reset centres the clock horizontally; for example, a 1080-pixel screen and a 400-pixel
        // clock give x = 540 - 200 = 340.
        assertEquals(width / 2 - clock.getWidth() / 2, clock.getX(), 0.5f);

        resize(screen, 10);
        int small = preview(screen).getWidth();
        resize(screen, 95);
        assertEquals("95 %", ((TextView) screen.findViewById(R.id.txtPercentage)).getText().toString());
        assertEquals(95, ConstantsAll.analogClockProgress);
        // The preview is narrower at 95 than at 10, so a higher progress gives a smaller drawn
        // clock.
        assertTrue(preview(screen).getWidth() < small);
        drag(clock, 20, 0);
        screen.findViewById(R.id.imgBack).performClick();
        assertTrue(screen.isFinishing());
        // The image back button saves the clock's x under key "X" in the "MY_PREF" preferences.
        int savedX = screen.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).getInt("X", -1);
        assertEquals((int) clock.getX(), savedX);
        // The size saved on leaving is the _32sdp dimension, not the raw progress value.
        assertEquals(screen.getResources().getDimensionPixelSize(R.dimen._32sdp), new CustomizeSharedPreference(screen).getClockSize());

        ActivityClockPosition again = open(ActivityClockPosition.class);
        // A reopened screen places the clock at the saved x as its left margin.
        assertEquals(savedX, leftMargin(again.findViewById(R.id.rel_clockpos)));
        drag(again.findViewById(R.id.rel_clockpos), 30, 0);
        again.findViewById(R.id.ivBack).performClick();
        assertTrue(again.isFinishing());
        // The other back arrow leaves without saving, so after the 30-pixel drag the stored x is
        // unchanged.
        assertEquals(savedX, again.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).getInt("X", -1));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void digitalPositionScreenShowsTheChosenClockAndSavesItsPlace() {
        ClocksMainActivity home = start(ClocksMainActivity.class);
        new CustomizeSharedPreference(home).setBatteryLevel(57);
        home.DigitalVerticalClockTwo(null);
        ClockPositionDigitalActivity no7 = open(ClockPositionDigitalActivity.class);
        View s7 = no7.findViewById(R.id.new_digital_s7clock);
        assertEquals(View.VISIBLE, s7.getVisibility());
        // The battery level saved earlier is shown with a percent sign.
        assertEquals("57%", ((TextView) s7.findViewById(R.id.txt_batterys7)).getText().toString());
        // A shader on the hour text means it is painted with a gradient, not a flat colour.
        assertNotNull(((TextView) s7.findViewById(R.id.digital_hour)).getPaint().getShader());
        assertEquals(View.GONE, no7.findViewById(R.id.rel_bottom).getVisibility());

        home.EmojiClock(null);
        follow(EmojiListActivity.class, home).CsThree(null);
        ImageView sticker = open(ClockPositionDigitalActivity.class).findViewById(R.id.iv_emoji);
        // Choosing the third emoji clock shows the emj_st3 sticker on the position screen.
        assertEquals(R.drawable.emj_st3, shadowOf(sticker.getDrawable()).getCreatedFromResId());

        home.DigitalHorizontalClockOne(null);
        ClockPositionDigitalActivity screen = open(ClockPositionDigitalActivity.class);
        TextView digital = screen.findViewById(R.id.DigitalClock_digi_pos);
        assertEquals(View.VISIBLE, digital.getVisibility());
        assertNotNull(digital.getPaint().getShader());
        View clock = screen.findViewById(R.id.rel_clockpos);
        // The horizontal digital clock starts at a left margin of 30 pixels.
        assertEquals(30, leftMargin(clock));
        drag(clock, 60, 40);
        resize(screen, 80);
        // Progress 80 gives the _30sdp text size, which is stored statically and applied to the
        // clock text.
        assertEquals(screen.getResources().getDimensionPixelSize(R.dimen._30sdp), ConstantsAll.digiClockSize);
        assertEquals(ConstantsAll.digiClockSize, digital.getTextSize(), 0.5f);
        screen.findViewById(R.id.btnReset).performClick();
        int height = screen.getResources().getDisplayMetrics().heightPixels;
        // Reset centres the digital clock vertically, using the screen height and the clock's
        // height.
        assertEquals(height / 2 - clock.getHeight() / 2, clock.getY(), 0.5f);
        drag(clock, -30, 20);
        screen.findViewById(R.id.imgBack).performClick();
        CustomizeSharedPreference prefs = new CustomizeSharedPreference(screen);
        // Both coordinates and the size are saved through CustomizeSharedPreference; the -1
        // argument is the default returned when nothing is stored.
        assertEquals((int) clock.getX(), prefs.getDigitalPosX(-1));
        assertEquals((int) clock.getY(), prefs.getDigitalPosY(-1));
        assertEquals(ConstantsAll.digiClockSize, prefs.getClockSize());

        // On the next open, the saved x becomes the clock's left margin.
        assertEquals(prefs.getDigitalPosX(-1), leftMargin(open(ClockPositionDigitalActivity.class).findViewById(R.id.rel_clockpos)));
    }

    @Test
    public void paidItemTogglesKeepTheirState() {
        PaidItemsSettingsActivity settings = open(PaidItemsSettingsActivity.class);
        ImageView dial = settings.findViewById(R.id.btn_dial);
        // With no stored choice, every toggle starts off.
        assertEquals(R.drawable.toggle_off, shadowOf(dial.getDrawable()).getCreatedFromResId());
        dial.performClick();
        settings.findViewById(R.id.btn_tts).performClick();
        // Two taps turn the TTS toggle on and back off, while the dial stays on.
        settings.findViewById(R.id.btn_tts).performClick();
        assertEquals(R.drawable.toggle_on, shadowOf(dial.getDrawable()).getCreatedFromResId());
        settings.findViewById(R.id.ivBack).performClick();
        assertTrue(settings.isFinishing());

        PaidItemsSettingsActivity again = open(PaidItemsSettingsActivity.class);
        CustomizeSharedPreference prefs = new CustomizeSharedPreference(again);
        // The reopened screen reads the stored flags, and each button's drawable matches its flag,
        // including the torch toggle, which was never touched.
        assertTrue(prefs.isDialEnabled());
        assertFalse(prefs.isTtsEnabled());
        assertEquals(R.drawable.toggle_on, shadowOf(((ImageView) again.findViewById(R.id.btn_dial)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.toggle_off, shadowOf(((ImageView) again.findViewById(R.id.btn_torch)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.toggle_off, shadowOf(((ImageView) again.findViewById(R.id.btn_tts)).getDrawable()).getCreatedFromResId());
    }
}
