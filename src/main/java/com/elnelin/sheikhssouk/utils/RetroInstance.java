/*
 * Builds a Retrofit client for the RetroHelper endpoints and wraps each endpoint in an instance
 * method that callers reach through getClient. getClient keeps one static instance and builds a
 * new one whenever it is given a non-null ProgressListener. The constructor's OkHttp client has an
 * interceptor that wraps each response body in ProgressResponseBody when that listener is present.
 * Most wrappers forward their arguments unchanged; getBusinessCardContent and getBusinessCards add
 * the device id read from Constants and fixed version values.
 */
package com.elnelin.sheikhssouk.utils;

import android.util.Log;

import com.elnelin.sheikhsoukadmin.model.AdminBusinessCardAppTheme;
import com.elnelin.sheikhsoukadmin.model.AdminBusinessCardContent;
import com.elnelin.sheikhsoukadmin.model.AdminBusinessCardIcon;
import com.elnelin.sheikhsoukadmin.model.AdminFontModel;
import com.elnelin.sheikhsouklayouts.models.BusinessCardContent;
import com.elnelin.sheikhsouklayouts.models.ProgressListener;
import com.elnelin.sheikhsouklayouts.models.ProgressResponseBody;
import com.elnelin.sheikhsouklayouts.models.ResponseHelper;
import com.elnelin.sheikhssouk.Models.AdminBusinessCard;
import com.elnelin.sheikhssouk.Models.BusinessCardNetwork;
import com.elnelin.sheikhssouk.Models.BusinessCategoryNetwork;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroInstance {

    /**
     * Holds the instance getClient returns, replaced each time getClient builds a new one.
     */
    private static RetroInstance INSTANCE;
    private final RetroHelper retroHelper;
    /**
     * Set by every constructor call, so it holds the Retrofit of the most recently built instance.
     */
    static Retrofit retrofit ;

    /**
     * Private, so instances come only from getClient.
     */
    private RetroInstance(ProgressListener progressListener) {
        // The Gson converter parses the JSON replies into the ResponseHelper types, and the
        // RxJava2 adapter is what lets RetroHelper declare Single and Completable returns; without
        // either, building or calling the interface fails.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.market.example/public/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpDownloadClientBuilder(progressListener))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Retrofit generates the RetroHelper implementation from its annotations here.
        retroHelper = retrofit.create(RetroHelper.class);
    }

    public static RetroInstance getClient(ProgressListener progressListener) {
        // With getClient(null) first, an instance without a listener is built; getClient(l) then
        // builds a new one with l; a later getClient(null) returns that instance with l, so l
        // keeps receiving progress for later calls.
        if (INSTANCE == null || progressListener != null )   {
            Log.d("businessCards", "getClient: " );
            INSTANCE = new RetroInstance(progressListener);
        }
        return INSTANCE;
    }

    private OkHttpClient getOkHttpDownloadClientBuilder(final ProgressListener progressListener) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // The interceptor runs once per call, and the listener is fixed when the client is built,
        // so the branch taken is the same for every call on one instance.
        httpClient.addInterceptor(chain -> {
            if(progressListener!= null) {
                // proceed sends the request and returns once the headers arrive; the body is not
                // read here but later by the converter, through the wrapper, which is where
                // progress is reported.
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new ProgressResponseBody(originalResponse.body(),
                                originalResponse.headers(), progressListener))
                        .build();
            } else {
                // Without a listener the response passes through untouched.
                return chain.proceed(chain.request());
            }
        });

        // No timeouts or other settings are changed, so OkHttp's defaults apply.
        return httpClient.build();
    }

    public Single<ResponseHelper<BusinessCardContent>> getBusinessCardContent(int businessCardID,
                                                                              String lastSync) {
        // The int id becomes text, so 42 is sent as "42"; VersionCode is always "19" and
        // VersionName the literal shown, whatever the installed build is.
        return retroHelper.getBusinessCardContent(Constants.deviceID, String.valueOf(19),
                "1.19.5411117118",String.valueOf(businessCardID), lastSync);
    }

    /**
     * limit and offset go out as decimal text; a null categoryId, name or functionality is left
     * out of the form body.
     */
    public Single<ResponseHelper<List<BusinessCardNetwork>>> getBusinessCards(int offset,
                                                                              int limit,
                                                                              String categoryId,
                                                                              String name,
                                                                              String functionality) {
        // The order of arguments here differs from this method's own parameter order. Limit goes
        // first, then offset as Offset, then name as KeySearch, then categoryId. Most of them are
        // Strings, so a swap would still compile.
        return retroHelper.getBusinessCards(Constants.deviceID, String.valueOf(19),
                "1.19.5411117118",limit, offset, name, categoryId, functionality);
    }

    public Single<ResponseHelper<String>> initApp(String deviceID) {
        return retroHelper.initApp(deviceID);
    }

    /**
     * The argument is sent as the PublicNameQr field.
     */
    public Single<ResponseHelper<BusinessCardNetwork>> getBusinessCardByQr(String qrUrl) {
        return retroHelper.getBusinessCardByQr(qrUrl);
    }

    /**
     * Named differently from the interface method readAdminBusinessCard, which it calls.
     */
    public Single<ResponseHelper<AdminBusinessCardContent>> readAdminBusinessCardContent(
            String token) {
        return retroHelper.readAdminBusinessCard(token);
    }

    public Single<ResponseHelper<AdminBusinessCard>> loginBusinessCard(String userName,
                                                                       String password) {
        return retroHelper.loginBusinessCard(userName, password);
    }

    public Single<ResponseHelper<AdminBusinessCardAppTheme>> readAdminBusinessCardAppTheme(
            String userToken) {
        return retroHelper.readAdminBusinessCardAppTheme(userToken);
    }

    public Single<ResponseHelper<List<AdminBusinessCardIcon>>> readAdminBusinessCardIcons(
            String userToken) {
        return retroHelper.readAdminBusinessCardIcons(userToken);
    }

    public Single<ResponseHelper<List<AdminFontModel>>> getAdminFontModel() {
        return retroHelper.getAdminFontModel();
    }

    /**
     * Completes when the server answers with a success status and errors otherwise; no body is
     * parsed.
     */
    public Completable downloadApk(String UserToken) {
        return retroHelper.downloadApk(UserToken);
    }

    /**
     * Parameters match the interface order one to one, so no reordering happens here.
     */
    public Single<ResponseHelper<AdminBusinessCardContent>> updateAdminBusinessCardContent(
            String userToken,
            String businessName,
            int categoryId,
            String phoneNumber,
            String businessLogo,
            String welcomePhrase,
            double priceMultiplier,
            int themeId
    ) {
        return retroHelper.updateBusinessCardContent(userToken, businessName, categoryId, phoneNumber
        , businessLogo, welcomePhrase, priceMultiplier, themeId);
    }

    /**
     * adminSsap fills AdminSsap, businessCategory fills CategoryId and logo fills business_logo.
     */
    public Single<ResponseHelper<AdminBusinessCard>> createAdminBusinessCard(String adminUserName,
                                                                             String adminSsap,
                                                                             String ownerName,
                                                                             String privatePhone,
                                                                             String businessName,
                                                                             int businessCategory,
                                                                             String contactPhone,
                                                                             String logo){
        return retroHelper.createBusinessCard(adminUserName, adminSsap, ownerName, privatePhone
        , businessName, businessCategory, contactPhone, logo);
    }

    /**
     * All twelve arguments are forwarded in the same order as the interface declares them.
     */
    public Single<ResponseHelper<AdminBusinessCardAppTheme>> updateAdminBusinessCardAppTheme(
            String userToken,
            int id,
            String appThemeName,
            String appBackgroundFile,
            String rightButtonFile,
            String leftButtonFile,
            String primaryColor,
            String darkPrimaryColor,
            String accentColor,
            String textColor,
            int isRTL,
            String appFont
    ) {
        return retroHelper.updateAdminBusinessCardAppTheme(userToken, id, appThemeName
        , appBackgroundFile, rightButtonFile, leftButtonFile, primaryColor, darkPrimaryColor,
                accentColor, textColor, isRTL, appFont);
    }

    /**
     * Forwards its nine arguments in the interface's order; no id is sent because the icon is
     * being created.
     */
    public Single<ResponseHelper<AdminBusinessCardIcon>> addAdminBusinessCardIcon(
            String userToken,
            String parentId,
            String iconName,
            String iconImageFile,
            String iconBackgroundFile,
            String iconBackgroundType,
            String contentMediaLink,
            String contentMediaType,
            String contentText
    ) {
        return retroHelper.addAdminBusinessCardIcon(userToken, parentId, iconName, iconImageFile,
                iconBackgroundFile, iconBackgroundType, contentMediaLink, contentMediaType,
                contentText);
    }

    /**
     * Forwards all thirteen arguments in order; id selects the icon to change.
     */
    public Single<ResponseHelper<AdminBusinessCardIcon>> updateAdminBusinessCardIcon(
            String userToken,
            int id,
            String parentId,
            String iconName,
            String iconImageFile,
            String iconBackgroundFile,
            String iconBackgroundType,
            String contentMediaLink,
            String contentMediaType,
            String contentText,
            String imageMarginStart,
            String textMarginStart,
            String topMargin) {

        return retroHelper.updateAdminBusinessCardIcon(userToken, id, parentId, iconName, iconImageFile,
                iconBackgroundFile, iconBackgroundType, contentMediaLink, contentMediaType,
                contentText, imageMarginStart, textMarginStart, topMargin);
    }

    /**
     * iconID is sent as the id field.
     */
    public Single<ResponseHelper<AdminBusinessCardIcon>> deleteAdminBusinessCardIcon(
            String userToken, int iconID) {
        return retroHelper.deleteAdminBusinessCardIcon(userToken, iconID);
    }

    /**
     * Needs no token or device fields; the request body is empty.
     */
    public Single<ResponseHelper<List<BusinessCategoryNetwork>>> readCategories() {
        return retroHelper.readCategories();
    }

}
