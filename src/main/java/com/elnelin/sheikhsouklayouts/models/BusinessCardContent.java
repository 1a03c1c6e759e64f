/*
 * Gson-mapped payload for one business card's content from the server: theme colors, background
 * and button-shape links, font, RTL flag, icon list and the embedded card record. toCash turns the
 * theme fields into a CashAppTheme cache row. RepositoryLayout.downloadBusinessCardContent reads
 * three things from it: updated_at to decide whether to rewrite the stored theme, getBusinessCard
 * to refresh both stored card copies, and icons to sync the icon table. Fields without
 * @SerializedName, such as id, are filled from the JSON key with the field's own name under Gson's
 * default naming.
 */
package com.elnelin.sheikhsouklayouts.models;

import com.google.gson.annotations.SerializedName;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhssouk.Models.BusinessCardNetwork;

import java.util.ArrayList;

public class BusinessCardContent {
    @SerializedName("WelcomePhrase")
    String welcomePhrase;
    /**
     * Passed as the first constructor argument in toCash, so it decides which theme row the
     * downloaded content is written to.
     */
    int id;
    @SerializedName("AppThemeName")
    String appThemeName;
    @SerializedName("AppBackground")
    String appBackgroundPictureLink;
    @SerializedName("LeftButtonShape")
    String leftButtonsShapePictureLink;
    @SerializedName("RightButtonShape")
    String rightButtonsShapePictureLink;
    /**
     * May be null or empty; the repository syncs icons only when this list holds at least one
     * entry.
     */
    @SerializedName("the_icons")
    public ArrayList<TheIcon> icons;
    /**
     * When present, the repository rewrites both stored copies of the card from it; when null, no
     * card table is touched.
     */
    @SerializedName("BusinessCard")
    BusinessCardNetwork businessCard;
    @SerializedName("PrimaryColor")
    String primaryColor;
    @SerializedName("DarkPrimaryColor")
    String darkPrimaryColor;
    @SerializedName("AccentColor")
    String accentColor;
    @SerializedName("TextColor")
    String textColor;
    @SerializedName("AppFont")
    public String appFont;
    @SerializedName("has_apk")
    public int hasApk;
    /**
     * Kept as an int from the JSON; toCash passes true only for exactly 1, so 0, 2 or an absent
     * key (Gson leaves 0) all give false.
     */
    @SerializedName("is_rtl")
    int isRTL;

    /**
     * Server change stamp for the theme; the repository compares it by equals with the stored
     * theme's stamp, and any difference, including a null stored stamp, triggers a rewrite.
     */
    @SerializedName("updated_at")
    String updated_at;

    public String getAppFont() {
        return appFont;
    }

    public void setAppFont(String appFont) {
        this.appFont = appFont;
    }

    public int getHasApk() {
        return hasApk;
    }

    public void setHasApk(int hasApk) {
        this.hasApk = hasApk;
    }

    /**
     * Arguments follow the CashAppTheme constructor order, with the right-button link placed
     * before the left-button link, so a change in that constructor needs this list reordered to
     * match. Colors are read through their getters, while the other fields are read directly.
     */
    public CashAppTheme toCash(){
        return new CashAppTheme(id,isRTL == 1,welcomePhrase,appThemeName,appBackgroundPictureLink,rightButtonsShapePictureLink,leftButtonsShapePictureLink,getPrimaryColor(),getDarkPrimaryColor(),getAccentColor(),getTextColor(),updated_at,appFont,hasApk);
    }

    public BusinessCardNetwork getBusinessCard(){
        return businessCard;
    }

    public int getId() {
        return id;
    }

    public void setWelcomePhrase(String welcomePhrase) {
        this.welcomePhrase = welcomePhrase;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getWelcomePhrase() {
        return welcomePhrase;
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

    public String getLeftButtonsShapePictureLink() {
        return leftButtonsShapePictureLink;
    }

    public String getRightButtonsShapePictureLink() {
        return rightButtonsShapePictureLink;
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
}
