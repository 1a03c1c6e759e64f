// Stand-in for the pes Material Color Picker dialog (not served here): only the members the app calls.
package com.pes.androidmaterialcolorpickerdialog;

import androidx.annotation.ColorInt;

/** Stand-in: told the colour the user selected in a ColorPicker. */
public interface ColorPickerCallback {
    void onColorChosen(@ColorInt int color);
}
