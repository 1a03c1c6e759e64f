/*
 * Gson maps JSON onto this admin business card using the keys in its SerializedName annotations.
 * The fields are exposed only through read-only getters.
 */
package com.elnelin.sheikhssouk.Models;

import com.google.gson.annotations.SerializedName;

public class AdminBusinessCard {
    @SerializedName("PublicNameQr")
    String publicNameQR;

    @SerializedName("UserToken")
    String userToken;

    @SerializedName("BusinessCardId")
    int businessCardId;

    /**
     * Holds a single Functionality object, not a list.
     */
    @SerializedName("Functionalities")
    Functionality functionalities;

    public String getPublicNameQR() {
        return publicNameQR;
    }

    public String getUserToken() {
        return userToken;
    }

    public int getBusinessCardId() {
        return businessCardId;
    }

    public Functionality getFunctionalities() {
        return functionalities;
    }
}
