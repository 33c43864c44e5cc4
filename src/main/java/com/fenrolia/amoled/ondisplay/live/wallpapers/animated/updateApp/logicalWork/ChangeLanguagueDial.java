/*
 * Shows a dialog listing the language names from an array resource and applies the one the user
 * taps. The tap stores the item text in lang_sel, and checkLangSelc maps its position to a
 * language code. LocalLanguageHelper.setLocale gives resources for that code. reset_language_text
 * rewrites three titles on the calling activity with strings from those resources, and then the
 * dialog closes. langSearchdialog must run first, because it stores the activity that
 * reset_language_text uses.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;

public class ChangeLanguagueDial {
    Activity activity;

    /**
     * Of these, only tvDigitalCloc, tv_analog_clo and tv_pic_clo are assigned, and each language
     * change looks them up again.
     */
    TextView tvDigitalCloc, tv_analog_clo, tv_calnder_clo, tv_emoji_clo, tv_edge_clo,
            tv_pic_clo, tv_walpaper, tv_love_clo, tv_writetxt_clo;

    ArrayAdapter<String> mAdapter;

    /**
     * Starts as "English" and becomes the text of the tapped row.
     */
    String lang_sel = "English";

    public void langSearchdialog(Activity myActvity) {
        this.activity = myActvity;

        // Each row uses the spinner_item_language layout, and the rows come in the order of the
        // language_option array.
        mAdapter = new ArrayAdapter<String>(myActvity, R.layout.spinner_item_language, myActvity.getResources().getStringArray(R.array.language_option));


        final Dialog dialog = new Dialog(myActvity);
        // Must come before setContentView, since Android rejects window features once content is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only what dialog_languaesearch draws is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_languaesearch);
        ListView listView = (ListView) dialog.findViewById(R.id.lv_language);

        listView.setAdapter(mAdapter);
        // Set a item click listener for ListView widget items
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Log.i("iamingf", " languga  = " + parent.getItemAtPosition(position));
                lang_sel = parent.getItemAtPosition(position).toString();

                // The tapped position picks the locale, so the order of language_option must match
                // the switch cases; for example, position 2 gives "es".
                checkLangSelc(position, myActvity, myActvity.getResources());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    void checkLangSelc(int langiPos, Context mcontext, Resources myRes) {
        // Positions 0 to 14 each map to one language code. Any other position matches no case and
        // leaves the titles unchanged.
        switch (langiPos) {
            case 0:

                // setLocale returns an object whose getResources resolves strings for the given
                // code. Only those resources are passed on; the activity's own resources are not
                // read.
                Resources englishRes = LocalLanguageHelper.setLocale(mcontext, "en").getResources();
                reset_language_text(englishRes);
                break;
            case 1:
                Resources hindiRes = LocalLanguageHelper.setLocale(mcontext, "in").getResources();
                reset_language_text(hindiRes);

                break;
            case 2:
                Resources spainRes = LocalLanguageHelper.setLocale(mcontext, "es").getResources();
                reset_language_text(spainRes);

                break;
            case 3:
                Resources afrikkanRes = LocalLanguageHelper.setLocale(mcontext, "af").getResources();
                reset_language_text(afrikkanRes);

                break;
            case 4:
                Resources arabickRes = LocalLanguageHelper.setLocale(mcontext, "ar").getResources();
                reset_language_text(arabickRes);
                break;
            case 5:
                Resources bengaliRes = LocalLanguageHelper.setLocale(mcontext, "bn").getResources();
                reset_language_text(bengaliRes);
                break;
            case 6:
                Resources deutschRes = LocalLanguageHelper.setLocale(mcontext, "de").getResources();
                reset_language_text(deutschRes);
                break;
            case 7:
                Resources greekRes = LocalLanguageHelper.setLocale(mcontext, "el").getResources();
                reset_language_text(greekRes);
                break;
            case 8:
                Resources iraniRes = LocalLanguageHelper.setLocale(mcontext, "fa").getResources();
                reset_language_text(iraniRes);
                break;
            case 9:
                Resources finlandRes = LocalLanguageHelper.setLocale(mcontext, "fi").getResources();
                reset_language_text(finlandRes);
                break;
            case 10:
                Resources frensRes = LocalLanguageHelper.setLocale(mcontext, "fr").getResources();
                reset_language_text(frensRes);
                break;
            case 11:
                Resources hungrianRes = LocalLanguageHelper.setLocale(mcontext, "hu").getResources();
                reset_language_text(hungrianRes);
                break;
            case 12:
                Resources armenRes = LocalLanguageHelper.setLocale(mcontext, "hy").getResources();
                reset_language_text(armenRes);
                break;
            case 13:
                Resources russianRes = LocalLanguageHelper.setLocale(mcontext, "ru").getResources();
                reset_language_text(russianRes);

                break;
            case 14:
                Resources irishRes = LocalLanguageHelper.setLocale(mcontext, "ga").getResources();
                reset_language_text(irishRes);
                break;
        }
    }


    /**
     * The calling activity's layout must contain tv_digital_clock, tv_analog and tv_emoji, because
     * findViewById returns null for ids it lacks.
     */
    public void reset_language_text(Resources langRes) {
        tvDigitalCloc = (TextView) activity.findViewById(R.id.tv_digital_clock);
        tv_analog_clo = (TextView) activity.findViewById(R.id.tv_analog);
        tv_pic_clo = (TextView) activity.findViewById(R.id.tv_emoji);
        tvDigitalCloc.setText(langRes.getString(R.string.DigitalClocks));
        tv_analog_clo.setText(langRes.getString(R.string.AnalogClocks));
        // Only these three titles change; any other text on the screen keeps its current language
        // until the screen is rebuilt.
        tv_pic_clo.setText(langRes.getString(R.string.EmojiClocks));
    }
}
