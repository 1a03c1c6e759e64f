/*
 * Declares the HTTP calls to the admin backend as Retrofit methods; each posts form-encoded fields
 * and returns the response body as a String for the caller to parse. Several write endpoints share
 * one path per resource and select the action through the ProcessType field. Main icons, sub icons
 * and latest news each post add, update and delete to the same path with different field sets.
 * Paths are relative and resolve against the base URL of the Retrofit instance that creates this
 * interface. A Call sends nothing until execute or enqueue, and each Call runs only once.
 */
package com.elnelin.sheikhsoukadmin.model.dao;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface JsonHolderApi {
    /**
     * Reads the business card keyed by BusinessCardId alone; unlike most calls below it sends no
     * logger or ProcessType.
     */
    @FormUrlEncoded
    @POST("business_card/list_records/android/")
    Call<String> readBusinessInfo(@Field("BusinessCardId") int adminBusinessId);

    /**
     * The business id goes out here as BusinessCardId, while the update calls below send theirs as
     * AdminBusinessId, so the field name depends on the endpoint.
     */
    @FormUrlEncoded
    @POST("app_theme/list_records/android/")
    Call<String> readAppTheme(@Field("logger") String logger, @Field("BusinessCardId") int businessCardId);

    /**
     * Sends the whole visual identity in one request: theme id and name, three file paths and four
     * colour strings, each as its own form field. The int fields are sent as decimal text.
     */
    @FormUrlEncoded
    @POST(".androidd/.apiAdmin/app_visual_identity.php")
    Call<String> updateAppVisualIdentity(@Field("logger") String logger, @Field("AdminBusinessId") int adminBusinessId,
                                         @Field("ProcessType") String processType, @Field("theme_id") int theme_id, @Field("theme_name") String theme_name,
                                         @Field("app_background_file_absolute_path") String app_background_file_absolute_path,
                                         @Field("right_buttons_shape_file_absolute_path") String right_buttons_shape_file_absolute_path,
                                         @Field("left_buttons_shape_file_absolute_path") String left_buttons_shape_file_absolute_path,
                                         @Field("primary_color") String primary_color,
                                         @Field("dark_primary_color") String dark_primary_color,
                                         @Field("accent_color") String accent_color,
                                         @Field("text_color") String text_color);

    /**
     * The multiplier is a double sent as its decimal text, so 1.25 goes out as "1.25";
     * app_theme_id is an int and is always sent.
     */
    @FormUrlEncoded
    @POST(".androidd/.apiAdmin/business_info.php")
    Call<String> updateBusinessInfo(@Field("logger") String logger, @Field("AdminBusinessId") int adminBusinessId,
                                    @Field("ProcessType") String processType, @Field("company_name") String company_name,
                                    @Field("company_logo_file_absolute_path") String company_logo_file_absolute_path,
                                    @Field("welcome_phrase") String welcome_phrase,
                                    @Field("welcome_sound_file_absolute_path") String welcome_sound_file_absolute_path,
                                    @Field("contact_phone_number") String contact_phone_number,
                                    @Field("business_shop_price_multiplier") double business_shop_price_multiplier,
                                    @Field("app_theme_id") int app_theme_id);

    /**
     * icon_id is an int, so a value is always sent; ProcessType tells the endpoint what to read.
     */
    @FormUrlEncoded
    @POST("the_icons/list_records/android/")
    Call<String> readIcons(@Field("logger") String logger, @Field("BusinessCardId") int businessCardId,
                           @Field("ProcessType") String processType, @Field("icon_id") int iconId);

    /**
     * Adding a main icon sends no icon_id. Update and delete below post to the same path and add
     * icon_id to pick the record.
     */
    @FormUrlEncoded
    @POST(".androidd/.apiAdmin/main_icons.php")
    Call<String> addMainIcons(@Field("logger") String logger, @Field("AdminBusinessId") int adminBusinessId,
                              @Field("ProcessType") String processType, @Field("icon_name") String icon_name,
                              @Field("text_content") String text_content, @Field("image_file_absolute_path") String image_file_absolute_path,
                              @Field("content_image_file_absolute_path") String content_image_file_absolute_path);

    @FormUrlEncoded
    @POST(".androidd/.apiAdmin/main_icons.php")
    Call<String> updateMainIcons(@Field("logger") String logger, @Field("AdminBusinessId") int adminBusinessId,
                                 @Field("ProcessType") String processType, @Field("icon_id") int icon_id,
                                 @Field("icon_name") String icon_name, @Field("text_content") String text_content,
                                 @Field("image_file_absolute_path") String image_file_absolute_path,
                                 @Field("content_image_file_absolute_path") String content_image_file_absolute_path);

    /**
     * Delete sends only the identity fields, ProcessType and icon_id.
     */
    @FormUrlEncoded
    @POST(".androidd/.apiAdmin/main_icons.php")
    Call<String> deleteMainIcons(@Field("logger") String logger, @Field("AdminBusinessId") int adminBusinessId,
                                 @Field("ProcessType") String processType, @Field("icon_id") int icon_id);

    /**
     * Sub-icon reads go to the sub-icon script with AdminBusinessId, unlike readIcons, which posts
     * to a list endpoint with BusinessCardId.
     */
    @FormUrlEncoded
    @POST(".androidd/.apiAdmin/sub_icons.php")
    Call<String> readSubIcons(@Field("logger") String logger, @Field("AdminBusinessId") int adminBusinessId,
                           @Field("ProcessType") String processType, @Field("icon_id") int iconId);

    /**
     * Sends the same fields as addMainIcons plus new_parent_id, an int that is always sent.
     */
    @FormUrlEncoded
    @POST(".androidd/.apiAdmin/sub_icons.php")
    Call<String> addSubIcons(@Field("logger") String logger, @Field("AdminBusinessId") int adminBusinessId,
                              @Field("ProcessType") String processType, @Field("icon_name") String icon_name,
                             @Field("new_parent_id") int new_parent_id, @Field("text_content") String text_content,
                             @Field("image_file_absolute_path") String image_file_absolute_path,
                             @Field("content_image_file_absolute_path") String content_image_file_absolute_path);

    /**
     * Update carries icon_id to pick the record, together with new_parent_id and the content
     * fields.
     */
    @FormUrlEncoded
    @POST(".androidd/.apiAdmin/sub_icons.php")
    Call<String> updateSubIcons(@Field("logger") String logger, @Field("AdminBusinessId") int adminBusinessId,
                                 @Field("ProcessType") String processType, @Field("icon_id") int icon_id,
                                 @Field("icon_name") String icon_name, @Field("new_parent_id") int new_parent_id,
                                 @Field("text_content") String text_content,
                                 @Field("image_file_absolute_path") String image_file_absolute_path,
                                 @Field("content_image_file_absolute_path") String content_image_file_absolute_path);

    /**
     * Sends the same field set as deleteMainIcons; only the path differs.
     */
    @FormUrlEncoded
    @POST(".androidd/.apiAdmin/sub_icons.php")
    Call<String> deleteSubIcons(@Field("logger") String logger, @Field("AdminBusinessId") int adminBusinessId,
                                 @Field("ProcessType") String processType, @Field("icon_id") int icon_id);

    /**
     * Posts to the same script as the news writes, but names the business BusinessCardId rather
     * than AdminBusinessId.
     */
    @FormUrlEncoded
    @POST(".androidd/.apiAdmin/latest_news.php")
    Call<String> readLatestNews(@Field("logger") String logger, @Field("BusinessCardId") int businessCardId,
                              @Field("ProcessType") String processType, @Field("latest_news_id") int latest_news_id);

    /**
     * Add sends title, content and image path, with no latest_news_id.
     */
    @FormUrlEncoded
    @POST(".androidd/.apiAdmin/latest_news.php")
    Call<String> addLatestNews(@Field("logger") String logger, @Field("AdminBusinessId") int adminBusinessId,
                                 @Field("ProcessType") String processType, @Field("news_title") String news_title,
                                 @Field("news_content") String news_content,
                                 @Field("image_file_absolute_path") String image_file_absolute_path);

    /**
     * Sends the same fields as addLatestNews plus latest_news_id, which chooses the record to
     * change.
     */
    @FormUrlEncoded
    @POST(".androidd/.apiAdmin/latest_news.php")
    Call<String> updateLatestNews(@Field("logger") String logger, @Field("AdminBusinessId") int adminBusinessId,
                                 @Field("ProcessType") String processType, @Field("latest_news_id") int latest_news_id,
                                 @Field("news_title") String news_title,
                                 @Field("news_content") String news_content,
                                 @Field("image_file_absolute_path") String image_file_absolute_path);

    /**
     * Delete sends only the identity fields, ProcessType and latest_news_id.
     */
    @FormUrlEncoded
    @POST(".androidd/.apiAdmin/latest_news.php")
    Call<String> deleteLatestNews(@Field("logger") String logger, @Field("AdminBusinessId") int adminBusinessId,
                                 @Field("ProcessType") String processType, @Field("latest_news_id") int latest_news_id);
}
