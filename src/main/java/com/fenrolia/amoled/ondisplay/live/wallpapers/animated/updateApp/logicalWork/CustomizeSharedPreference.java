/*
 * Keeps the app's user settings in one private SharedPreferences file, each under its own key as a
 * boolean, int, float or string. An instance must be constructed first, because the constructor
 * stores the Context that every accessor uses to reopen the file. The context, file handle and
 * editor are static, so all instances share them and the latest constructor's context wins. Each
 * setter puts one value and calls commit; each getter reads one key and returns a fixed default
 * when the key has never been written. Setters and getters pair up only through the key string
 * they pass, not through their method names.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * Holds no per-instance state, since every field is static, so any instance reads and writes the
 * same stored values as any other.
 */
public class CustomizeSharedPreference {

    /**
     * Name of the backing file that every accessor opens; changing it makes all earlier saved
     * settings unreachable, and every getter then returns its default.
     */
    public static final String PREFER_NAME = "BlockerPrefrences";
    /**
     * Set only by the constructor; until one instance has been built it is null, and any accessor
     * throws NullPointerException when it calls getSharedPreferences.
     */
    public static Context _context;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so the file is created for this app's use only.
     */
    public static int PRIVATE_MODE = 0;
    /**
     * Key string for the int that setCharg_Optios writes and getCharg_Optios reads with default 1.
     */
    public static String Charg_Optios = "charg_optios";


    // Shared Preferences reference
    public static SharedPreferences pref;

    // Editor reference for Shared preferences
    public static SharedPreferences.Editor editor;
    /**
     * What is stored is the string value, not the field name: setSingle_tap writes under "login".
     * Editing any of these strings orphans values already saved under the old text, and two fields
     * given the same string would overwrite each other's setting.
     */
    public static String single_tap = "login";
    public static String filing_tap = "duhurtime";
    public static String doubble_tap = "duhuralarm";
    public static String iscalling = "ishaalarm";
    public static String screen_status = "u_msgcode";
    public static String memo_id = "memo_id";
    public static String mode_id = "mode_id";
    public static String clock_color_value = "u_id";
    public static String amoled_scrren_brightness = "u_firstname";
    public static String babttery_status = "u_organid";
    public static String babttery_mode = "u_batt_mode";
    public static String charge_noti_status = "charging_status";
    public static String sms_error_status = "errorstatus";
    public static String islocked = "islocked";

    /**
     * Further down, several settings pass a string literal directly as their key, so those keys
     * appear only inside their own setter and getter pair.
     */
    public static String battery_level = "battery_level";
    public static String picture_clock = "picture_clock";
    public static String clock_memo_tetx = "u_code";
    public static String clock_memo_size = "asrtime";
    public static String clock_font_size = "totalitems";
    public static String clock_mainservice = "tddownloadsms";
    public static String clock_selected_number = "lastmsgid";
    public static String iscallpermission = "callpermission";
    public static String clock_font_number = "totalsendsms";
    public static String charg_service = "charg_service";
    public static String noti_service = "tdsendsms";
    public static String music_control = "music_control";
    public static String image_path = "image_path";

    // Constructor
    public CustomizeSharedPreference(Context context) {
        // Assigns the static field through this, so building a second instance replaces the
        // context that all instances use.
        this._context = context;
        // Android keeps one SharedPreferences object per file name within a process, so this call
        // and each accessor's own call return that same cached object.
        pref = context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Stores the memo text under "u_code"; passing null to putString removes the key, after which
     * getClock_memo_tetx returns "".
     */
    public void setClock_memo_tetx(String s) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        // The local editor shadows the static field of the same name, so each setter commits only
        // its own single put.
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(clock_memo_tetx, s);
        // commit writes to storage synchronously on the calling thread before returning, so a
        // getter called right after sees the new value.
        editor.commit();
    }

    /**
     * Returns the empty string, not null, when no memo text has ever been saved.
     */
    public String getClock_memo_tetx() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getString(clock_memo_tetx, "");
    }

    /**
     * Saved as a boolean under "u_msgcode"; reads return false until this is first called.
     */
    public void setScreen_status(boolean s) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(screen_status, s);
        editor.commit();
    }

    /**
     * The return type is boxed, but the value is never null here, because getBoolean falls back to
     * the primitive default false.
     */
    public Boolean getScreen_status() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean(screen_status, false);
    }

    /**
     * Shares the key "mode_id" with getGuidefirst_time; since that getter defaults to true, a
     * fresh install reads true until this stores false.
     */
    public void setGuidefirst_time(boolean s) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(mode_id, s);
        editor.commit();
    }

    public Boolean getGuidefirst_time() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean(mode_id, true);
    }

    /**
     * Stores a packed ARGB colour int exactly as given; no range check is made.
     */
    public void setClock_color_value(int s) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(clock_color_value, s);
        editor.commit();
    }

    /**
     * Falls back to Color.WHITE, opaque white, when no colour has been saved.
     */
    public int getClock_color_value() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt(clock_color_value, Color.WHITE);
    }

    /**
     * Takes a boxed Boolean: a null argument throws NullPointerException while unboxing for
     * putBoolean, before anything is written, as in every setter here whose parameter is Boolean.
     */
    public void setBabttery_status(Boolean s) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(babttery_status, s);
        editor.commit();
    }

    /**
     * Defaults to true, whereas getBabttery_mode defaults to false, so the two flags read
     * differently on a fresh install.
     */
    public boolean getBabttery_status() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean(babttery_status, true);
    }

    /**
     * Writes under "u_batt_mode", a different key from babttery_status, so the two battery flags
     * never affect each other.
     */
    public void setBabttery_mode(Boolean s) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(babttery_mode, s);
        editor.commit();
    }

    public boolean getBabttery_mode() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean(babttery_mode, false);
    }

    /**
     * No clamping is done, so whatever int the caller passes is returned unchanged by the getter.
     */
    public void setAmoled_scrren_brightness(int s) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(amoled_scrren_brightness, s);
        editor.commit();
    }

    /**
     * Returns 1 when no brightness has been saved.
     */
    public int getAmoled_scrren_brightness() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt(amoled_scrren_brightness, 1);
    }

    /**
     * Boolean under "charging_status"; the getter reports false until the first write.
     */
    public void setCharge_noti_status(boolean s) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(charge_noti_status, s);
        editor.commit();
    }

    public Boolean getCharge_noti_status() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean(charge_noti_status, false);
    }

    /**
     * getSingle_tap defaults to true, so a fresh install reads single tap as on.
     */
    public void setSingle_tap(boolean isSingleTap) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(single_tap, isSingleTap);
        editor.commit();
    }

    public boolean getSingle_tap() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean(single_tap, true);
    }
    /**
     * Stores the flag under "ishaalarm" whatever the parameter is named; getIscalling defaults to
     * false.
     */
    public void setIscalling(boolean isSingleTap) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(iscalling, isSingleTap);
        editor.commit();
    }

    public boolean getIscalling() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean(iscalling, false);
    }
    /**
     * Key "islocked"; getIsScreenLocked defaults to true, so before the first write the screen is
     * reported as locked.
     */
    public void setIsScreenLocked(boolean isSingleTap) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(islocked, isSingleTap);
        editor.commit();
    }

    public boolean getIsScreenLocked() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean(islocked, true);
    }
    /**
     * The parameter filing_tap shadows the static key field of the same name; inside this method
     * it is the int value being saved, and the key used is clock_selected_number ("lastmsgid").
     */
    public void setClock_selected_number(int filing_tap) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(clock_selected_number, filing_tap);
        editor.commit();
    }

    /**
     * Pairs with setClock_selected_number despite the different spelling, because both use the
     * clock_selected_number key; defaults to 0.
     */
    public int getClok_selected_number() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt(clock_selected_number, 0);
    }


    /**
     * Here filing_tap is the static key "duhurtime", since no parameter shadows it in this method.
     */
    public void setFiling_tap(boolean isSingleTap) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(filing_tap, isSingleTap);
        editor.commit();
    }

    /**
     * Reads false until setFiling_tap has stored a value.
     */
    public Boolean getFiling_tap() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean(filing_tap,false);
    }

    /**
     * Int under "asrtime"; getClock_memo_size returns 30 before the first write.
     */
    public void setClock_memo_size(int s) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(clock_memo_size, s);
        editor.commit();
    }

    public int getClock_memo_size() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt(clock_memo_size, 30);
    }
    /**
     * Int under "totalsendsms"; getClock_font_number returns 0 before the first write.
     */
    public void setClock_font_number(int s) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(clock_font_number, s);
        editor.commit();
    }

    public int getClock_font_number() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt(clock_font_number, 0);
    }
    /**
     * Int under "charg_optios"; getCharg_Optios returns 1 until a value is stored.
     */
    public void setCharg_Optios(int s) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(Charg_Optios, s);
        editor.commit();
    }

    public  int getCharg_Optios() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt(Charg_Optios, 1);
    }



    /**
     * Boolean under "tddownloadsms"; the getter reports false until this is first called.
     */
    public void setClock_mainservice(Boolean s) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(clock_mainservice, s);
        editor.commit();
    }

    public Boolean getClock_mainservice() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean(clock_mainservice, false);
    }

    /**
     * Boolean under "tdsendsms", defaulting to false when read.
     */
    public void setNoti_service(Boolean s) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(noti_service, s);
        editor.commit();
    }

    public Boolean getNoti_service() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean(noti_service, false);
    }

    /**
     * Boolean under "music_control", defaulting to false when read.
     */
    public void setMusic_control(Boolean s) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(music_control, s);
        editor.commit();
    }

    public Boolean getMusic_control() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean(music_control, false);
    }

    /**
     * Writes under the charg_service key ("charg_service"), so this side-clock flag and that key
     * are one setting; getSideClock defaults to false.
     */
    public void setSideClock(Boolean name) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(charg_service, name);
        editor.commit();
    }

    public Boolean getSideClock() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean(charg_service, false);
    }

    /**
     * Boolean under "picture_clock", defaulting to false when read.
     */
    public void setPictureClock(Boolean name) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(picture_clock, name);
        editor.commit();
    }

    public Boolean getPictureClock() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean(picture_clock, false);
    }

    /**
     * Boolean under "duhuralarm"; getDoubble_tap defaults to true, unlike most flags here.
     */
    public void setDoubble_tap(Boolean name) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(doubble_tap, name);
        editor.commit();
    }

    public Boolean getDoubble_tap() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean(doubble_tap, true);
    }

    /**
     * Boolean under "memo_id"; getMemoenable defaults to true, so the memo reads as enabled on a
     * fresh install.
     */
    public void setMemoenable(boolean s) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(memo_id, s);
        editor.commit();
    }

    public Boolean getMemoenable() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean(memo_id, true);
    }

    /**
     * Boolean under "callpermission"; reads false until it has been stored.
     */
    public void setIsCallPermission(boolean s) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(iscallpermission, s);
        editor.commit();
    }

    public Boolean getIsCallPermission() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean(iscallpermission, false);
    }

    /**
     * getBatteryLevel returns 50 until the first call here; the value is kept as given with no 0
     * to 100 check.
     */
    public void setBatteryLevel(int s) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(battery_level, s);
        editor.commit();
    }

    public int getBatteryLevel() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt(battery_level, 50);
    }


    /**
     * A null path removes the key, so getImage_Path falls back to its default again.
     */
    public void setImage_Path(String s) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(image_path, s);
        editor.commit();
    }

    public String getImage_Path() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        // Returns the string "no" rather than null when no path has been saved.
        return pref.getString(image_path, "no");
    }

    /**
     * Stores a name string under the literal key "ClockDialName"; getClockDialName returns
     * "stylishbg_1" until then.
     */
    public void setClockDialName(String name) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("ClockDialName", name);
        editor.commit();
    }

    public String getClockDialName() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getString("ClockDialName", "stylishbg_1");
    }

    /**
     * Key "ClockHourName"; the getter's default is "flat_analog_simple_hour".
     */
    public void setClockHourName(String name) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("ClockHourName", name);
        editor.commit();
    }

    public String getClockHourName() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getString("ClockHourName", "flat_analog_simple_hour");
    }

    /**
     * Key "ClockMintueName", spelled as written here and in the getter, with default
     * "flat_analog_simple_minute".
     */
    public void setClockMintueName(String name) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("ClockMintueName", name);
        editor.commit();
    }

    public String getClockMintueName() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getString("ClockMintueName", "flat_analog_simple_minute");
    }

    /**
     * Int under "clock_dial"; getDialAnlogClock returns 0 until set.
     */
    public void setDialAnlogClock(int num) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("clock_dial", num);
        editor.commit();
    }

    public int getDialAnlogClock() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt("clock_dial", 0);
    }

    /**
     * Int under "clock_hour", separate from the string key "ClockHourName"; the getter defaults to
     * 0.
     */
    public void setHourAnlogClock(int bg) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("clock_hour", bg);
        editor.commit();
    }

    public int getHourAnlogClock() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt("clock_hour", 0);
    }

    /**
     * Int under "clock_minute"; the getter defaults to 0.
     */
    public void setMinuteAnlogClock(int fontsize) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("clock_minute", fontsize);
        editor.commit();
    }

    public int getMinuteAnlogClock() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt("clock_minute", 0);
    }

    /**
     * Int under "clock_sec"; the getter defaults to 0.
     */
    public void setSecAnlogClock(int color) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("clock_sec", color);
        editor.commit();
    }

    public int getSecAnlogClock() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt("clock_sec", 0);
    }


    /**
     * String under "digiClockName"; getDigiClockName returns "no" when nothing has been saved.
     */
    public void setDigiClockName(String clockname) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("digiClockName", clockname);
        editor.commit();
    }

    public String getDigiClockName() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getString("digiClockName", "no");
    }

    /**
     * Stored and returned as a String, not an int; getTextClockNum returns the text "1" by
     * default.
     */
    public void setTextClockNum(String num) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("txtClockText", num);
        editor.commit();
    }

    public String getTextClockNum() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getString("txtClockText", "1");
    }

    /**
     * Int under "font_digiclock"; the getter defaults to 1.
     */
    public void setFontDigiClock(int font) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("font_digiclock", font);
        editor.commit();
    }

    public int getFontDigiClock() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt("font_digiclock", 1);
    }

    /**
     * Int under "selectedGraident"; the getter defaults to 0.
     */
    public void setSelectedGraident(int selectedGraident) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("selectedGraident", selectedGraident);
        editor.commit();

    }

    public int getSelectedGraident() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt("selectedGraident", 0);
    }

    /**
     * Int under "digiClockSize"; the getter defaults to 30.
     */
    public void setDigiClockSize(int progress) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("digiClockSize", progress);
        editor.commit();

    }

    public int getDigiClockSize() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt("digiClockSize", 30);
    }

    /**
     * Int under "SizeTextStyle"; the getter defaults to 30.
     */
    public void setSizeTextStyle(int progress) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("SizeTextStyle", progress);
        editor.commit();

    }

    public int getSizeTextStyle() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt("SizeTextStyle", 30);
    }

    /**
     * Float under "LineSpaceTextStyle"; the getter defaults to 1.0f.
     */
    public void setLineSpaceTextStyle(float progress) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putFloat("LineSpaceTextStyle", progress);
        editor.commit();

    }

    public float getLineSpaceTextStyle() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getFloat("LineSpaceTextStyle", 1.0f);
    }

    /**
     * String under "CustomText"; getCustomText returns "Write Your Text" until text is saved, and
     * a null argument removes the key so that default returns.
     */
    public void setCustomText(String name) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("CustomText", name);
        editor.commit();

    }

    public String getCustomText() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getString("CustomText", "Write Your Text");
    }

    /**
     * Pairs with getCharSpaceTextStyle through the key "charSpaceTextStyle", although the two
     * method names differ; the default is 0.1f.
     */
    public void setCharpaceTextStyle(float progress) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putFloat("charSpaceTextStyle", progress);
        editor.commit();

    }

    public float getCharSpaceTextStyle() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getFloat("charSpaceTextStyle", 0.1f);
    }

    /**
     * Int under "AngleTextStyle", stored without a range check; the getter defaults to 0.
     */
    public void setAngleTextStyle(int progress) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("AngleTextStyle", progress);
        editor.commit();

    }

    public int getAngleTextStyle() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt("AngleTextStyle", 0);
    }

    /**
     * Int under "AligmentTextStyle"; the getter defaults to 2.
     */
    public void setAligmentTextStyle(int progress) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("AligmentTextStyle", progress);
        editor.commit();

    }

    public int getAligmentTextStyle() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt("AligmentTextStyle", 2);
    }

    /**
     * Boolean under "ShowNeddleAnalog"; the getter defaults to true.
     */
    public void setShowNeddleAnalog(boolean progress) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("ShowNeddleAnalog", progress);
        editor.commit();

    }

    public Boolean getShowNeddleAnalog() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean("ShowNeddleAnalog", true);
    }
    /**
     * Boolean under "ShowNeddleDigi", a separate key from the analog flag; the getter defaults to
     * true.
     */
    public void setShowNeddleDigi(boolean progress) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("ShowNeddleDigi", progress);
        editor.commit();

    }

    public Boolean getShowNeddleDigi() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean("ShowNeddleDigi", true);
    }


    /**
     * Boolean under "ShowBattery"; the getter defaults to true.
     */
    public void setShowBattery(boolean progress) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("ShowBattery", progress);
        editor.commit();

    }

    public Boolean getShowBattery() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean("ShowBattery", true);
    }

    /**
     * Boolean under "ShowDate"; the getter defaults to true.
     */
    public void setShowDate(boolean progress) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("ShowDate", progress);
        editor.commit();

    }

    public Boolean getShowDate() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean("ShowDate", true);
    }

    /**
     * Pairs with getApplyClok through the key "ApplyClock"; the getter returns "digital" until a
     * value is stored.
     */
    public void setApplyClock(String progress) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("ApplyClock", progress);
        editor.commit();

    }

    public String getApplyClok() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getString("ApplyClock", "digital");
    }

    /**
     * Int under "emojiClockDrawable"; the getter defaults to 1.
     */
    public void setEmojiClockDrawable(int drawable) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("emojiClockDrawable", drawable);
        editor.commit();
    }

    public int getEmojiClockDrawable() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt("emojiClockDrawable", 1);
    }

    /**
     * Int under "ClockSize"; getClockSize returns 90 until set.
     */
    public void setClockSize(int value) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("ClockSize", value);
        editor.commit();
    }

    public int getClockSize() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt("ClockSize", 90);
    }

    /**
     * Reads "ClockProgress", a different key from "ClockSize", so the two values never affect each
     * other; the default is 30.
     */
    public int getClockProgress() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt("ClockProgress", 30);
    }

    /**
     * The digital clock position that ClockPositionDigitalActivity saves under "XPosDigi" and
     * "YPosDigi"; the argument is the value before any is saved.
     */
    public int getDigitalPosX(int defaultX) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt("XPosDigi", defaultX);
    }

    /**
     * Returns the caller's argument when nothing is stored: getDigitalPosY(200) gives 200 until a
     * Y position has been saved.
     */
    public int getDigitalPosY(int defaultY) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt("YPosDigi", defaultY);
    }

    /**
     * Boolean under "isPremium"; isPremium returns false until this stores true.
     */
    public void setPremium(boolean value) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isPremium", value);
        editor.commit();
    }

    public boolean isPremium() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean("isPremium", false);
    }

    /**
     * Reads "NativeAdAllowed" with default true.
     */
    public boolean isNativeAdAllowed() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean("NativeAdAllowed", true);
    }

    /**
     * Boolean under "DialEnabled"; isDialEnabled returns false until set.
     */
    public void setDialEnabled(boolean value) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("DialEnabled", value);
        editor.commit();
    }

    public boolean isDialEnabled() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean("DialEnabled", false);
    }

    /**
     * Boolean under "TorchEnabled"; isTorchEnabled returns false until set.
     */
    public void setTorchEnabled(boolean value) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("TorchEnabled", value);
        editor.commit();
    }

    public boolean isTorchEnabled() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean("TorchEnabled", false);
    }

    /**
     * Boolean under "TtsEnabled"; isTtsEnabled returns false until set.
     */
    public void setTtsEnabled(boolean value) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("TtsEnabled", value);
        editor.commit();
    }

    public boolean isTtsEnabled() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean("TtsEnabled", false);
    }

    /**
     * Reads "DefaultClocks" with default false.
     */
    public boolean isDefaultClocks() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean("DefaultClocks", false);
    }

    /**
     * Boolean under "ShowRating"; shouldShowRating returns true until this stores false.
     */
    public void setShowRating(boolean value) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("ShowRating", value);
        editor.commit();
    }

    public boolean shouldShowRating() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getBoolean("ShowRating", true);
    }

    /**
     * The new-style card that LiveClockWallpaper draws: its position among the clocks of its list
     * (the kind, "digital" or "smart", is saved with setApplyClock) and a smart card's background.
     */
    public void setNewStylePosition(int value) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("NewStylePosition", value);
        editor.commit();
    }

    /**
     * Returns 0, the first position, when no card position has been saved.
     */
    public int getNewStylePosition() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt("NewStylePosition", 0);
    }

    /**
     * Int under "NewStyleBackground"; getNewStyleBackground returns 0 until set.
     */
    public void setNewStyleBackground(int value) {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("NewStyleBackground", value);
        editor.commit();
    }

    public int getNewStyleBackground() {
        pref = _context.getSharedPreferences(PREFER_NAME,
                PRIVATE_MODE);
        return pref.getInt("NewStyleBackground", 0);
    }


}
