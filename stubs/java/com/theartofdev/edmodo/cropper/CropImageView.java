// Stand-in for the edmodo Android Image Cropper (not served here): only the members the app calls.
package com.theartofdev.edmodo.cropper;

/**
 * Stand-in: holds the option enums that CropImage.ActivityBuilder takes.
 */
public class CropImageView {

    /** Whether crop guidelines are shown; the stand-in crops without a crop window. */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    /** Shape of the crop window; the stand-in always crops a rectangle. */
    public enum CropShape {
        RECTANGLE, OVAL
    }
}
