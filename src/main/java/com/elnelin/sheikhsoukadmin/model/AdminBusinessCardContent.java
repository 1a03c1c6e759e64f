/*
 * Gson target for a business card record, mapped key by key through @SerializedName plus three
 * date fields named like their keys; toCache turns it into an AdminJobDetails entity and passes
 * every field except date_deleted.
 */
package com.elnelin.sheikhsoukadmin.model;

import com.google.gson.annotations.SerializedName;
import com.elnelin.sheikhsoukadmin.model.entity.AdminJobDetails;

public class AdminBusinessCardContent {

    public String date_created;
    public String date_updated;
    public String date_deleted;

    @SerializedName("BusinessCardId")
    public int businessCardId;

    @SerializedName("BusinessAppThemeId")
    public int businessAppThemeId;

    @SerializedName("PublicNameQr")
    public String publicNameQr;

    @SerializedName("OwnerName")
    public String ownerName;

    @SerializedName("PrivatePhoneNumber")
    public String privatePhoneNumber;

    @SerializedName("CategoryId")
    public int categoryId;

    @SerializedName("ContactPhoneNumber")
    public String contactPhoneNumber;

    @SerializedName("BusinessName")
    public String businessName;

    @SerializedName("WelcomePhrase")
    public String welcomePhrase;

    @SerializedName("WelcomeSound")
    public String welcomeSound;

    /**
     * The only annotated key in snake_case in this class, so the annotation has to keep that
     * spelling for the value to be read.
     */
    @SerializedName("app_layout_id")
    public int appLayoutId;

    @SerializedName("BusinessLogo")
    public String businessLogo;

    /**
     * A double, so Gson accepts fractional JSON numbers here, unlike the int id fields.
     */
    @SerializedName("BusinessShopPriceMultiplier")
    public double businessShopPriceMultiplier;

    @SerializedName("NationalNumber")
    public String nationalNumber;

    public AdminJobDetails toCache() {
        // The arguments are positional, and several neighbours share the type String or int, so
        // swapping two of them would still compile and silently misplace values.
        return new AdminJobDetails(businessCardId, date_created, date_updated, businessAppThemeId, publicNameQr, ownerName, privatePhoneNumber, categoryId, contactPhoneNumber, businessName, welcomePhrase, welcomeSound, appLayoutId, businessLogo, businessShopPriceMultiplier, nationalNumber);
    }
}
