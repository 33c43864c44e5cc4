/*
 * Robolectric tests of the start, home and editor screens. Each test launches a screen, performs
 * its taps, reads the intents it started, and checks views, ConstantsAll fields and values saved
 * through CustomizeSharedPreference. The start, next and follow helpers are shared with the other
 * test classes. UnshownAd is an interstitial that fails to show, and LOWEST is a Random whose
 * nextInt always gives 0; tests put these into private fields with ReflectionHelpers, so a field
 * name change breaks them. Covered here: the privacy screen, splash timing, the battery display,
 * home links and language, the analog, digital and text editors, and stickers.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.AllDigitalActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.AnalogsClockActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.ClocksMainActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.SplashActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.TextStyleActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.DualPrivacyPolicyActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.clocksViews.AnalogClockView;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.emojiClocks.EmojiListActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.emojiClocks.LoveStickerListActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ConstantsAll;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.wallpaperServices.DigitalClockServiceWallpapers;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.wallpaperServices.ServiceForWallpapers;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Random;

import static com.fenrolia.amoled.ondisplay.live.wallpapers.animated.OtherVersionScreensTest.colour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreensTest {

    static <T extends Activity> T start(Class<T> type) {
        // setup runs the screen through create, start and resume and makes it visible, so its
        // views are laid out when this returns.
        return Robolectric.buildActivity(type).setup().get();
    }

    static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns and gives null when none is left,
        // so each call reads the following intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the screen that activity asked for last. */
    static <T extends Activity> T follow(Class<T> type, Activity activity) {
        // Consumes the last started intent through next, so a later next call no longer sees it.
        return Robolectric.buildActivity(type, next(activity)).setup().get();
    }

    /** The chooser's inner intent must name the wallpaper service. */
    static void assertAsksForWallpaper(Activity activity, Class<?> service) {
        // The apply buttons start a chooser that wraps the live wallpaper change request, and the
        // inner intent must name the given service class.
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent change = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", change.getAction());
        assertEquals(new ComponentName(activity, service),
                change.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
    }

    /** A loaded interstitial that fails to show, as an expired one does. */
    static class UnshownAd extends InterstitialAd {
        /**
         * Holds the callback set by the screen under test, so that show can report the failure to
         * it.
         */
        FullScreenContentCallback callback;

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        /**
         * Reports the failure right away, so the screen's failure path runs inside the call to
         * show.
         */
        public void show(Activity activity) {
            if (callback != null)
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "Ad expired.", "test"));
        }
    }

    /** Random.nextInt giving 0, its lowest value, for every bound. */
    static final Random LOWEST = new Random() {
        public int nextInt(int bound) {
            // Returns 0 for every bound, which makes any random choice the screen draws from
            // mRandom predictable.
            return 0;
        }
    };

    @Test
    public void privacyScreenShowsOnceThenOpensSplash() {
        DualPrivacyPolicyActivity first = start(DualPrivacyPolicyActivity.class);
        assertFalse(first.isFinishing());
        // On a first start the screen stays open and starts nothing until the button is tapped.
        assertNull(next(first));

        first.findViewById(R.id.btn_start).performClick();
        assertEquals(SplashActivity.class.getName(), next(first).getComponent().getClassName());
        assertTrue(first.isFinishing());

        // PrivacyRead opens the policy in a browser as an https ACTION_VIEW intent.
        first.PrivacyRead(null);
        Intent policy = next(first);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https", policy.getData().getScheme());

        DualPrivacyPolicyActivity again = start(DualPrivacyPolicyActivity.class);
        // After the first acceptance, a new start goes straight to the splash screen and finishes.
        assertTrue(again.isFinishing());
        assertEquals(SplashActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void splashOpensHomeAfterFiveSecondsWithoutAd() {
        SplashActivity splash = start(SplashActivity.class);
        // Nothing starts at 4.9 s and home starts by 5.1 s, so the splash waits about five seconds
        // when no ad is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(ClocksMainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        // A splash screen destroyed before its delay has run starts nothing, even after six
        // seconds.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(next(left.get()));

        SplashActivity unshown = start(SplashActivity.class);
        // An ad that fails to show still leads home after five seconds.
        ReflectionHelpers.setField(unshown, "mInterstitialAd", new UnshownAd());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(ClocksMainActivity.class.getName(), next(unshown).getComponent().getClassName());
    }

    @Test
    public void batteryLevelIsShownSavedAndPicksItsIcon() {
        Context app = RuntimeEnvironment.getApplication();
        ClocksMainActivity home = start(ClocksMainActivity.class);
        // Each pair is a stored battery level and the icon expected for it: 95 gives the full
        // icon, 71 the 80 one, 31 the 40 one and 11 the 20 one.
        int[][] bands = {{95, R.drawable.ic_battery_100}, {71, R.drawable.ic_battery_80}, {31, R.drawable.ic_battery_40},
                {11, R.drawable.ic_battery_20}};
        for (int[] band : bands) {
            // The level is stored before the screen is opened, because the analog screen chooses
            // its icon from the stored level.
            new CustomizeSharedPreference(app).setBatteryLevel(band[0]);
            home.GoToStylishClockThree(null);
            AnalogsClockActivity analog = follow(AnalogsClockActivity.class, home);
            ImageView icon = analog.findViewById(R.id.img_battery_ana);
            assertEquals(band[0] + "%", band[1], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // A sticky battery broadcast reaches a receiver registered later; the idle calls below
        // deliver it, and the screen then shows the level and saves it.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42));
        shadowOf(Looper.getMainLooper()).idle();
        home.GoToStylishClockThree(null);
        AnalogsClockActivity analog = follow(AnalogsClockActivity.class, home);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42%", ((TextView) analog.findViewById(R.id.txt_battery_ana)).getText().toString());
        assertEquals(42, new CustomizeSharedPreference(app).getBatteryLevel());
    }

    @Test
    public void homeSharesLinksAndKeepsTheChosenLanguage() {
        ClocksMainActivity home = start(ClocksMainActivity.class);
        Context app = RuntimeEnvironment.getApplication();
        // Opening home stores the screen width under MY_PREF, and the wallpapers read it from
        // there.
        assertTrue(app.getSharedPreferences("MY_PREF", Context.MODE_PRIVATE).getInt("SCREEN_WIDTH", 0) > 0);

        home.findViewById(R.id.btn_shareapp).performClick();
        // The share button starts a chooser whose inner ACTION_SEND text contains the package
        // name.
        Intent share = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));

        home.findViewById(R.id.btn_privacypolicy).performClick();
        assertEquals(Intent.ACTION_VIEW, next(home).getAction());

        // This button opens the language dialog; choosing Spanish closes the dialog and relabels
        // the home screen at once.
        home.findViewById(R.id.btn_rateus).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView languages = dialog.findViewById(R.id.lv_language);
        assertEquals(15, languages.getAdapter().getCount());
        assertEquals("Spanish", languages.getAdapter().getItem(2));
        languages.performItemClick(null, 2, 2);
        assertFalse(dialog.isShowing());
        assertEquals("Relojes analógicos", ((TextView) home.findViewById(R.id.tv_analog)).getText().toString());
        assertEquals("Relojes digitales", ((TextView) home.findViewById(R.id.tv_digital_clock)).getText().toString());
        assertEquals("Relojes emoji", ((TextView) home.findViewById(R.id.tv_emoji)).getText().toString());

        ClocksMainActivity nextStart = start(ClocksMainActivity.class);
        // A new home screen starts in Spanish, so the choice is saved and not held only by the
        // open screen.
        assertEquals("Relojes analógicos", ((TextView) nextStart.findViewById(R.id.tv_analog)).getText().toString());
    }

    @Test
    public void analogScreenTogglesRecoloursAndApplies() {
        ClocksMainActivity home = start(ClocksMainActivity.class);
        home.AnlogClockThree(null);
        Intent intent = next(home);
        assertEquals(AnalogsClockActivity.class.getName(), intent.getComponent().getClassName());
        // The entry stores its dial and hand images in ConstantsAll before starting the screen,
        // which reads them from there.
        assertEquals(R.drawable.analog_clock_3, ConstantsAll.clock_dial);
        assertEquals(R.drawable.flat_analog_simple_hour, ConstantsAll.clock_hour);
        AnalogsClockActivity analog = Robolectric.buildActivity(AnalogsClockActivity.class, intent).setup().get();

        View clock = analog.findViewById(R.id.clock), dial = analog.findViewById(R.id.iv_justdial);
        // Each tap swaps which of the full clock and the bare dial is visible, and a second tap
        // swaps them back.
        analog.findViewById(R.id.rel_analogshow).performClick();
        assertEquals(View.INVISIBLE, clock.getVisibility());
        assertEquals(View.VISIBLE, dial.getVisibility());
        analog.findViewById(R.id.rel_analogshow).performClick();
        assertEquals(View.VISIBLE, clock.getVisibility());
        assertEquals(View.INVISIBLE, dial.getVisibility());

        TextView digital = analog.findViewById(R.id.DigitalClock_ana);
        analog.findViewById(R.id.rel_digit_clockshow).performClick();
        assertEquals(View.GONE, digital.getVisibility());
        // Both flags are set to true first, so each tap below flips a known state to hidden.
        ConstantsAll.isShowDate = true;
        ConstantsAll.isShowBattery = true;
        analog.findViewById(R.id.rel_dateshow_ana).performClick();
        assertEquals(View.GONE, analog.findViewById(R.id.tv_date).getVisibility());
        analog.findViewById(R.id.rel_batteryshow_ana).performClick();
        assertEquals(View.GONE, analog.findViewById(R.id.rel_battery).getVisibility());

        ListView gradients = analog.findViewById(R.id.lv_gridents_ana);
        Object before = digital.getPaint().getShader();
        // Choosing gradient 4 stores the index, gives the digital text a new shader, and marks
        // only row 4 of the gradient list.
        gradients.performItemClick(null, 4, 4);
        assertEquals(4, ConstantsAll.selectedGraident);
        assertNotEquals(before, digital.getPaint().getShader());
        View selected = gradients.getAdapter().getView(4, null, gradients);
        assertNotNull(selected.findViewById(R.id.rel_grident_sel).getBackground());
        assertNull(gradients.getAdapter().getView(3, null, gradients).findViewById(R.id.rel_grident_sel).getBackground());

        // Applying saves the current settings, including the date display just hidden, and then
        // asks for the analog wallpaper service.
        analog.ApplyClock(null);
        CustomizeSharedPreference prefs = new CustomizeSharedPreference(analog);
        assertEquals("analog_clock_3", prefs.getClockDialName());
        assertEquals(R.drawable.analog_clock_3, prefs.getDialAnlogClock());
        assertEquals(R.drawable.flat_red_scnd, prefs.getSecAnlogClock());
        assertEquals(4, prefs.getSelectedGraident());
        assertFalse(prefs.getShowDate());
        assertAsksForWallpaper(analog, ServiceForWallpapers.class);

        // With an ad that fails to show, each of two taps still opens the analog screen.
        ReflectionHelpers.setField(home, "mInterstitialAd", new UnshownAd());
        home.GoToStylishClockThree(null);
        assertEquals(AnalogsClockActivity.class.getName(), next(home).getComponent().getClassName());
        home.GoToStylishClockThree(null);
        assertEquals(AnalogsClockActivity.class.getName(), next(home).getComponent().getClassName());

        AnalogClockView made = new AnalogClockView(analog);
        // A measure spec of 0 is UNSPECIFIED, so the view takes its own preferred size before it
        // is laid out and drawn.
        made.measure(0, 0);
        made.layout(0, 0, made.getMeasuredWidth(), made.getMeasuredHeight());
        Bitmap drawn = Bitmap.createBitmap(made.getWidth(), made.getHeight(), Bitmap.Config.ARGB_8888);
        made.draw(new Canvas(drawn));
        // The pixel at mid-width and 95% of the height must match analog_clock_3, the dial in use.
        assertEquals(colour(analog, R.drawable.analog_clock_3), drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() * 19 / 20));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void digitalEntriesShowTheirClockAndApply() {
        ClocksMainActivity home = start(ClocksMainActivity.class);

        home.DigitalVerticalClockTwo(null);
        // This entry shows the S7 clock with an hour text and hides the plain digital clock.
        AllDigitalActivity s7 = follow(AllDigitalActivity.class, home);
        View s7Clock = s7.findViewById(R.id.new_digital_s7clock);
        assertEquals(View.VISIBLE, s7Clock.getVisibility());
        assertTrue(((TextView) s7Clock.findViewById(R.id.digital_hour)).getText().length() > 0);
        assertEquals(View.GONE, s7.findViewById(R.id.DigitalClock_digi).getVisibility());

        home.DigitalVerticalClockOne(null);
        AllDigitalActivity s8 = follow(AllDigitalActivity.class, home);
        assertEquals(View.VISIBLE, s8.findViewById(R.id.new_digital_S8clock).getVisibility());
        // The S8 hour text is the _20sdp dimension in pixels, within half a pixel.
        assertEquals(s8.getResources().getDimensionPixelSize(R.dimen._20sdp),
                ((TextView) s8.findViewById(R.id.digital_hour)).getTextSize(), 0.5f);

        home.AnimatedClockOne(null);
        ActivityController<AllDigitalActivity> shown = Robolectric.buildActivity(AllDigitalActivity.class, next(home)).setup();
        AllDigitalActivity anim = shown.get();
        TextView animated = anim.findViewById(R.id.tv_newanimated_clock);
        assertEquals(View.VISIBLE, animated.getVisibility());
        assertTrue(animated.getText().toString().matches("\\d\\d:\\d\\d"));
        // Sets mRandom to LOWEST, so that every random pick the screen makes gives 0.
        ReflectionHelpers.setField(anim, "mRandom", LOWEST);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Object shader = animated.getPaint().getShader();
        shown.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After destroy the shader stays the same object for two more seconds, so the animation no
        // longer replaces it once the screen is gone.
        assertSame(shader, animated.getPaint().getShader());

        home.DigitalHorizontalClockOne(null);
        AllDigitalActivity plain = follow(AllDigitalActivity.class, home);
        TextView clock = plain.findViewById(R.id.DigitalClock_digi);
        assertEquals(View.VISIBLE, clock.getVisibility());
        assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d"));
        // The plain clock shows HH:MM at the _30sdp size with a gradient shader, and the date line
        // is filled in.
        assertEquals(plain.getResources().getDimensionPixelSize(R.dimen._30sdp), clock.getTextSize(), 0.5f);
        assertNotNull(clock.getPaint().getShader());
        assertTrue(((TextView) plain.findViewById(R.id.tv_date)).getText().length() > 0);

        plain.ApplyDigitalClock(null);
        CustomizeSharedPreference prefs = new CustomizeSharedPreference(plain);
        // Applying the plain clock saves "no" as the clock name and font 5, and then asks for the
        // digital wallpaper service.
        assertEquals("no", prefs.getDigiClockName());
        assertEquals(5, prefs.getFontDigiClock());
        assertAsksForWallpaper(plain, DigitalClockServiceWallpapers.class);
    }

    @Test
    public void textStylesEditAndApply() {
        ClocksMainActivity home = start(ClocksMainActivity.class);
        home.GoToDoGood(null);
        TextStyleActivity doGood = follow(TextStyleActivity.class, home);
        TextView text = doGood.findViewById(R.id.tv_hellowordl);
        View rotate = doGood.findViewById(R.id.rotate_layout);
        assertEquals(doGood.getString(R.string.str_dogood), text.getText().toString());
        // The rotated layout's height equals the text's width, so the box is sized to the turned
        // text.
        assertEquals(text.getWidth(), rotate.getHeight());

        home.CustomizeText(null);
        TextStyleActivity custom = follow(TextStyleActivity.class, home);
        text = custom.findViewById(R.id.tv_hellowordl);
        assertEquals(View.VISIBLE, custom.findViewById(R.id.rel_edthello).getVisibility());
        ((EditText) custom.findViewById(R.id.edt_hellowoeld_txt)).setText("Tea time");
        assertEquals("Tea time", text.getText().toString());
        // Typing updates the preview straight away, and the counter shows "42" after the
        // eight-character text.
        assertEquals("42", ((TextView) custom.findViewById(R.id.tv_edt_lnth)).getText().toString());

        ((SeekBar) custom.findViewById(R.id.seekBar_size)).setProgress(50);
        assertEquals(50, ConstantsAll.styleTextSize);
        ((SeekBar) custom.findViewById(R.id.seekBar_size)).setProgress(10);
        // Progress 50 gives size 50, but progress 10 gives 30 rather than 10.
        assertEquals(30, ConstantsAll.styleTextSize);
        custom.PlusLineSpacing(null);
        custom.MinusLineSpacing(null);
        custom.MinusLineSpacing(null);
        // One plus and two minus steps bring the line spacing multiplier back to 1, and one plus
        // step of character spacing gives a letter spacing of 0.1.
        assertEquals(1f, text.getLineSpacingMultiplier(), 0.01f);
        custom.PlusChracterSpacing(null);
        assertEquals(0.1f, text.getLetterSpacing(), 0.01f);

        // The top-right corner aligns the text to the parent's right edge, removes the centring
        // rule, and stores angle 270 and alignment 3.
        custom.findViewById(R.id.rel_top_right).performClick();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) custom.findViewById(R.id.rotate_layout).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        assertEquals(0, params.getRule(RelativeLayout.CENTER_IN_PARENT));
        assertEquals(270, ConstantsAll.styleTextAngle);
        assertEquals(3, ConstantsAll.styleTextAligment);

        custom.ApplyTextClock(null);
        CustomizeSharedPreference prefs = new CustomizeSharedPreference(custom);
        // Applying saves text clock number "4", the typed text and the angle.
        assertEquals("4", prefs.getTextClockNum());
        assertEquals("Tea time", prefs.getCustomText());
        assertEquals(270, prefs.getAngleTextStyle());
    }

    @Test
    public void textScreenPreviewShowsTodaysDateAndTheBatteryLevel() {
        ConstantsAll.isShowDate = true;
        // The battery broadcast is sent before the screen starts, so its receiver gets the sticky
        // value when the idle below runs.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 64));
        ClocksMainActivity home = start(ClocksMainActivity.class);
        home.CustomizeText(null);
        TextStyleActivity custom = follow(TextStyleActivity.class, home);
        shadowOf(Looper.getMainLooper()).idle();
        TextView date = custom.findViewById(R.id.tv_date);
        // The date is today's in the "EE,dd MMMM" format, and each tap on the date row hides or
        // shows it in turn.
        assertEquals(new SimpleDateFormat("EE,dd MMMM").format(new Date()), date.getText().toString());
        assertEquals("64%", ((TextView) custom.findViewById(R.id.txt_battery)).getText().toString());
        custom.findViewById(R.id.rel_dateshow).performClick();
        assertEquals(View.GONE, date.getVisibility());
        custom.findViewById(R.id.rel_dateshow).performClick();
        assertEquals(View.VISIBLE, date.getVisibility());
    }

    @Test
    public void stickersAreSavedAndShownOnTheDigitalScreen() {
        ClocksMainActivity home = start(ClocksMainActivity.class);
        home.EmojiClock(null);
        Intent list = next(home);
        assertEquals(EmojiListActivity.class.getName(), list.getComponent().getClassName());
        EmojiListActivity emoji = Robolectric.buildActivity(EmojiListActivity.class, list).setup().get();
        // Picking sticker three saves emj_st3 and opens the digital screen with that sticker
        // shown.
        emoji.CsThree(null);
        assertEquals(R.drawable.emj_st3, new CustomizeSharedPreference(emoji).getEmojiClockDrawable());
        AllDigitalActivity shown = follow(AllDigitalActivity.class, emoji);
        ImageView sticker = shown.findViewById(R.id.iv_emoji);
        assertEquals(View.VISIBLE, sticker.getVisibility());
        assertEquals(R.drawable.emj_st3, shadowOf(sticker.getDrawable()).getCreatedFromResId());

        home.LoveClock(null);
        LoveStickerListActivity love = follow(LoveStickerListActivity.class, home);
        // The love list works the same way: CsTwelve saves lv_st12 and starts the digital screen.
        love.CsTwelve(null);
        assertEquals(R.drawable.lv_st12, new CustomizeSharedPreference(love).getEmojiClockDrawable());
        assertEquals(AllDigitalActivity.class.getName(), next(love).getComponent().getClassName());
    }
}
