/*
 * Plain holder that Room fills from icon-table query results: RepositoryLayout.getBusinessData and
 * getSubIcons return lists of it through IconDao. Each @ColumnInfo names the result column that
 * fills its field, so a query must return business_card_id, text_color and the other renamed
 * columns, or those fields stay unset. The fields without it, which are id, name and
 * functionality, are read from columns with the same names. The count and margin fields are boxed
 * Integers, so a null column gives null rather than 0.
 */
package com.elnelin.sheikhsouklayouts.models;

import androidx.room.ColumnInfo;

public class BusinessData {
    int id;

    /**
     * Filled from business_card_id, which ties the row to its card; renaming either the field or
     * the column means changing this annotation.
     */
    @ColumnInfo(name = "business_card_id")
    int id_business_card;

    String name;
    String functionality;

    @ColumnInfo(name = "link_title")
    String link_title;

    @ColumnInfo(name = "link_content")
    String link_content;

    @ColumnInfo(name = "content")
    String content;

    @ColumnInfo(name = "link_content_type")
    String link_content_type;

    @ColumnInfo(name = "text_color")
    String textColor;

    @ColumnInfo(name = "icon_background_media_link")
    String icon_background_media_link;

    @ColumnInfo(name = "icon_background_media_type")
    String icon_background_media_type;

    /**
     * Boxed so a null count stays null; unboxing it into an int without a null check would throw.
     */
    @ColumnInfo(name = "sub_count")
    Integer subCount;

    /**
     * Kept as the raw text from the column; nothing in this class parses or compares it.
     */
    @ColumnInfo(name = "updated_at")
    String updated_at;

    /**
     * Like the other two margins, this is boxed, so a null column reaches callers as null and must
     * be checked before it is used as a pixel or dp value.
     */
    @ColumnInfo(name = "card_view_parent_margin_top")
    Integer card_view_parent_margin_top;

    @ColumnInfo(name = "text_margin_start")
    Integer text_margin_start;

    @ColumnInfo(name = "image_margin_start")
    Integer image_margin_start;

    public Integer getImage_margin_start() {
        return image_margin_start;
    }

    public void setImage_margin_start(Integer image_margin_start) {
        this.image_margin_start = image_margin_start;
    }

    public Integer getText_margin_start() {
        return text_margin_start;
    }

    public void setText_margin_start(Integer text_margin_start) {
        this.text_margin_start = text_margin_start;
    }

    public Integer getCard_view_parent_margin_top() {
        return card_view_parent_margin_top;
    }

    public void setCard_view_parent_margin_top(Integer card_view_parent_margin_top) {
        this.card_view_parent_margin_top = card_view_parent_margin_top;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setSubCount(Integer subCount) {
        this.subCount = subCount;
    }

    public Integer getSubCount() {
        return subCount;
    }

    /**
     * The getters for the two icon-background fields use camelCase names, while their setters keep
     * the snake-case field names.
     */
    public String getIconBackgroundMediaLink() {
        return icon_background_media_link;
    }

    public String getIconBackgroundMediaType() {
        return icon_background_media_type;
    }

    public void setIcon_background_media_link(String icon_background_media_link) {
        this.icon_background_media_link = icon_background_media_link;
    }

    public void setIcon_background_media_type(String icon_background_media_type) {
        this.icon_background_media_type = icon_background_media_type;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    /**
     * The primitive id falls back to 0 if the query leaves it unset.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_business_card() {
        return id_business_card;
    }

    public void setId_business_card(int id_business_card) {
        this.id_business_card = id_business_card;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFunctionality() {
        return functionality;
    }

    public void setFunctionality(String functionality) {
        this.functionality = functionality;
    }

    public String getLink_title() {
        return link_title;
    }

    public void setLink_title(String link_title) {
        this.link_title = link_title;
    }

    public String getLink_content() {
        return link_content;
    }

    public void setLink_content(String link_content) {
        this.link_content = link_content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink_content_type() {
        return link_content_type;
    }

    public void setLink_content_type(String link_content_type) {
        this.link_content_type = link_content_type;
    }
}
