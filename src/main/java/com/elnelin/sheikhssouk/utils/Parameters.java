package com.elnelin.sheikhssouk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.elnelin.sheikhsouklayouts.interfaces.FontLoaded;

/**
 * Values shared by the screens of every package: the app font, the default icon margins, and the
 * admin session state.
 */
public class Parameters {

    /** The font the business app screens draw their texts with. */
    public static Typeface appFont;

    /** Icon margins (px) used when an icon gives none. */
    public static int defaultImageMarginStart = convertDpToPixel(8);
    public static int defaultTextMarginStart = convertDpToPixel(8);
    public static int defaultCardMarginTop = convertDpToPixel(8);

    /** true while the admin session is alive; false ends it (tokenSessionEndMessage says why). */
    public static MutableLiveData<Boolean> tokenSessionEnd = new MutableLiveData<>();
    public static String tokenSessionEndMessage = "";
    public static MutableLiveData<Boolean> downloadApkStarted = new MutableLiveData<>();

    public static Activity pesColorPickerActivity;
    public static LifecycleOwner lifecycleOwner;

    public static void setAppFont(AssetManager assetManager, String path) {
        appFont = Typeface.createFromAsset(assetManager, path);
    }

    /**
     * Loads the font a business theme names (the file fonts/&lt;fontName&gt;.ttf of the app's
     * assets) and hands it to fontLoaded. A font the app does not have leaves the current one.
     */
    public static void downloadFont(Context context, String fontName, FontLoaded fontLoaded) {
        if (fontName == null || fontName.isEmpty())
            return;
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf");
        } catch (RuntimeException e) {
            Log.d("downloadFont", "no font " + fontName + ": " + e);
            return;
        }
        fontLoaded.fontLoaded(typeface);
    }

    public static int convertDpToPixel(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
