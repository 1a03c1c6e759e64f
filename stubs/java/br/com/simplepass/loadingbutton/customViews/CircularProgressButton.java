// Stand-in for the simplepass loading-button library (not served here): only the members the app calls.
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Stand-in: a button that, while its "animation" runs, is disabled and shows an ellipsis instead of
 * its text; revertAnimation() gives the text back and enables it again.
 */
public class CircularProgressButton extends AppCompatButton {

    private CharSequence idleText;
    private boolean animating;

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        if (animating) {
            return;
        }
        animating = true;
        idleText = getText();
        setText("…");
        setEnabled(false);
    }

    public void revertAnimation() {
        if (!animating) {
            return;
        }
        animating = false;
        setText(idleText);
        setEnabled(true);
    }
}
