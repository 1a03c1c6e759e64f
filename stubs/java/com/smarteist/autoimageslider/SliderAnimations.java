/*
 * Stand-in for the smarteist autoimageslider's page transformations (library not served); only
 * the value the app names. See SliderView.
 */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
