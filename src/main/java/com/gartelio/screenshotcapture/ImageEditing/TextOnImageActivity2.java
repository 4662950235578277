/*
 * Edits the text, colour and typeface for a text overlay and returns it to the screenshot editor.
 * The starting text comes from the "text" extra. When it is non-empty, the colour and typeface are
 * copied from the static ScreenshotEditActivity.currentEditText. The colour picker reports back
 * through onColorSelected, and the style dialog sets the typeface from a font in the "fonts" asset
 * folder. Saving is debounced and alternates through a full-screen ad like the sticker grid. It
 * then builds a new TextView into the static HelperResizer.mTextView and finishes with RESULT_OK,
 * so the editor reads the result from that field.
 */
package com.gartelio.screenshotcapture.ImageEditing;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.gartelio.screenshotcapture.ADStrucher.AdsLoadUtil;
import com.gartelio.screenshotcapture.ADStrucher.AdsVariable;
import com.gartelio.screenshotcapture.R;
import com.gartelio.screenshotcapture.ScreenshotEditActivity;
import com.gartelio.screenshotcapture.Util.HelperResizer;
import com.gartelio.screenshotcapture.Util.Utl;

import java.util.ArrayList;

public class TextOnImageActivity2 extends AppCompatActivity implements ColorPickerDialogListener {
    ImageView back;
    Context mContext;
    AutoFitEditText edit_text;
    /**
     * Starting colour for the picker; it is replaced by each colour chosen.
     */
    int pick_color = Color.RED;
    ImageView txt_color, txt_style;
    Text_Adapter text_adapter;
    ArrayList<String> style_arr;
    RelativeLayout save;
    TextView text_edit_action_name;
    ImageView img_save_image;
    private long mLastClickTime = 0;
    /**
     * Static tap counter shared across instances; an even value sends the next save through the ad
     * path.
     */
    public static int new_TextOnImageAdFlag = 0;
    /**
     * When this equals "0", ignoring case, the counter is reset on each save, so every save goes
     * through the ad path.
     */
    public static String new_TextOnImageAdFlagOnline = "1";
    public static final int NEXT_CLICK_TIME = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_text);
        HelperResizer.FS(this);
        mContext = this;
        back = findViewById(R.id.back);
        img_save_image = findViewById(R.id.img_save_image);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        img_save_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Save taps less than 1000 ms apart are dropped, which also keeps a second ad
                // request from starting while one is pending.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (new_TextOnImageAdFlagOnline.equalsIgnoreCase("0")){
                    new_TextOnImageAdFlag = 0;
                }
                // Counter 0 shows the ad, 1 skips it and 2 shows it again; invalid text still
                // advances the counter.
                if (new_TextOnImageAdFlag % 2 == 0) {
                    new AdsLoadUtil(TextOnImageActivity2.this).callAdMobAds(AdsVariable.new_fullscreen_TextOnImage, TextOnImageActivity2.this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            // Marks that this save went through the ad path; the direct branch
                            // below writes 0 instead.
                            ScreenshotEditActivity.new_ScreenShoteditAdFlag = 1;
                            String mInputText = edit_text.getText().toString();

                            // If HelperResizer.hasChar rejects the text, the screen stays open
                            // with a toast and no result is set.
                            if (HelperResizer.hasChar(mInputText)) {
                                try {

                                    // A fresh view carries only the text, colour and typeface
                                    // over; other attributes of edit_text are not copied.
                                    HelperResizer.mTextView = new TextView(mContext);
                                    HelperResizer.mTextView.setText(mInputText);
                                    HelperResizer.mTextView.setTextColor(edit_text.getCurrentTextColor());
                                    HelperResizer.mTextView.setTypeface(edit_text.getTypeface());
                                    // RESULT_OK is set before finish() so the editor's result
                                    // handler sees it; the view itself is passed through the
                                    // static field.
                                    setResult(RESULT_OK);
                                    finish();

                                } catch (Exception e) {
                                    e.toString();
                                }
                            } else {
                                HelperResizer.Toast(mContext, "Your written text is invalid");
                            }
                        }

                        @Override
                        public void loadToFail() {
                            ScreenshotEditActivity.new_ScreenShoteditAdFlag = 1;
                            String mInputText = edit_text.getText().toString();

                            if (HelperResizer.hasChar(mInputText)) {
                                try {

                                    HelperResizer.mTextView = new TextView(mContext);
                                    HelperResizer.mTextView.setText(mInputText);
                                    HelperResizer.mTextView.setTextColor(edit_text.getCurrentTextColor());
                                    HelperResizer.mTextView.setTypeface(edit_text.getTypeface());
                                    setResult(RESULT_OK);
                                    finish();

                                } catch (Exception e) {
                                    e.toString();
                                }
                            } else {
                                HelperResizer.Toast(mContext, "Your written text is invalid");
                            }
                        }
                    });
                } else {
                    // Skipped-ad saves record 0 on the editor's flag, then save the same way.
                    ScreenshotEditActivity.new_ScreenShoteditAdFlag = 0;
                    String mInputText = edit_text.getText().toString();

                    if (HelperResizer.hasChar(mInputText)) {
                        try {

                            HelperResizer.mTextView = new TextView(mContext);
                            HelperResizer.mTextView.setText(mInputText);
                            HelperResizer.mTextView.setTextColor(edit_text.getCurrentTextColor());
                            HelperResizer.mTextView.setTypeface(edit_text.getTypeface());
                            setResult(RESULT_OK);
                            finish();

                        } catch (Exception e) {
                            e.toString();
                        }
                    } else {
                        HelperResizer.Toast(mContext, "Your written text is invalid");
                    }
                }
                // Runs right after the ad request is made, before its callback, so the parity for
                // the next tap is already set.
                ++new_TextOnImageAdFlag;
            }
        });
        // The save listener reads edit_text only when tapped, by which time this assignment has
        // run.
        edit_text = findViewById(R.id.edit_text);
        // setFilters replaces any filters from the layout; because it runs before setText, longer
        // incoming text is also cut to 150 characters.
        edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});

        save = findViewById(R.id.save);

        txt_color = findViewById(R.id.txt_color);
        txt_style = findViewById(R.id.txt_style);

        txt_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens at the last picked colour; the choice arrives in onColorSelected through
                // this activity's listener interface.
                ColorPickerDialog.newBuilder()
                        .setDialogType(ColorPickerDialog.TYPE_PRESETS)
                        .setAllowPresets(true)
                        .setDialogId(0)
                        .setColor(pick_color)
                        .setShowAlphaSlider(true)
                        .show(TextOnImageActivity2.this);
                // Swaps the two tab icons so the colour tab shows as active.
                txt_style.setImageResource(R.drawable.style_unpress);
                txt_color.setImageResource(R.drawable.color_press_t);
            }
        });
        txt_style.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                style_dialog();
                txt_style.setImageResource(R.drawable.style_press);
                txt_color.setImageResource(R.drawable.color_unpress_t);
            }
        });

        // File names under assets/fonts; a pick of "x.ttf" is loaded from "fonts/x.ttf".
        style_arr = HelperResizer.setList(mContext, "fonts");
        text_adapter = new Text_Adapter(mContext, style_arr);

        // An empty extra means a new overlay; non-empty means an existing one whose style is
        // copied below.
        String txt = getIntent().getStringExtra("text");
        edit_text.setText(txt);
        if (!txt.equals("")) {
            edit_text.setTextColor(ScreenshotEditActivity.currentEditText.getCurrentTextColor());
            edit_text.setTypeface(ScreenshotEditActivity.currentEditText.getTypeface());
        }

        resize();
    }

    private void resize() {
        HelperResizer.setHeight(1080);

        HelperResizer.setHeight(this, findViewById(R.id.topbar), 150);

        Utl.SetUILinear(this, findViewById(R.id.topbar), 1080, 150);
        Utl.SetUILinearVivo(this, findViewById(R.id.back), 69, 69);
        Utl.SetUIRelative(this, findViewById(R.id.edit_text), 980, 1278);

        Utl.SetUILinear(this, findViewById(R.id.txt_color), 268, 110);
        Utl.SetUILinear(this, findViewById(R.id.txt_style), 268, 110);
        Utl.SetUILinearVivo(this, findViewById(R.id.img_save_image), 70, 70);
    }

    void style_dialog() {
        // Builds a new dialog on each tap, but every one reuses the single text_adapter made in
        // onCreate.
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The no-title feature must be requested before setContentView, or the window rejects it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.font_style);

        RelativeLayout mainLay = dialog.findViewById(R.id.mainLay);
        Button close = dialog.findViewById(R.id.close);

        HelperResizer.setSize(mainLay, 697, 863, false);

        Utl.SetUIRelative(this, mainLay, 880, 1270);

        HelperResizer.setSize(close, 50, 50, false);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        GridView stylelist = dialog.findViewById(R.id.stylelist);
        stylelist.setAdapter(text_adapter);

        stylelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i is the grid position, which indexes style_arr because the adapter was
                // built from that list.
                edit_text.setTypeface(HelperResizer.getTypeface(mContext, "fonts/" + style_arr.get(i)));
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    @Override
    public void onColorSelected(int dialogId, int color) {
        // Kept so the next picker opens on this colour.
        pick_color = color;
        edit_text.setTextColor(color);
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    void setLay() {

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
