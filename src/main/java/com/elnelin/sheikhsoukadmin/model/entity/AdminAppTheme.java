/*
 * Holds one app theme as a mutable record: an id, two timestamp strings, a name, four colour
 * strings, a background string, two button-image strings, an isRtl flag and a font string. The
 * all-arguments constructor fills every field at once. Each getter and setter pair reads or
 * replaces a single field with no checks, so any value, including a null String, is stored exactly
 * as given. Timestamps and colours stay raw strings, and nothing here parses or validates them.
 */
package com.elnelin.sheikhsoukadmin.model.entity;

public class AdminAppTheme {

    private long id;
    /**
     * Creation and update times are plain strings, so ordering or comparing them depends entirely
     * on the format the caller supplies.
     */
    private String createAt;
    private String updatedAt;
    private String appThemeName;
    private String primaryColor;
    private String darkPrimaryColor;
    private String assentColor;
    private String textColor;
    private String appBackground;
    private String rightButtonImage;
    private String leftButtonImage;
    /**
     * An int rather than a boolean, and nothing here limits it to 0 and 1, so whatever code reads
     * it decides how other values are treated.
     */
    private int isRtl;
    private String appFont;


    /**
     * There is no no-argument constructor, so every instance is built with all thirteen values in
     * this order. Adjacent String arguments such as primaryColor and darkPrimaryColor share a
     * type, so swapping them still compiles and silently stores each value in the other field.
     */
    public AdminAppTheme(long id, String createAt, String updatedAt, String appThemeName,
                         String primaryColor, String darkPrimaryColor, String assentColor,
                         String textColor, String appBackground, String rightButtonImage,
                         String leftButtonImage, int isRtl, String appFont) {
        this.id = id;
        this.createAt = createAt;
        this.updatedAt = updatedAt;
        this.appThemeName = appThemeName;
        this.primaryColor = primaryColor;
        this.darkPrimaryColor = darkPrimaryColor;
        this.assentColor = assentColor;
        this.textColor = textColor;
        this.appBackground = appBackground;
        this.rightButtonImage = rightButtonImage;
        this.leftButtonImage = leftButtonImage;
        this.isRtl = isRtl;
        this.appFont = appFont;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getAppThemeName() {
        return appThemeName;
    }

    public void setAppThemeName(String appThemeName) {
        this.appThemeName = appThemeName;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getDarkPrimaryColor() {
        return darkPrimaryColor;
    }

    public void setDarkPrimaryColor(String darkPrimaryColor) {
        this.darkPrimaryColor = darkPrimaryColor;
    }

    public String getAssentColor() {
        return assentColor;
    }

    public void setAssentColor(String assentColor) {
        this.assentColor = assentColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getAppBackground() {
        return appBackground;
    }

    public void setAppBackground(String appBackground) {
        this.appBackground = appBackground;
    }

    public String getRightButtonImage() {
        return rightButtonImage;
    }

    public void setRightButtonImage(String rightButtonImage) {
        this.rightButtonImage = rightButtonImage;
    }

    public String getLeftButtonImage() {
        return leftButtonImage;
    }

    public void setLeftButtonImage(String leftButtonImage) {
        this.leftButtonImage = leftButtonImage;
    }

    public int getIsRtl() {
        return isRtl;
    }

    public void setIsRtl(int isRtl) {
        this.isRtl = isRtl;
    }

    public String getAppFont() {
        return appFont;
    }

    public void setAppFont(String appFont) {
        this.appFont = appFont;
    }
}
