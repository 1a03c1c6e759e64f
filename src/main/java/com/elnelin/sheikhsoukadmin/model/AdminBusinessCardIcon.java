/*
 * Gson target for an icon record keyed in snake_case; toCache copies every field except deleted_at
 * into a new AdminIcon, in the order of that constructor.
 */
package com.elnelin.sheikhsoukadmin.model;

import com.google.gson.annotations.SerializedName;
import com.elnelin.sheikhsoukadmin.model.entity.AdminIcon;

public class AdminBusinessCardIcon {

    @SerializedName("id")
    public int id;

    @SerializedName("business_card_id")
    public int businessCardId;

    /**
     * A boxed Integer, so a null or absent parent_id stays null instead of becoming 0 as an int
     * would.
     */
    @SerializedName("parent_id")
    public Integer parentId;

    @SerializedName("icon_name")
    public String iconName;

    @SerializedName("functionality")
    public String functionality;

    @SerializedName("icon_image_link")
    public String iconImageLink;

    @SerializedName("icon_background_media_link")
    public String iconBackgroundMediaLink;

    @SerializedName("icon_background_media_type")
    public String iconBackgroundMediaType;

    @SerializedName("content_media_link")
    public String contentMediaLink;

    @SerializedName("content_media_type")
    public String contentMediaType;

    @SerializedName("content_text")
    public String contentText;

    /**
     * Margin values arrive and stay as strings; nothing here parses them into numbers.
     */
    @SerializedName("image_margin_start")
    public String imageMarginStart;

    @SerializedName("text_margin_start")
    public String textMarginStart;

    @SerializedName("card_view_parent_margin_top")
    public String cardViewParentMarginTop;

    /**
     * No annotation is needed because Gson's default field naming matches these keys by field
     * name.
     */
    public String created_at;
    public String updated_at;
    public String deleted_at;

    public AdminIcon toCache() {
        // Sixteen positional arguments; in the long run of Strings, two misordered values would
        // compile without error.
        return new AdminIcon(id, businessCardId, parentId, iconName, functionality, iconImageLink, iconBackgroundMediaLink,
                iconBackgroundMediaType, contentMediaLink, contentMediaType, contentText, imageMarginStart, textMarginStart,
                cardViewParentMarginTop, created_at, updated_at);
    }
}
