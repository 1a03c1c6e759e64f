/*
 * Gson deserialization target for a theme record: annotated fields take their JSON keys from
 * @SerializedName, the three date fields match keys by their own names, and toCache copies the
 * values into a new AdminAppTheme entity.
 */
package com.elnelin.sheikhsoukadmin.model;

import com.google.gson.annotations.SerializedName;
import com.elnelin.sheikhsoukadmin.model.entity.AdminAppTheme;

public class AdminBusinessCardAppTheme {

    public String date_created;
    public String date_updated;
    public String date_deleted;

    @SerializedName("BusinessAppThemeId")
    public int businessAppThemeId;

    @SerializedName("AppThemeId")
    public int appThemeId;

    @SerializedName("AppThemeName")
    public String appThemeName;

    @SerializedName("AppThemeOwner")
    public String appThemeOwner;

    @SerializedName("PrimaryColor")
    public String primaryColor;

    @SerializedName("DarkPrimaryColor")
    public String darkPrimaryColor;

    @SerializedName("AccentColor")
    public String accentColor;

    @SerializedName("TextColor")
    public String textColor;

    @SerializedName("AppBackground")
    public String appBackground;

    @SerializedName("RightButtonShape")
    public String rightButtonShape;

    @SerializedName("LeftButtonShape")
    public String leftButtonShape;

    @SerializedName("AppFont")
    public String appFont;

    /**
     * Held as an int flag rather than a boolean, so the JSON value is read as a number.
     */
    @SerializedName("is_rtl")
    public int isRtl;

    /**
     * The arguments are positional, so isRtl comes before appFont here; businessAppThemeId,
     * appThemeOwner and date_deleted are not passed on.
     */
    public AdminAppTheme toCache() {
        return new AdminAppTheme(appThemeId, date_created, date_updated, appThemeName, primaryColor, darkPrimaryColor, accentColor, textColor, appBackground, rightButtonShape, leftButtonShape, isRtl, appFont);
    }
}
