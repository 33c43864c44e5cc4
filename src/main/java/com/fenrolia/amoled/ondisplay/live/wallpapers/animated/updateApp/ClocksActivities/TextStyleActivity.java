/*
 * Lets the user style a text clock preview: a line of text, the digital clock, the date and a
 * battery readout, all painted with one gradient bitmap shader. onCreate first finds every view in
 * initlization and paints them with the gradient at ConstantsAll.selectedGraident. It then sets
 * the preset text chosen by ConstantsAll.styleTextNum and wires the size slider, the date and
 * battery toggles, the text box, the gradient list and the six alignment buttons. Choices are held
 * in static ConstantsAll fields and in lineSpaceVal and chracterSpaceVal until ApplyTextClock
 * writes them to CustomizeSharedPreference.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ColorsAdapters.GridentListAdapter;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ServicesForbatteryetc.MAnageBatteryStat;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.clocksViews.DigitalClockView;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ConstantsAll;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.notificationHandling.NotificationEnableDisable;
import com.github.rongi.rotate_layout.layout.RotateLayout;

public class TextStyleActivity extends AppCompatActivity {
    //views initialization
    TextView tvDate, tvHelloWorld, tvLineSpace, tvCharacterSpace, tvEdtLength;
    EditText edtTxtHelloWorld;
    DigitalClockView digitalClock;
    /**
     * Layout params of the rotate layout; null until removeAligmentRules fetches them, which each
     * alignment click does before adding rules.
     */
    RelativeLayout.LayoutParams params;
    ListView listViewGridients;
    SeekBar seekBarTextSize, seekBarTextWeight;
    RelativeLayout relShowDate;
    RelativeLayout relCentLeft;
    RelativeLayout relCenter;
    RelativeLayout relCentRight;
    RelativeLayout relTopLeft;
    RelativeLayout relTopCent;
    RelativeLayout relTopRight;
    RelativeLayout relEdtData;

    //customizeSharedPreferences object
    CustomizeSharedPreference sharedPreference_obj;

    //views
    RelativeLayout relShowBattery;
    RelativeLayout relBattery;
    RotateLayout rotateLayoutHellowWorld;
    TextView tvBattery;
    ImageView ivBattery;

    NotificationEnableDisable notificationEnableDisable_obj;
    MAnageBatteryStat mAnageBatteryStat_obj;

    /**
     * Line spacing multiplier and letter spacing in ems for the preview text; they start at
     * plain-text values, 1 and 0, and ApplyTextClock saves both.
     */
    float lineSpaceVal = 1, chracterSpaceVal = 0;

    /**
     * Toggle state read by the date and battery buttons; each tap flips it and shows or hides the
     * matching view.
     */
    boolean isShowDate = true;
    boolean isShowBattery = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_style);

        // Must come first: it finds the views and creates sharedPreference_obj, and the calls
        // below use both.
        initlization();
        //applying the selected gradient to the texts
        applyColorEffect(ConstantsAll.listGraidents[ConstantsAll.selectedGraident]);

        // Runs before edtTextChange adds its watcher, so the preset text it puts in the box does
        // not pass through the watcher; that is why it also fills tvHelloWorld and the counter
        // itself.
        changeTextSize();
        changeTextWeight();
        handleInfoClicks();
        edtTextChange();
        setGridient();
        notificationEnableDisable_obj = new NotificationEnableDisable(
                this, relShowDate, relShowBattery, tvBattery, tvDate,
                relBattery);
        mAnageBatteryStat_obj = new MAnageBatteryStat(this, tvBattery, sharedPreference_obj, ivBattery);
        // The date string comes from the battery helper's set_date.
        tvDate.setText(mAnageBatteryStat_obj.set_date());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes destruction on to the battery helper created in onCreate.
        mAnageBatteryStat_obj.onDestory();
    }

    private void initlization() {
        digitalClock = (DigitalClockView) findViewById(R.id.DigitalClock0);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvHelloWorld = (TextView) findViewById(R.id.tv_hellowordl);
        tvLineSpace = (TextView) findViewById(R.id.tv_line_space);
        tvCharacterSpace = (TextView) findViewById(R.id.tv_character_space);
        tvBattery = (TextView) findViewById(R.id.txt_battery);
        ivBattery = (ImageView) findViewById(R.id.img_battery);

        edtTxtHelloWorld = (EditText) findViewById(R.id.edt_hellowoeld_txt);
        tvEdtLength = (TextView) findViewById(R.id.tv_edt_lnth);

        listViewGridients = (ListView) findViewById(R.id.lv_gridents);
        seekBarTextSize = (SeekBar) findViewById(R.id.seekBar_size);
        seekBarTextWeight = (SeekBar) findViewById(R.id.seekBar_weight);
        relShowDate = (RelativeLayout) findViewById(R.id.rel_dateshow);
        relShowBattery  = (RelativeLayout) findViewById(R.id.rel_batteryshow);

        relCentLeft = (RelativeLayout) findViewById(R.id.rel_cen_left);
        relCenter = (RelativeLayout) findViewById(R.id.rel_center);
        relCentRight = (RelativeLayout) findViewById(R.id.rel_cen_right);

        relTopLeft = (RelativeLayout) findViewById(R.id.rel_top_left);
        relTopCent = (RelativeLayout) findViewById(R.id.rel_top_cent);
        relTopRight = (RelativeLayout) findViewById(R.id.rel_top_right);
        relBattery = (RelativeLayout) findViewById(R.id.rel_battery);
        relEdtData = (RelativeLayout)findViewById(R.id.rel_edthello);

        rotateLayoutHellowWorld = (RotateLayout) findViewById(R.id.rotate_layout);
        //to store data in it
        sharedPreference_obj = new CustomizeSharedPreference(this);
        alignText();
    }
    void setGridient()
    {
         GridentListAdapter gridentListAdapter=new GridentListAdapter(this);
        listViewGridients.setAdapter(gridentListAdapter);
        // Selecting a row stores its position as the selected gradient index, repaints the preview
        // with that gradient and refreshes the list so the adapter can redraw its rows.
        listViewGridients.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ConstantsAll.selectedGraident = position;
                applyColorEffect(ConstantsAll.listGraidents[position]);
                gridentListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Decodes the drawable resource id into a bitmap and shares one BitmapShader among the text
     * paints, the clock and the battery icon, so all are filled with the same gradient. CLAMP
     * repeats the edge colour horizontally past the bitmap width, while REPEAT tiles the bitmap
     * vertically.
     */
    void applyColorEffect(int gradient) {
        tvHelloWorld.invalidate();
        tvDate.invalidate();
        tvBattery.invalidate();
        ivBattery.invalidate();
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), gradient);
        BitmapShader shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);
        tvHelloWorld.getPaint().setShader(shader);
        digitalClock.getPaint().setShader(shader);
        tvDate.getPaint().setShader(shader);
        // After this, the battery icon's background is cast to BitmapDrawable, so it must be one
        // or a ClassCastException is thrown.
        tvBattery.getPaint().setShader(shader);
        ((BitmapDrawable)ivBattery.getBackground()).getPaint().setShader(shader);
    }

    /**
     * Sets the preview text by style number. "1" keeps the layout's defaults. "2" and "3" load
     * preset strings in Montserrat regular at 30 sp, and "2" is also rotated 270 degrees. "4"
     * shows the edit box and loads the saved custom text in Montserrat bold. Any other value
     * changes no text here. The method also attaches the size slider listener.
     */
    void changeTextSize() {
        if(ConstantsAll.styleTextNum.equals("1"))
        {

        }
        else if(ConstantsAll.styleTextNum.equals("2"))
        {
            tvHelloWorld.setText(getString(R.string.str_dogood));
            edtTxtHelloWorld.setText(getString(R.string.str_dogood));
            // The counter shows how many of 50 characters are left; for example, a 12-character
            // preset shows 38.
            tvEdtLength.setText(50-edtTxtHelloWorld.length()+"");
            rotateLayoutHellowWorld.setAngle(270);
            Typeface typeface = ResourcesCompat.getFont(this, R.font.montserrat_regular);
            tvHelloWorld.setTypeface(typeface);
            tvHelloWorld.setTextSize(30);
        }
        else if(ConstantsAll.styleTextNum.equals("3"))
        {
            tvHelloWorld.setText(getString(R.string.str_workhard));
            edtTxtHelloWorld.setText(getString(R.string.str_workhard));
            tvEdtLength.setText(50-edtTxtHelloWorld.length()+"");
            Typeface typeface = ResourcesCompat.getFont(this, R.font.montserrat_regular);
            tvHelloWorld.setTypeface(typeface);
            tvHelloWorld.setTextSize(30);
        }
        else if(ConstantsAll.styleTextNum.equals("4"))
        {
            // Only style 4 makes the text box visible, so only there can the user type their own
            // text.
            relEdtData.setVisibility(View.VISIBLE);
            tvHelloWorld.setText(sharedPreference_obj.getCustomText());
            edtTxtHelloWorld.setText(sharedPreference_obj.getCustomText());
            tvEdtLength.setText(50-edtTxtHelloWorld.length()+"");
            Typeface typeface = ResourcesCompat.getFont(this, R.font.montserrat_bold);
            tvHelloWorld.setTypeface(typeface);
            tvHelloWorld.setTextSize(30);
        }
        seekBarTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Sizes below 30 are raised to 30, so a progress of 10 still gives 30 sp text; the
                // clamped value is the one stored in ConstantsAll.styleTextSize and later saved.
                if (progress < 30)
                    progress = 30;
                tvHelloWorld.setTextSize(progress);
                ConstantsAll.styleTextSize = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    void changeTextWeight() {
        seekBarTextWeight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Each button flips its flag: when the flag was true, the view is hidden and the button gets
     * the unselected background; otherwise the view is shown and the button is marked selected.
     * Since isShowDate starts true, the first tap on the date button hides the date.
     */
    void handleInfoClicks() {
        relShowDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowDate) {
                    relShowDate.setBackgroundResource(R.drawable.shadow_new_sel);
                    isShowDate = false;
                    tvDate.setVisibility(View.GONE);
                } else {
                    relShowDate.setBackgroundResource(R.drawable.btn_seleected);
                    isShowDate = true;
                    tvDate.setVisibility(View.VISIBLE);


                }
            }
        });
        relShowBattery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowBattery) {
                    relShowBattery.setBackgroundResource(R.drawable.shadow_new_sel);
                    isShowBattery = false;
                    relBattery.setVisibility(View.GONE);
                } else {
                    relShowBattery.setBackgroundResource(R.drawable.btn_seleected);
                    isShowBattery = true;
                    relBattery.setVisibility(View.VISIBLE);


                }
            }
        });

    }

    void edtTextChange() {
        edtTxtHelloWorld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirrors each edit into the preview and updates the remaining-character counter;
                // for example, 55 characters would show -5 if the field accepts that many.
                tvHelloWorld.setText(charSequence);
                tvEdtLength.setText(50-charSequence.length()+"");
                Log.i("iaminfg"," edt text = "+charSequence.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Wires the six alignment buttons. Each sets the rotation (0 for the middle row, 270 for the
     * top row) and records the angle and a horizontal slot in ConstantsAll (1 left, 2 center, 3
     * right). It then clears old position rules, adds its own, reapplies the params and highlights
     * itself after resetting all six backgrounds.
     */
    void alignText() {
        relCentLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateLayoutHellowWorld.setAngle(0);
                ConstantsAll.styleTextAngle=0;
                ConstantsAll.styleTextAligment=1;
                // Must come before addRule: it loads params from the view and removes the previous
                // rules, which would otherwise combine with the new ones, for example
                // ALIGN_PARENT_LEFT staying set after choosing right.
                removeAligmentRules();
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // Setting the params back makes the layout apply the changed rules.
                rotateLayoutHellowWorld.setLayoutParams(params);
                unSelectAligmentBg();
                relCentLeft.setBackgroundResource(R.drawable.btn_seleected);
            }
        });
        relCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateLayoutHellowWorld.setAngle(0);
                ConstantsAll.styleTextAngle=0;
                ConstantsAll.styleTextAligment=2;
                removeAligmentRules();
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                rotateLayoutHellowWorld.setLayoutParams(params);
                unSelectAligmentBg();
                relCenter.setBackgroundResource(R.drawable.btn_seleected);
            }
        });
        relCentRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateLayoutHellowWorld.setAngle(0);
                ConstantsAll.styleTextAngle=0;
                ConstantsAll.styleTextAligment=3;
                removeAligmentRules();
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                rotateLayoutHellowWorld.setLayoutParams(params);
                unSelectAligmentBg();
                relCentRight.setBackgroundResource(R.drawable.btn_seleected);
            }
        });
        relTopLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateLayoutHellowWorld.setAngle(270);
                ConstantsAll.styleTextAngle=270;
                ConstantsAll.styleTextAligment=1;
                removeAligmentRules();
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                rotateLayoutHellowWorld.setLayoutParams(params);
                unSelectAligmentBg();
                relTopLeft.setBackgroundResource(R.drawable.btn_seleected);
            }
        });
        relTopCent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateLayoutHellowWorld.setAngle(270);
                ConstantsAll.styleTextAngle=270;
                ConstantsAll.styleTextAligment=2;
                removeAligmentRules();
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                rotateLayoutHellowWorld.setLayoutParams(params);
                unSelectAligmentBg();
                relTopCent.setBackgroundResource(R.drawable.btn_seleected);
            }
        });
        relTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateLayoutHellowWorld.setAngle(270);
                ConstantsAll.styleTextAngle=270;
                ConstantsAll.styleTextAligment=3;
                removeAligmentRules();
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                rotateLayoutHellowWorld.setLayoutParams(params);
                unSelectAligmentBg();
                relTopRight.setBackgroundResource(R.drawable.btn_seleected);
            }
        });
    }

    /**
     * Assigns params from the rotate layout's current layout params, which must be
     * RelativeLayout.LayoutParams for the cast, and removes all six rules the alignment buttons
     * can add.
     */
    private void removeAligmentRules() {
        params = (RelativeLayout.LayoutParams) rotateLayoutHellowWorld.getLayoutParams();
        params.removeRule(RelativeLayout.CENTER_VERTICAL);
        params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.removeRule(RelativeLayout.CENTER_IN_PARENT);

    }

    /**
     * These four handlers have the public void name(View) signature that a layout's
     * android:onClick attribute needs. Line spacing is applied as a multiplier with no extra
     * amount added. Lowering stops once the value is not above 1, so 1.1 goes back to about 1 and
     * no lower.
     */
    public void MinusLineSpacing(View v) {
        if (lineSpaceVal > 1)
            lineSpaceVal = lineSpaceVal - 0.1f;
        tvHelloWorld.setLineSpacing(0, lineSpaceVal);
        tvLineSpace.setText(lineSpaceVal + "");
    }

    public void PlusLineSpacing(View v) {
        lineSpaceVal = lineSpaceVal + 0.1f;
        tvHelloWorld.setLineSpacing(0, lineSpaceVal);
        tvLineSpace.setText(lineSpaceVal + "");
    }

    /**
     * Lowering happens only above 0.14, so from 0.2 one tap gives about 0.1 and a further tap
     * leaves it there; once raised from 0, the value cannot return to 0 here.
     */
    public void MinusChracterSpacing(View v) {
        if (chracterSpaceVal > 0.14f)
            chracterSpaceVal = chracterSpaceVal - 0.1f;
        tvHelloWorld.setLetterSpacing(chracterSpaceVal);
        tvCharacterSpace.setText(chracterSpaceVal + "");
    }

    public void PlusChracterSpacing(View v) {
        chracterSpaceVal = chracterSpaceVal + 0.1f;
        tvHelloWorld.setLetterSpacing(chracterSpaceVal);
        tvCharacterSpace.setText(chracterSpaceVal + "");
    }

    /**
     * Resets all six alignment buttons to the unselected background before the tapped one is
     * highlighted.
     */
    void unSelectAligmentBg() {
        relTopRight.setBackgroundResource(R.drawable.shadow_new_sel);
        relTopLeft.setBackgroundResource(R.drawable.shadow_new_sel);
        relTopCent.setBackgroundResource(R.drawable.shadow_new_sel);

        relCentRight.setBackgroundResource(R.drawable.shadow_new_sel);
        relCenter.setBackgroundResource(R.drawable.shadow_new_sel);
        relCentLeft.setBackgroundResource(R.drawable.shadow_new_sel);

    }

    /**
     * Calls the notification helper with "text", then saves size, letter spacing, line spacing,
     * style number, angle and alignment. The preview text is saved as custom text only for style
     * 4, the only style with a visible edit box.
     */
    public void ApplyTextClock(View view) {
        notificationEnableDisable_obj.ApplyClock("text");
        sharedPreference_obj.setSizeTextStyle(ConstantsAll.styleTextSize);
        sharedPreference_obj.setCharpaceTextStyle(chracterSpaceVal);
        sharedPreference_obj.setLineSpaceTextStyle(lineSpaceVal);
        sharedPreference_obj.setTextClockNum(ConstantsAll.styleTextNum);
        sharedPreference_obj.setAngleTextStyle(ConstantsAll.styleTextAngle);
        sharedPreference_obj.setAligmentTextStyle(ConstantsAll.styleTextAligment);
        if(ConstantsAll.styleTextNum.equals("4"))
            sharedPreference_obj.setCustomText(tvHelloWorld.getText().toString());

    }

}
