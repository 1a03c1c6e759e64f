package com.google.android.gms.vision.barcode;

/**
 * Stand-in for play-services-vision's Barcode (not served by any registry here): a decoded code
 * with the text the app reads (displayValue).
 */
public class Barcode {
    public String displayValue;

    public Barcode() {
    }

    public Barcode(String displayValue) {
        this.displayValue = displayValue;
    }
}
