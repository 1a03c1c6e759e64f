package com.elnelin.sheikhssouk.utils;

import android.content.Context;

import com.elnelin.sheikhssouk.Models.BusinessFunctionality;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared by the whole app (the device, the business opened last, its shop and blog), the
 * defaults of the business app screen, and the catalogue of functionalities a business can have.
 */
public class Constants {

    /** ANDROID_ID of this device, set by BrowseBusinessesActivity on start. */
    public static String deviceID = "";
    /** The token home/initiate_app gives this device. */
    public static String publicUserToken = "";
    public static String publicNameQr = "";
    public static int businessCardId = 0;
    public static String businessShopDomainName = "";
    public static String businessShopBasicAuthorization = "";
    public static double businessShopPriceMultiplier = 1.0;
    public static String businessBlogDomainName = "";
    public static int thingsReadyToView = 0;
    public static boolean isLoadingNewContent = false;

    /** The business card, theme and layout MainActivityLayout shows when it is given none. */
    public static int CARD_LAYOUT_TAG = 1;
    public static int THEME_ID = 1;
    public static int APP_LAYOUT_ID = 1;

    /** The two hex digits of the alpha that setTransparent puts on a colour. */
    public static String transparency1 = "3";
    public static String transparency2 = "3";

    /**
     * The colour "#RRGGBB" (or "#AARRGGBB") with the alpha made of the two given hex digits.
     */
    public static String setTransparent(String hexColor, String transparency1, String transparency2) {
        String rgb = hexColor.replace("#", "");
        if (rgb.length() > 6)
            rgb = rgb.substring(rgb.length() - 6);
        return "#" + transparency1 + transparency2 + rgb;
    }

    /**
     * The functionalities in the order of the filter chips and spinner: "all" ("") first, then the
     * local favourites, then the server keys.
     */
    public static List<BusinessFunctionality> getBusinessFunctionality() {
        List<BusinessFunctionality> functionalities = new ArrayList<>();
        functionalities.add(new BusinessFunctionality("", "الكل"));
        functionalities.add(new BusinessFunctionality("favorite", "المفضلة"));
        functionalities.add(new BusinessFunctionality("shopping", "متجر"));
        functionalities.add(new BusinessFunctionality("learn", "تعليم"));
        functionalities.add(new BusinessFunctionality("blog", "مدونة"));
        functionalities.add(new BusinessFunctionality("gallery", "معرض"));
        functionalities.add(new BusinessFunctionality("delivery", "توصيل"));
        return functionalities;
    }

    public static String getFunctionalityNameEn(int position) {
        List<BusinessFunctionality> functionalities = getBusinessFunctionality();
        if (position < 0 || position >= functionalities.size())
            return "";
        return functionalities.get(position).getNameEn();
    }

    public static String getFunctionalityNameAr(String nameEn) {
        for (BusinessFunctionality functionality : getBusinessFunctionality()) {
            if (functionality.getNameEn().equals(nameEn))
                return functionality.getNameAr();
        }
        return nameEn;
    }

    /**
     * Opens the main screen of the package that serves the functionality for this business.
     */
    public static void openFunctionality(Context context, String functionality, int businessId, int themeId) {
        switch (functionality) {
            case "shopping":
                context.startActivity(new android.content.Intent(context, com.elnelin.sheikhsoukstore.Views.MainActivity.class).putExtra("businessId", businessId).putExtra("businessAppThemeId", themeId));
                break;
            case "learn":
                context.startActivity(new android.content.Intent(context, com.elnelin.sheikhsouklearn.View.Activity.MainActivity.class));
                break;
            case "blog":
                context.startActivity(new android.content.Intent(context, com.elnelin.sheikhsoukblog.Views.Activities.MainActivity.class));
                break;
            case "gallery":
                context.startActivity(new android.content.Intent(context, com.elnelin.sheikhsoukgallery.Views.Activities.MainActivity.class));
                break;
            case "delivery":
                context.startActivity(new android.content.Intent(context, com.elnelin.sheikhsoukdelivery.view.activity.MainActivity.class));
                break;
            default:
                break;
        }
    }
}
