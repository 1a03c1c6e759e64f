/*
 * Declares the form-encoded POST endpoints that Retrofit turns into HTTP calls, relative to the
 * base address set in RetroInstance, which builds the implementation and wraps each method. Each
 * method returns an RxJava Single of a ResponseHelper around the parsed JSON body, or a
 * Completable for downloadApk. A Single or Completable is cold, so no request leaves the device
 * until a caller subscribes. Public card reads and listings send a device id and app version
 * fields, while admin reads and edits send a UserToken field with each request.
 */
package com.elnelin.sheikhssouk.utils;

import com.elnelin.sheikhsoukadmin.model.AdminBusinessCardAppTheme;
import com.elnelin.sheikhsoukadmin.model.AdminBusinessCardContent;
import com.elnelin.sheikhsoukadmin.model.AdminBusinessCardIcon;
import com.elnelin.sheikhsoukadmin.model.AdminFontModel;
import com.elnelin.sheikhsouklayouts.models.BusinessCardContent;
import com.elnelin.sheikhsouklayouts.models.ResponseHelper;
import com.elnelin.sheikhssouk.Models.AdminBusinessCard;
import com.elnelin.sheikhssouk.Models.BusinessCardNetwork;
import com.elnelin.sheikhssouk.Models.BusinessCategoryNetwork;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RetroHelper {
    /**
     * Sends only DeviceID, and the reply's data is read as a plain String.
     */
    @POST("home/initiate_app/android/")
    @FormUrlEncoded
    Single<ResponseHelper<String>> initApp(@Field("DeviceID") String deviceID);

    /**
     * RetroInstance.getBusinessCardByQr passes its qrUrl argument here unchanged.
     */
    @POST("home/get_business_from_qr/android/")
    @FormUrlEncoded
    Single<ResponseHelper<BusinessCardNetwork>> getBusinessCardByQr(@Field("PublicNameQr") String publicNameQr);

    /**
     * Every field is a String, so RetroInstance converts the int card id itself, and a null
     * LastSync is left out of the form body by Retrofit.
     */
    @POST("home/get_business_card_content/android/")
    @FormUrlEncoded
    Single<ResponseHelper<BusinessCardContent>> getBusinessCardContent(
            @Field("DeviceID") String deviceID,
            @Field("VersionCode") String versionCode,
            @Field("VersionName") String versionName,
            @Field("BusinessCardId") String businessCardId,
            @Field("LastSync") String lastSync
    );

    /**
     * RetroInstance.getBusinessCards passes its offset argument into Offset and its name argument
     * into KeySearch.
     */
    @POST("home/list_business_records/android/")
    @FormUrlEncoded
    Single<ResponseHelper<List<BusinessCardNetwork>>> getBusinessCards(
            @Field("DeviceID") String deviceID,
            @Field("VersionCode") String versionCode,
            @Field("VersionName") String versionName,
            @Field("Limit") int limit,
            @Field("Offset") int offset,
            @Field("KeySearch") String keySearch,
            @Field("CategoryId") String categoryId,
            @Field("BusinessFunctionality") String businessFunctionality
    );

    /**
     * RetroInstance exposes this as readAdminBusinessCardContent; the reply type matches
     * updateBusinessCardContent.
     */
    @POST("business_card/list_records/android/")
    @FormUrlEncoded
    Single<ResponseHelper<AdminBusinessCardContent>> readAdminBusinessCard(
            @Field("UserToken") String userToken
    );

    /**
     * Returns a single theme object, which updateAdminBusinessCardAppTheme also returns.
     */
    @POST("app_theme/list_records/android/")
    @FormUrlEncoded
    Single<ResponseHelper<AdminBusinessCardAppTheme>> readAdminBusinessCardAppTheme(
            @Field("UserToken") String userToken
    );

    /**
     * Unlike the theme read, this reply is a list of icons.
     */
    @POST("the_icons/list_records/android/")
    @FormUrlEncoded
    Single<ResponseHelper<List<AdminBusinessCardIcon>>> readAdminBusinessCardIcons(
            @Field("UserToken") String userToken
    );

    /**
     * The password travels in the form body under the AdminSsap key, not in the URL.
     */
    @POST("home/login/android/")
    @FormUrlEncoded
    Single<ResponseHelper<AdminBusinessCard>> loginBusinessCard(
            @Field("AdminUserName") String username,
            @Field("AdminSsap") String password
    );

    /**
     * CategoryId is an int and goes out as decimal text, so 7 is sent as "7"; business_logo is the
     * only snake_case key here.
     */
    @POST("home/register/android/")
    @FormUrlEncoded
    Single<ResponseHelper<AdminBusinessCard>> createBusinessCard(
            @Field("AdminUserName") String username,
            @Field("AdminSsap") String password,
            @Field("OwnerName") String ownerName,
            @Field("PrivatePhoneNumber") String privatePhoneNumber,
            @Field("BusinessName") String businessName,
            @Field("CategoryId") int categoryId,
            @Field("ContactPhoneNumber") String contactPhoneNumber,
            @Field("business_logo") String businessLogo
    );

    @POST("home/get_app_fonts/android/")
    Single<ResponseHelper<List<AdminFontModel>>> getAdminFontModel();

    /**
     * priceMultiplier goes out as Java's text form of the double, so 1.5 is sent as "1.5" and 2 as
     * "2.0"; categoryId and themeId go out as decimal text.
     */
    @POST("business_card/update/android/")
    @FormUrlEncoded
    Single<ResponseHelper<AdminBusinessCardContent>> updateBusinessCardContent(
            @Field("UserToken") String userToken,
            @Field("business_name") String businessName,
            @Field("category_id") int categoryId,
            @Field("contact_phone_number") String phoneNumber,
            @Field("business_logo") String businessLogo,
            @Field("welcome_phrase") String welcomePhrase,
            @Field("business_shop_price_multiplier") double priceMultiplier,
            @Field("business_app_theme_id") int themeId
    );

    /**
     * The colours and file paths are sent as given, and is_rtl is an int that goes out as decimal
     * text.
     */
    @POST("app_theme/update/android/")
    @FormUrlEncoded
    Single<ResponseHelper<AdminBusinessCardAppTheme>> updateAdminBusinessCardAppTheme(
            @Field("UserToken") String userToken,
            @Field("id") int id,
            @Field("app_theme_name") String appThemeName,
            @Field("app_background_file_absolute_path") String appBackgroundFile,
            @Field("right_buttons_shape_file_absolute_path") String rightButtonFile,
            @Field("left_buttons_shape_file_absolute_path") String leftButtonFile,
            @Field("primary_color") String primaryColor,
            @Field("dark_primary_color") String darkPrimaryColor,
            @Field("accent_color") String accentColor,
            @Field("text_color") String textColor,
            @Field("is_rtl") int isRTL,
            @Field("app_font") String appFont
    );

    /**
     * Creation sends no id and no margin fields, unlike updateAdminBusinessCardIcon.
     */
    @POST("the_icons/create/android/")
    @FormUrlEncoded
    Single<ResponseHelper<AdminBusinessCardIcon>> addAdminBusinessCardIcon(
            @Field("UserToken") String userToken,
            @Field("parent_id") String parentId,
            @Field("icon_name") String iconName,
            @Field("icon_image_link") String iconImageFile,
            @Field("icon_background_media_link") String iconBackgroundFile,
            @Field("icon_background_media_type") String iconBackgroundType,
            @Field("content_media_link") String contentMediaLink,
            @Field("content_media_type") String contentMediaType,
            @Field("content_text") String contentText
    );

    /**
     * id picks the icon to change, and the three margin values are sent as Strings, not numbers.
     */
    @POST("the_icons/update/android/")
    @FormUrlEncoded
    Single<ResponseHelper<AdminBusinessCardIcon>> updateAdminBusinessCardIcon(
            @Field("UserToken") String userToken,
            @Field("id") int id,
            @Field("parent_id") String parentId,
            @Field("icon_name") String iconName,
            @Field("icon_image_link") String iconImageFile,
            @Field("icon_background_media_link") String iconBackgroundFile,
            @Field("icon_background_media_type") String iconBackgroundType,
            @Field("content_media_link") String contentMediaLink,
            @Field("content_media_type") String contentMediaType,
            @Field("content_text") String contentText,
            @Field("image_margin_start") String imageMarginStart,
            @Field("text_margin_start") String textMarginStart,
            @Field("card_view_parent_margin_top") String topMargin
    );

    /**
     * The reply is read as a single icon object, the same type the create and update calls return.
     */
    @POST("the_icons/delete/android/")
    @FormUrlEncoded
    Single<ResponseHelper<AdminBusinessCardIcon>> deleteAdminBusinessCardIcon(
            @Field("UserToken") String userToken,
            @Field("id") int iconID
    );

    /**
     * This path has no /android/ suffix, and the result type carries no parsed body: the call
     * completes on a successful reply.
     */
    @POST("home/download")
    @FormUrlEncoded
    Completable downloadApk(@Field("UserToken") String token);

    /**
     * Like getAdminFontModel, this POST has no form annotation and an empty body.
     */
    @POST("home/get_business_categories/android/")
    Single<ResponseHelper<List<BusinessCategoryNetwork>>> readCategories();
}
