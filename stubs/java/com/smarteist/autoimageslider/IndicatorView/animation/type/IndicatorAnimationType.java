/*
 * Stand-in for the smarteist autoimageslider's indicator animation types (library not served);
 * only the value the app names. See com.smarteist.autoimageslider.SliderView.
 */
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
