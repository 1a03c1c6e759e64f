/*
 * Gson model for one server icon, covering its content, its parent link, its layout margins and
 * its deletion stamp. saveIconsLocally matches it to cached icons by id and compares updatedAt,
 * then writes it through toCashIcon, which adds the owning card's id.
 */
package com.elnelin.sheikhsouklayouts.models;

import com.google.gson.annotations.SerializedName;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashIcon;

public class TheIcon {
    public int id;
    @SerializedName("icon_name")
    public String name;

    @SerializedName("functionality")
    public String functionality;

    @SerializedName("icon_image_link")
    public String image_link;

    @SerializedName("content_media_link")
    public String contentMediaLink;

    @SerializedName("content_text")
    public String content;

    @SerializedName("content_media_type")
    public String contentMediaType;

    @SerializedName("updated_at")
    public String updatedAt;

    /**
     * Non-null means the server marks this icon as deleted; saveIconsLocally then deletes or
     * skips it.
     */
    @SerializedName("deleted_at")
    public String deletedAt;

    /**
     * Boxed, so an icon with no parent keeps null here rather than 0.
     */
    @SerializedName("parent_id")
    public Integer idParent;

    @SerializedName("icon_background_media_link")
    public String iconBackgroundMediaLink;

    @SerializedName("icon_background_media_type")
    public String iconBackgroundMediaType;

    /**
     * The three margins are primitive ints, so an absent or null key leaves 0.
     */
    @SerializedName("image_margin_start")
    public int imageMarginStart;

    @SerializedName("text_margin_start")
    public int textMarginStart;

    @SerializedName("card_view_parent_margin_top")
    public int cardViewParentMarginTop;

    /**
     * The card id comes from the caller because none of the fields here holds it.
     */
    public CashIcon toCashIcon(int idBusinessCard){
        return new CashIcon(id,idBusinessCard,idParent,name,functionality,image_link,contentMediaLink,content,contentMediaType,iconBackgroundMediaLink,iconBackgroundMediaType,updatedAt,imageMarginStart,textMarginStart,cardViewParentMarginTop);
    }
}
