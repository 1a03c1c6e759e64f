/*
 * Describes one icon entry: the business card it belongs to, an optional parent icon, and a name
 * and functionality string. It also holds links and media types for its image, background and
 * content, free text, three layout strings and two timestamps. Instances come either from the
 * empty constructor followed by setters or from the sixteen-argument constructor, which assigns
 * every field. Getters and setters pass values straight through without checks. Three layout
 * fields are also public, so code can read or write them without using the accessors.
 */
package com.elnelin.sheikhsoukadmin.model.entity;

public class AdminIcon {

    private int id;
    private int businessCardId;
    /**
     * An Integer rather than an int, so null is a possible value distinct from 0. With the empty
     * constructor it stays null until setParentId is called, and unboxing getParentId() into an
     * int in that state throws NullPointerException.
     */
    private Integer parentId;
    private String iconName;
    private String functionality;
    private String iconImageLink;
    private String iconBackgroundMediaLink;
    /**
     * Each media link is paired with a separate type string, and the two are set independently, so
     * nothing here keeps a link and its type consistent.
     */
    private String iconBackgroundMediaType;
    private String contentMediaLink;
    private String contentMediaType;
    private String contentText;
    /**
     * These three margin values are public and also have accessors, so direct field writes and
     * setter calls change the same state. They are strings, so any unit or format is left to
     * whatever code reads them.
     */
    public String imageMarginStart;
    public String textMarginStart;
    public String cardViewParentMarginTop;
    private String createdAt;
    private String updatedAt;

    /**
     * Leaves every int field at 0, and every String and the Integer parentId at null, until
     * setters run.
     */
    public AdminIcon() {
    }

    /**
     * Assigns all sixteen fields in parameter order. Many adjacent parameters are Strings, so
     * argument position is the only thing tying each value to the right field.
     */
    public AdminIcon(int id, int businessCardId, Integer parentId, String iconName, String functionality,
                     String iconImageLink, String iconBackgroundMediaLink, String iconBackgroundMediaType, String contentMediaLink,
                     String contentMediaType, String contentText, String imageMarginStart, String textMarginStart,
                     String cardViewParentMarginTop, String createdAt, String updatedAt) {
        this.id = id;
        this.businessCardId = businessCardId;
        this.parentId = parentId;
        this.iconName = iconName;
        this.functionality = functionality;
        this.iconImageLink = iconImageLink;
        this.iconBackgroundMediaLink = iconBackgroundMediaLink;
        this.iconBackgroundMediaType = iconBackgroundMediaType;
        this.contentMediaLink = contentMediaLink;
        this.contentMediaType = contentMediaType;
        this.contentText = contentText;
        this.imageMarginStart = imageMarginStart;
        this.textMarginStart = textMarginStart;
        this.cardViewParentMarginTop = cardViewParentMarginTop;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBusinessCardId() {
        return businessCardId;
    }

    public void setBusinessCardId(int businessCardId) {
        this.businessCardId = businessCardId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getFunctionality() {
        return functionality;
    }

    public void setFunctionality(String functionality) {
        this.functionality = functionality;
    }

    public String getIconImageLink() {
        return iconImageLink;
    }

    public void setIconImageLink(String iconImageLink) {
        this.iconImageLink = iconImageLink;
    }

    public String getIconBackgroundMediaLink() {
        return iconBackgroundMediaLink;
    }

    public void setIconBackgroundMediaLink(String iconBackgroundMediaLink) {
        this.iconBackgroundMediaLink = iconBackgroundMediaLink;
    }

    public String getIconBackgroundMediaType() {
        return iconBackgroundMediaType;
    }

    public void setIconBackgroundMediaType(String iconBackgroundMediaType) {
        this.iconBackgroundMediaType = iconBackgroundMediaType;
    }

    public String getContentMediaLink() {
        return contentMediaLink;
    }

    public void setContentMediaLink(String contentMediaLink) {
        this.contentMediaLink = contentMediaLink;
    }

    public String getContentMediaType() {
        return contentMediaType;
    }

    public void setContentMediaType(String contentMediaType) {
        this.contentMediaType = contentMediaType;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getImageMarginStart() {
        return imageMarginStart;
    }

    public void setImageMarginStart(String imageMarginStart) {
        this.imageMarginStart = imageMarginStart;
    }

    public String getTextMarginStart() {
        return textMarginStart;
    }

    public void setTextMarginStart(String textMarginStart) {
        this.textMarginStart = textMarginStart;
    }

    public String getCardViewParentMarginTop() {
        return cardViewParentMarginTop;
    }

    public void setCardViewParentMarginTop(String cardViewParentMarginTop) {
        this.cardViewParentMarginTop = cardViewParentMarginTop;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
