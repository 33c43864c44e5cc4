/*
 * Runs each live wallpaper engine against WallpaperHost after saving its settings through the
 * app's own screens, then checks what the engine drew. The checks cover texts and their sizes,
 * pixel colours on the dial, where text ink sits, when the next draw is queued, and which screen a
 * double tap opens. Native graphics mode makes the Canvas really rasterise into the host's bitmap,
 * and the fixed screen qualifier gives every run the same pixel size. Several tests set the static
 * ConstantsAll.isShowDate and isShowBattery flags before applying a clock. Battery levels reach
 * the engines either from the saved preference or from sticky ACTION_BATTERY_CHANGED broadcasts.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.AllDigitalActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.AnalogsClockActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.ClocksMainActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.TextStyleActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.emojiClocks.EmojiListActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.emojiClocks.LoveStickerListActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ConstantsAll;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.wallpaperServices.DigitalClockServiceWallpapers;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.wallpaperServices.ServiceForWallpapers;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.wallpaperServices.TextWritingClockServiceWallpapers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import static com.fenrolia.amoled.ondisplay.live.wallpapers.animated.MainScreensTest.assertAsksForWallpaper;
import static com.fenrolia.amoled.ondisplay.live.wallpapers.animated.OtherVersionScreensTest.colour;
import static com.fenrolia.amoled.ondisplay.live.wallpapers.animated.MainScreensTest.follow;
import static com.fenrolia.amoled.ondisplay.live.wallpapers.animated.MainScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class WallpapersTest {

    /** The pixel at that distance from the dial's centre, in the direction a hand at degrees points. */
    private static int at(WallpaperHost host, double degrees, double distance) {
        // centerX and centerY are read from the engine itself, so the probes follow wherever it
        // placed the dial.
        int centerX = ReflectionHelpers.getField(host.engine, "centerX"), centerY = ReflectionHelpers.getField(host.engine, "centerY");
        // Angles run clockwise from twelve o'clock and screen y grows downward, hence sin for x
        // and minus cos for y; 90 degrees at distance 100 is the pixel 100 to the right of centre.
        return host.bitmap.getPixel((int) (centerX + distance * Math.sin(Math.toRadians(degrees))),
                (int) (centerY - distance * Math.cos(Math.toRadians(degrees))));
    }

    /** The engine's next draw comes within interval, on a whole multiple of it in wall-clock time. */
    private static void assertNextDrawLandsOn(WallpaperHost host, long interval) {
        // at is the wall-clock time of the next draw modulo interval. The draw counts as aligned
        // when it falls within 200 ms either side of a boundary: with interval 60000, an at of 150
        // or 59900 passes and 30000 fails.
        long at = (System.currentTimeMillis() + host.nextTick()) % interval;
        assertTrue(at + " ms past " + interval, host.nextTick() <= interval && (at < 200 || at > interval - 200));
    }

    @Test
    public void analogWallpaperDrawsTheSavedDialHandsAndTexts() {
        ClocksMainActivity home = start(ClocksMainActivity.class);
        home.AnlogClockThree(null);
        AnalogsClockActivity analog = follow(AnalogsClockActivity.class, home);
        ((ListView) analog.findViewById(R.id.lv_gridents_ana)).performItemClick(null, 4, 4);
        // The flags are set before ApplyClock so the saved analog clock shows both date and
        // battery.
        ConstantsAll.isShowDate = true;
        ConstantsAll.isShowBattery = true;
        new CustomizeSharedPreference(analog).setBatteryLevel(57);
        analog.ApplyClock(null);

        // The host is built after ApplyClock, so its engine starts from the saved settings.
        WallpaperHost host = new WallpaperHost(analog, ServiceForWallpapers.class);
        ServiceForWallpapers.MyWallpaperEngine engine = (ServiceForWallpapers.MyWallpaperEngine) host.engine;
        Calendar time;
        // Draw repeats until the second reads the same before and after it, so time matches the
        // hands in the bitmap even if a second boundary passed mid-draw.
        do {
            time = Calendar.getInstance();
            engine.Draw();
        } while (time.get(Calendar.SECOND) != Calendar.getInstance().get(Calendar.SECOND));
        // dial is the colour the helper gives for analog_clock_3; probes where no hand lies must
        // equal it.
        int dial = colour(analog, R.drawable.analog_clock_3);
        int size = ReflectionHelpers.getField(engine, "clockWidth");
        assertEquals(dial, at(host, 0, size * 0.48));
        // The hour hand turns 30 degrees per hour plus half a degree per minute, so 3:20 gives 90
        // + 10 = 100 degrees. Minute and second hands turn 6 degrees per unit, and each probe must
        // differ from the dial colour.
        assertNotEquals(dial, at(host, time.get(Calendar.HOUR) * 30 + time.get(Calendar.MINUTE) * 0.5, size * 0.15));
        assertNotEquals(dial, at(host, time.get(Calendar.MINUTE) * 6, size * 0.35));
        assertNotEquals(dial, at(host, time.get(Calendar.SECOND) * 6, size * 0.44));
        // Texts come in drawing order: the engine's own time and date strings for the sampled
        // moment, then the saved battery level.
        assertEquals(Arrays.asList(engine.set_time(time.getTime()), engine.set_date(time.getTime()), "57%"), host.texts);
        assertTrue(host.shows(colour(analog, R.drawable.grident_5)));
        // A saved level of 57 shows the ic_battery_60 icon.
        assertTrue(host.shows(colour(analog, R.drawable.ic_battery_60)));

        // The four toggles turn off hands, digital time, date and battery. After reapplying, the
        // centre shows plain dial colour, nothing is written and no battery icon is drawn.
        for (int toggle : new int[]{R.id.rel_analogshow, R.id.rel_digit_clockshow, R.id.rel_dateshow_ana, R.id.rel_batteryshow_ana})
            analog.findViewById(toggle).performClick();
        analog.ApplyClock(null);
        engine.Draw();
        assertEquals(dial, at(host, 0, 0));
        assertTrue(host.texts.isEmpty());
        assertFalse(host.shows(colour(analog, R.drawable.ic_battery_60)));
    }

    @Test
    public void digitalWallpaperDrawsEachSavedKind() {
        ClocksMainActivity home = start(ClocksMainActivity.class);
        new CustomizeSharedPreference(home).setBatteryLevel(57);
        ConstantsAll.isShowDate = true;
        ConstantsAll.isShowBattery = true;
        // Regex pieces for two digits, a colon and two digits, and for a word, a comma, two
        // digits, a space and a word.
        String time = "\\d\\d:\\d\\d", date = "\\w+,\\d\\d \\w+";
        // Each row holds the action choosing a digital kind on the home screen, the regex its
        // space-joined texts must match, and the interval in milliseconds its next draw must line
        // up with.
        Object[][] kinds = {
                {(Runnable) () -> home.DigitalVerticalClockTwo(null), "\\d\\d \\d\\d \\w+ \\d\\d \\w+ 57%", 60_000},
                {(Runnable) () -> home.DigitalVerticalClockOne(null), "\\d\\d \\d\\d " + date + " 57%", 60_000},
                {(Runnable) () -> home.AnimatedClockOne(null), time + " " + date + " 57%", 5_000},
                {(Runnable) () -> home.DigitalHorizontalClockOne(null), time + " " + date + " 57%", 60_000}};
        WallpaperHost host = null;
        for (Object[] kind : kinds) {
            ((Runnable) kind[0]).run();
            // Each kind is applied from AllDigitalActivity before a new host is built, so every
            // host starts a fresh engine on the newly saved kind.
            follow(AllDigitalActivity.class, home).ApplyDigitalClock(null);
            host = new WallpaperHost(home, DigitalClockServiceWallpapers.class);
            assertTrue(kind[1] + " " + host.texts, String.join(" ", host.texts).matches((String) kind[1]));
            assertNextDrawLandsOn(host, (int) kind[2]);
            // mRandom is replaced with MainScreensTest.LOWEST before the looper advances to the
            // next queued draw, so the frame drawn then uses it.
            ReflectionHelpers.setField(host.engine, "mRandom", MainScreensTest.LOWEST);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(host.nextTick()));
        }
        // Reads the last host, the horizontal clock, after that extra draw.
        assertTrue(host.shows(colour(home, R.drawable.grident_6)));

        home.EmojiClock(null);
        EmojiListActivity emoji = follow(EmojiListActivity.class, home);
        emoji.CsThree(null);
        AllDigitalActivity shown = follow(AllDigitalActivity.class, emoji);
        // Battery is switched off for the emoji clock, so only date and then time are written.
        shown.findViewById(R.id.rel_batteryshow_ana).performClick();
        shown.ApplyDigitalClock(null);
        host = new WallpaperHost(home, DigitalClockServiceWallpapers.class);
        assertTrue(host.texts.toString(), String.join(" ", host.texts).matches(date + " " + time));
        assertTrue(host.shows(colour(home, R.drawable.emj_st3)));

        home.LoveClock(null);
        LoveStickerListActivity love = follow(LoveStickerListActivity.class, home);
        love.CsTwelve(null);
        shown = follow(AllDigitalActivity.class, love);
        // For the love clock the date is switched off, leaving only the time.
        shown.findViewById(R.id.rel_dateshow_ana).performClick();
        shown.ApplyDigitalClock(null);
        host = new WallpaperHost(home, DigitalClockServiceWallpapers.class);
        assertTrue(host.texts.toString(), String.join(" ", host.texts).matches(time));
        assertTrue(host.shows(colour(home, R.drawable.lv_st12)));
    }

    @Test
    public void textWallpaperDrawsTheChosenTextEachSecondWhileVisible() {
        ConstantsAll.isShowDate = true;
        ConstantsAll.isShowBattery = true;
        ClocksMainActivity home = start(ClocksMainActivity.class);
        home.CustomizeText(null);
        TextStyleActivity custom = follow(TextStyleActivity.class, home);
        ((EditText) custom.findViewById(R.id.edt_hellowoeld_txt)).setText("Tea time");
        ((SeekBar) custom.findViewById(R.id.seekBar_size)).setProgress(60);
        custom.ApplyTextClock(null);
        assertAsksForWallpaper(custom, TextWritingClockServiceWallpapers.class);

        WallpaperHost host = new WallpaperHost(custom, TextWritingClockServiceWallpapers.class);
        assertTrue(host.texts.toString(), String.join(" ", host.texts).matches("Tea time \\d\\d:\\d\\d \\w+,\\d\\d \\w+ \\d+%"));
        // The first text is drawn at the size progress of 60 plus the _2sdp dimension in pixels,
        // within half a pixel.
        assertEquals(60 + custom.getResources().getDimensionPixelSize(R.dimen._2sdp), host.sizes.get(0), 0.5f);
        int frames = host.frames;
        long tick = host.nextTick();
        // The text engine queues its next draw at most one second ahead.
        assertTrue(tick > 0 && tick <= 1000);
        // Advancing the looper by exactly that delay runs one draw and adds one frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(tick));
        assertEquals(frames + 1, host.frames);
        // Once hidden, no draw stays queued, so nextTick reports -1.
        host.setVisible(false);
        assertEquals(-1, host.nextTick());

        // The do-good entry applies the app's str_dogood string as the first text.
        home.GoToDoGood(null);
        follow(TextStyleActivity.class, home).ApplyTextClock(null);
        host = new WallpaperHost(home, TextWritingClockServiceWallpapers.class);
        assertEquals(home.getString(R.string.str_dogood), host.texts.get(0));
    }

    @Test
    public void wallpapersDrawTheBatteryLevelAndroidBroadcasts() {
        Context app = RuntimeEnvironment.getApplication();
        start(ClocksMainActivity.class);
        // The broadcast is sticky, so the engine sees level 95 even though its receiver is
        // registered afterwards.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 95));
        WallpaperHost host = new WallpaperHost(app, DigitalClockServiceWallpapers.class);
        assertTrue(host.texts.toString(), host.texts.contains("95%"));
        // Level 95 appears as 95% and draws the ic_battery_100 icon.
        assertTrue(host.shows(colour(app, R.drawable.ic_battery_100)));

        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42));
        // Idling delivers the new level, which is saved to preferences before the explicit Draw
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(42, new CustomizeSharedPreference(app).getBatteryLevel());
        ((DigitalClockServiceWallpapers.MyWallpaperEngine) host.engine).Draw();
        assertTrue(host.texts.contains("42%"));
        // At 42 the ic_battery_40 icon is drawn and the 100 icon is gone.
        assertTrue(host.shows(colour(app, R.drawable.ic_battery_40)));
        assertFalse(host.shows(colour(app, R.drawable.ic_battery_100)));
    }

    @Test
    public void textWallpaperAloneFollowsTheBatteryLevel() {
        Context app = RuntimeEnvironment.getApplication();
        ConstantsAll.isShowBattery = true;
        // No screen is started here; the text engine reads 64 from the sticky broadcast and 37
        // after its next tick.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 64));
        WallpaperHost host = new WallpaperHost(app, TextWritingClockServiceWallpapers.class);
        assertTrue(host.texts.toString(), host.texts.contains("64%"));
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 37));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(host.nextTick()));
        assertTrue(host.texts.toString(), host.texts.contains("37%"));
    }

    @Test
    public void lowBatteryDrawsTheLowestIconOnEachFrame() {
        ClocksMainActivity home = start(ClocksMainActivity.class);
        // A saved level of 5 with battery showing is applied to both the analog and the horizontal
        // digital clock.
        new CustomizeSharedPreference(home).setBatteryLevel(5);
        ConstantsAll.isShowBattery = true;
        home.AnlogClockThree(null);
        follow(AnalogsClockActivity.class, home).ApplyClock(null);
        home.DigitalHorizontalClockOne(null);
        follow(AllDigitalActivity.class, home).ApplyDigitalClock(null);
        for (Class<? extends WallpaperService> type : Arrays.asList(ServiceForWallpapers.class, DigitalClockServiceWallpapers.class)) {
            WallpaperHost host = new WallpaperHost(home, type);
            int frames = host.frames;
            // Each pass advances to the next queued draw, so three passes give three frames. texts
            // hold only the last frame, which must still show 5% and the ic_battery_20 icon.
            for (int frame = 0; frame < 3; frame++)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(host.nextTick()));
            assertEquals(frames + 3, host.frames);
            assertTrue(host.texts.toString(), host.texts.contains("5%"));
            assertTrue(host.shows(colour(home, R.drawable.ic_battery_20)));
        }
    }

    @Test
    public void digitalBatteryTextHasTheDateSizeWithTheDateOff() {
        ClocksMainActivity home = start(ClocksMainActivity.class);
        new CustomizeSharedPreference(home).setBatteryLevel(57);
        ConstantsAll.isShowDate = false;
        ConstantsAll.isShowBattery = true;
        home.DigitalHorizontalClockOne(null);
        follow(AllDigitalActivity.class, home).ApplyDigitalClock(null);
        WallpaperHost host = new WallpaperHost(home, DigitalClockServiceWallpapers.class);
        // With the date off, the battery text is the second text and is drawn at the _12sdp size.
        assertEquals("57%", host.texts.get(1));
        assertEquals(home.getResources().getDimensionPixelSize(R.dimen._12sdp), host.sizes.get(1), 0.5f);
    }

    /** The bounds of the drawn pixels in rows top to bottom of image. */
    static Rect inked(Bitmap image, int top, int bottom) {
        // union on an empty Rect takes the first inked pixel's bounds, and the result stays empty
        // when no row in range has ink. Any pixel other than fully transparent 0 counts as ink.
        Rect ink = new Rect();
        int[] row = new int[image.getWidth()];
        for (int y = top; y < bottom; y++) {
            // Rows are read one at a time into a buffer as wide as the image.
            image.getPixels(row, 0, row.length, 0, y, row.length, 1);
            for (int x = 0; x < row.length; x++)
                if (row[x] != 0)
                    ink.union(x, y, x + 1, y + 1);
        }
        return ink;
    }

    @Test
    public void textWallpaperPlacesTheTextAsSavedAndHidesTheDateWhenOff() {
        ConstantsAll.isShowDate = true;
        ConstantsAll.isShowBattery = false;
        ClocksMainActivity home = start(ClocksMainActivity.class);
        home.CustomizeText(null);
        TextStyleActivity custom = follow(TextStyleActivity.class, home);
        ((EditText) custom.findViewById(R.id.edt_hellowoeld_txt)).setText("Stay calm");
        // Top right placement; the date flag was on, so the next click turns it off, leaving only
        // the text and the time.
        custom.findViewById(R.id.rel_top_right).performClick();
        custom.findViewById(R.id.rel_dateshow).performClick();
        custom.ApplyTextClock(null);
        WallpaperHost host = new WallpaperHost(custom, TextWritingClockServiceWallpapers.class);
        assertTrue(host.texts.toString(), String.join(" ", host.texts).matches("Stay calm \\d\\d:\\d\\d"));
        Rect text = inked(host.bitmap, 0, host.bitmap.getHeight() / 4);
        float size = host.sizes.get(0);
        // Ink in the top quarter must start within one text size of the top and reach within half
        // a size of the right edge. It must also be under 1.5 sizes wide yet over 3 sizes tall, a
        // narrow column.
        assertTrue(text.toString(), text.top < size && text.right > host.bitmap.getWidth() - size / 2
                && text.width() < size * 1.5f && text.height() > size * 3);

        // Centre placement: ink in the top half must be centred within 10 pixels and start right
        // of x = 0. It must also be wider than three sizes, where size is still the first run's
        // text size.
        custom.findViewById(R.id.rel_center).performClick();
        ((EditText) custom.findViewById(R.id.edt_hellowoeld_txt)).setText("Good night");
        ((SeekBar) custom.findViewById(R.id.seekBar_size)).setProgress(45);
        custom.ApplyTextClock(null);
        host = new WallpaperHost(custom, TextWritingClockServiceWallpapers.class);
        text = inked(host.bitmap, 0, host.bitmap.getHeight() / 2);
        assertTrue(text.toString(), text.left > 0 && Math.abs(text.centerX() - host.bitmap.getWidth() / 2) < 10
                && text.width() > size * 3);
    }

    private static void doubleTap(WallpaperService.Engine engine) {
        // Four events 60 ms apart at the same point, all sharing one down time, form down, up,
        // down, up.
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++)
            engine.onTouchEvent(MotionEvent.obtain(now, now + i * 60, actions[i], 100, 100, 0));
    }

    @Test
    public void doubleTapOpensTheScreenEachWallpaperNames() {
        Application app = RuntimeEnvironment.getApplication();
        start(ClocksMainActivity.class);
        doubleTap(new WallpaperHost(app, ServiceForWallpapers.class).engine);
        // The analog engine's double tap starts ClocksMainActivity and the text engine's starts
        // AnalogsClockActivity, read from the application's started-activity queue.
        assertEquals(ClocksMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        doubleTap(new WallpaperHost(app, TextWritingClockServiceWallpapers.class).engine);
        assertEquals(AnalogsClockActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
