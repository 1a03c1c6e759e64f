// Stand-in for it.sephiroth.android.library.numberpicker.NumberPicker (sephiroth number picker,
// not served): a row of "-", the count and "+", with the members the app calls. Written from the
// app's use of it (a quantity picker whose getProgress() is the count put in the cart).
package it.sephiroth.android.library.numberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NumberPicker extends LinearLayout {

    private static final int MIN_VALUE = 1;

    private int progress = MIN_VALUE;
    private final TextView tvProgress;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        Button bDecrement = new Button(context);
        bDecrement.setText("-");
        tvProgress = new TextView(context);
        tvProgress.setGravity(Gravity.CENTER);
        tvProgress.setPadding(16, 0, 16, 0);
        Button bIncrement = new Button(context);
        bIncrement.setText("+");

        addView(bDecrement);
        addView(tvProgress);
        addView(bIncrement);

        bDecrement.setOnClickListener(v -> setProgress(progress - 1));
        bIncrement.setOnClickListener(v -> setProgress(progress + 1));
        setProgress(MIN_VALUE);
    }

    /** The count shown (never below 1). */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        progress = Math.max(MIN_VALUE, value);
        tvProgress.setText(String.valueOf(progress));
    }
}
