/*
 * Gson fills this network form of a business card from JSON. toCash builds a CashBusinessCard,
 * flattening the logo pictures to a bracketed string of their src values and passing null as the
 * final argument. testConvert builds a TestBusinessCard from the same fields plus the caller's
 * lastSync. Both conversions iterate or stringify jsonBusinessLogoPictures, so that field must be
 * non-null.
 */
package com.elnelin.sheikhssouk.Models;

import com.google.gson.annotations.SerializedName;
import com.elnelin.sheikhsouklayouts.models.JsonBusinessLogoPicture;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.TestBusinessCard;
import com.elnelin.sheikhssouk.Models.Entities.CashBusinessCard;

import java.util.ArrayList;

public class BusinessCardNetwork {

    @SerializedName("BusinessCardId")
    public int businessCardId;
    @SerializedName("PublicNameQr")
    public String publicNameQr;
    @SerializedName("BusinessName")
    public String businessName;
    @SerializedName("CategoryId")
    public int categoryId;
    @SerializedName("BusinessLogo")
    public String businessLogo;
    @SerializedName("WelcomeSoundMediaLink")
    public String welcomeSoundMediaLink;
    @SerializedName("WelcomePhrase")
    public String welcomePhrase;
    @SerializedName("BusinessShopUrl")
    public String businessShopUrl;
    @SerializedName("BusinessShopCk")
    public String businessShopCk;
    @SerializedName("BusinessShopKc")
    public String businessShopKc;
    @SerializedName("BusinessShopPriceMultiplier")
    public double businessShopPriceMultiplier;
    @SerializedName("BusinessBlogUrl")
    public String businessBlogUrl;
    /**
     * Has no SerializedName, so Gson matches the JSON key by the field name "visibility_order"
     * itself.
     */
    public int visibility_order;
    @SerializedName("app_layout_id")
    public int appLayoutId;
    @SerializedName("BusinessAppThemeId")
    public int businessAppThemeId;
    @SerializedName("ContactPhoneNumber")
    public String contactPhoneNumber;
    /**
     * Left null if the key is absent, and then both converters throw NullPointerException.
     */
    @SerializedName("JsonBusinessLogoPictures")
    public ArrayList<JsonBusinessLogoPicture> jsonBusinessLogoPictures;
    @SerializedName("has_apk")
    public int hasApk;

    /**
     * Passes null as the final constructor argument, where testConvert passes lastSync.
     */
    public CashBusinessCard toCash() {
        return new CashBusinessCard(this.businessCardId,
                this.publicNameQr,
                this.businessName,
                this.categoryId,
                getJsonBusinessLogoPictures(),
                this.businessLogo,
                this.welcomeSoundMediaLink,
                this.welcomePhrase,
                this.contactPhoneNumber,
                this.businessShopUrl,
                this.businessShopCk,
                this.businessShopKc,
                this.businessShopPriceMultiplier,
                this.businessBlogUrl,
                this.visibility_order,
                this.appLayoutId,
                this.businessAppThemeId,
                this.hasApk,
                null);
    }

    public TestBusinessCard testConvert(String lastSync) {
        return new TestBusinessCard(
                this.businessCardId,
                this.publicNameQr,
                this.businessName,
                this.categoryId,
                this.jsonBusinessLogoPictures.toString(),
                this.businessLogo,
                this.welcomeSoundMediaLink,
                this.welcomePhrase,
                this.contactPhoneNumber,
                this.businessShopUrl,
                this.businessShopCk,
                this.businessShopKc,
                this.businessShopPriceMultiplier,
                this.businessBlogUrl,
                this.visibility_order,
                this.appLayoutId,
                this.businessAppThemeId,
                this.hasApk,
                lastSync);
    }

    /**
     * Example: pictures with src "a.png" and "b.png" give "[a.png, b.png]", the form
     * BusinessCard.getJsonBusinessLogoPicturesAsList splits back into parts; an empty list gives
     * "[]".
     */
    public String getJsonBusinessLogoPictures() {
        ArrayList<String> businessLogoPicturesList = new ArrayList<>();
        for (JsonBusinessLogoPicture jsonBusinessLogoPicture:this.jsonBusinessLogoPictures) {
            businessLogoPicturesList.add(jsonBusinessLogoPicture.src);
        }
        return businessLogoPicturesList.toString();
    }
}
