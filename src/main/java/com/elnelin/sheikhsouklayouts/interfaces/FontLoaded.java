/*
 * Callback that receives a loaded Typeface once loading finishes.
 */
package com.elnelin.sheikhsouklayouts.interfaces;

import android.graphics.Typeface;

public interface FontLoaded {
    void fontLoaded(Typeface typeface);
}
