// Stand-in for the pes Material Color Picker dialog (not served here): only the members the app calls.
package com.pes.androidmaterialcolorpickerdialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.view.View;

/**
 * Stand-in: a dialog with a preview and one slider each for alpha, red, green and blue; its
 * select button hands the colour to the callback (and closes the dialog when auto-close is on).
 */
public class ColorPicker extends Dialog {

    private final SeekBar[] bars = new SeekBar[4];
    private final View preview;
    private final Button selectButton;
    private ColorPickerCallback callback;
    private boolean autoClose;

    public ColorPicker(Activity activity, int alpha, int red, int green, int blue) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        preview = new View(activity);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        int[] start = {alpha, red, green, blue};
        for (int i = 0; i < 4; i++) {
            bars[i] = new SeekBar(activity);
            bars[i].setMax(255);
            bars[i].setProgress(start[i]);
            bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    preview.setBackgroundColor(getColor());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bars[i]);
        }
        selectButton = new Button(activity);
        selectButton.setText("Select");
        selectButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onColorChosen(getColor());
            }
            if (autoClose) {
                dismiss();
            }
        });
        layout.addView(selectButton);
        preview.setBackgroundColor(getColor());
        setContentView(layout);
    }

    /** The colour the sliders now give. */
    public int getColor() {
        return Color.argb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress(), bars[3].getProgress());
    }

    public void setColor(int color) {
        bars[0].setProgress(Color.alpha(color));
        bars[1].setProgress(Color.red(color));
        bars[2].setProgress(Color.green(color));
        bars[3].setProgress(Color.blue(color));
        preview.setBackgroundColor(color);
    }

    public void setCallback(ColorPickerCallback callback) {
        this.callback = callback;
    }

    public void enableAutoClose() {
        autoClose = true;
    }
}
