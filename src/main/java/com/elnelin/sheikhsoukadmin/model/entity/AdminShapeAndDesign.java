/*
 * Maps one app-theme design record between JSON and Java. @SerializedName ties each field to an
 * external key that often differs from the field name, such as AppThemeId to id or TextColor to
 * fontColor. The thirteen-argument constructor sets every field except logger, which is filled
 * only by setLogger or by Gson deserialization. Accessors read or replace single fields without
 * checks.
 */
package com.elnelin.sheikhsoukadmin.model.entity;

import com.google.gson.annotations.SerializedName;

public class AdminShapeAndDesign {

    /**
     * Gson reads and writes this field under the key AppThemeId. Renaming the Java field leaves
     * the JSON unchanged, while editing the annotation string changes which key is read and
     * written.
     */
    @SerializedName("AppThemeId")
    private long id;

    @SerializedName("date_created")
    private String createDate;

    @SerializedName("date_updated")
    private String lastEdit;

    @SerializedName("PrimaryColor")
    private String primaryColor;

    @SerializedName("DarkPrimaryColor")
    private String primaryDarkColor;

    /**
     * Bound to the JSON key AccentColor, while Java code reaches it as assentColor through
     * getAssentColor and setAssentColor.
     */
    @SerializedName("AccentColor")
    private String assentColor;

    @SerializedName("TextColor")
    private String fontColor;

    /**
     * Stays null when the JSON has no date_deleted key or holds a null value there, because Gson
     * then leaves the field unset.
     */
    @SerializedName("date_deleted")
    private String deleteDate; // date_deleted

    @SerializedName("AppThemeName")
    private String appThemeName;

    @SerializedName("AppBackground")
    private String backgroundImage;

    @SerializedName("RightButtonShape")
    private String rightButtonImage;

    @SerializedName("LeftButtonShape")
    private String leftButtonImage;

    /**
     * An int, so a missing AdminBusinessId key leaves 0 rather than null when Gson creates the
     * object.
     */
    @SerializedName("AdminBusinessId")
    private int adminBusinessId;

    /**
     * Not set by the constructor, so after new AdminShapeAndDesign(...) it is null until setLogger
     * runs.
     */
    @SerializedName("logger")
    private String logger;

    /**
     * The parameter order differs from both the field order and the assignment order. Dates and
     * names come first, the colours come after the button images, and adminBusinessId comes last,
     * and because most parameters are Strings a swapped pair compiles without complaint. There is
     * no no-argument constructor, so during deserialization Gson allocates the object without
     * running this constructor, and every field not present in the JSON keeps its JVM default.
     */
    public AdminShapeAndDesign(long id, String createDate, String lastEdit, String deleteDate, String appThemeName,
                                   String backgroundImage, String rightButtonImage, String leftButtonImage, String primaryColor,
                                   String primaryDarkColor, String assentColor, String fontColor, int adminBusinessId) {
        this.adminBusinessId = adminBusinessId;
        this.rightButtonImage = rightButtonImage;
        this.backgroundImage = backgroundImage;
        this.appThemeName = appThemeName;
        this.deleteDate = deleteDate;
        this.id = id;
        this.createDate = createDate;
        this.lastEdit = lastEdit;
        this.primaryColor = primaryColor;
        this.primaryDarkColor = primaryDarkColor;
        this.assentColor = assentColor;
        this.fontColor = fontColor;
        this.leftButtonImage = leftButtonImage;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getLastEdit() {
        return lastEdit;
    }

    public void setLastEdit(String lastEdit) {
        this.lastEdit = lastEdit;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getPrimaryDarkColor() {
        return primaryDarkColor;
    }

    public void setPrimaryDarkColor(String primaryDarkColor) {
        this.primaryDarkColor = primaryDarkColor;
    }

    public String getAssentColor() {
        return assentColor;
    }

    public void setAssentColor(String assentColor) {
        this.assentColor = assentColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getDeleteDate() {
        return deleteDate;
    }

    public void setDeleteDate(String deleteDate) {
        this.deleteDate = deleteDate;
    }

    public String getAppThemeName() {
        return appThemeName;
    }

    public void setAppThemeName(String appThemeName) {
        this.appThemeName = appThemeName;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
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

    public void setLogger(String logger) {
        this.logger = logger;
    }

    public void setAdminBusinessId(int adminBusinessId) {
        this.adminBusinessId = adminBusinessId;
    }

    public String getLogger() {
        return logger;
    }

    public int getAdminBusinessId() {
        return adminBusinessId;
    }
}
