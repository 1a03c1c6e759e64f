/*
 * Stand-in for FadingTextView (com.tomer:fadingtextview), which no registry here serves. Written
 * from the app's use only: a TextView placed in layouts (the blog's "loading" label) whose text
 * colour the code sets; it shows its text without the fading cycle.
 */
package com.tomer.fadingtextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FadingTextView extends AppCompatTextView {

    public FadingTextView(Context context) {
        super(context);
    }

    public FadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
