/*
 * Holds one theme's settings as plain mutable state: a numeric id, a right-to-left flag, a welcome
 * phrase, a name, three optional picture links, four colour strings, an update stamp, a font and
 * an int hasApk value. The constructor fills every field at once, and each getter and setter reads
 * or overwrites a single field with no checks or conversion. Colours, links and the update stamp
 * stay as raw strings, and nothing in this class parses them.
 */
package com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CashAppTheme {

    /**
     * Set by the constructor and changeable through setId; nothing here checks it for uniqueness
     * or sign.
     */
    private int id;
    /**
     * Exposed through getIsRTL and setIsRTL, not the usual isRTL/setRTL names, so callers must use
     * these exact accessor names.
     */
    private boolean isRTL;
    private String welcomePhrase;
    private String appThemeName;
    private String appBackgroundPictureLink;
    private String rightButtonShapePictureLink;
    private String leftButtonShapePictureLink;
    /**
     * The four colour fields are kept as unparsed strings; no format is checked when they are
     * stored or replaced.
     */
    private String primaryColor;
    private String darkPrimaryColor;
    private String accentColor;
    private String textColor;
    /**
     * Stored verbatim as a string, not a date type, so no date parsing or ordering happens here.
     */
    private String updatedAt;
    private String appFont;

    public String getAppFont() {
        return appFont;
    }

    public void setAppFont(String appFont) {
        this.appFont = appFont;
    }

    /**
     * Declared after the appFont accessors but still set by the constructor's last argument and
     * exposed as a raw int through getHasApk and setHasApk.
     */
    private int hasApk;

    /** Start Constructor & Getters, Setters */
    public CashAppTheme(int id, boolean isRTL, @NonNull String welcomePhrase, @NonNull String appThemeName, @Nullable String appBackgroundPictureLink
            , @Nullable String rightButtonShapePictureLink, @Nullable String leftButtonShapePictureLink, @NonNull String primaryColor
            , @NonNull String darkPrimaryColor, @NonNull String accentColor, @NonNull String textColor, @NonNull String updatedAt
            , @NonNull String appFont, int hasApk) {
        // Copies each argument straight into its field. The @NonNull and @Nullable marks are lint
        // hints only, so a null passed for a @NonNull parameter is stored without any error at
        // runtime.
        this.id = id;
        this.isRTL = isRTL;
        this.welcomePhrase = welcomePhrase;
        this.appThemeName = appThemeName;
        this.appBackgroundPictureLink = appBackgroundPictureLink;
        this.rightButtonShapePictureLink = rightButtonShapePictureLink;
        this.leftButtonShapePictureLink = leftButtonShapePictureLink;
        this.primaryColor = primaryColor;
        this.darkPrimaryColor = darkPrimaryColor;
        this.accentColor = accentColor;
        this.textColor = textColor;
        this.updatedAt = updatedAt;
        this.appFont = appFont;
        this.hasApk = hasApk;
    }

    public boolean getIsRTL() {
        return isRTL;
    }

    public void setIsRTL(boolean RTL) {
        isRTL = RTL;
    }

    /**
     * No other setter refreshes updatedAt; it changes only through the constructor or this setter,
     * so editing another field leaves the stamp as it was.
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWelcomePhrase() {
        return welcomePhrase;
    }

    public void setWelcomePhrase(String welcomePhrase) {
        this.welcomePhrase = welcomePhrase;
    }

    public String getAppThemeName() {
        return appThemeName;
    }

    public void setAppThemeName(String appThemeName) {
        this.appThemeName = appThemeName;
    }

    public String getAppBackgroundPictureLink() {
        return appBackgroundPictureLink;
    }

    public void setAppBackgroundPictureLink(String appBackgroundPictureLink) {
        this.appBackgroundPictureLink = appBackgroundPictureLink;
    }

    public String getRightButtonShapePictureLink() {
        return rightButtonShapePictureLink;
    }

    public void setRightButtonShapePictureLink(String rightButtonShapePictureLink) {
        this.rightButtonShapePictureLink = rightButtonShapePictureLink;
    }

    public String getLeftButtonShapePictureLink() {
        return leftButtonShapePictureLink;
    }

    public void setLeftButtonShapePictureLink(String leftButtonShapePictureLink) {
        this.leftButtonShapePictureLink = leftButtonShapePictureLink;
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

    public String getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(String accentColor) {
        this.accentColor = accentColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public int getHasApk() {
        return hasApk;
    }

    public void setHasApk(int hasApk) {
        this.hasApk = hasApk;
    }
    /** End Constructor & Getters, Setters */
}
