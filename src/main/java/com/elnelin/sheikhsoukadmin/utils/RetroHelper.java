/*
 * Declares the Retrofit endpoints for the admin course tree, course registrations and lectures.
 * Each method becomes a form-encoded POST to a relative path under the client's base URL, and each
 * @Field name is used as a form key. Every call returns a cold RxJava Single that, once
 * subscribed, emits one ResponseHelper wrapper or an error. The tree calls carry int ids, while
 * the registration and lecture calls carry ids as strings.
 */
package com.elnelin.sheikhsoukadmin.utils;

import com.elnelin.sheikhsoukadmin.model.AdminLearnCourseTree;
import com.elnelin.sheikhsoukadmin.model.AdminLearnRegistration;
import com.elnelin.sheikhsoukadmin.model.AdminLearnTheLectures;
import com.elnelin.sheikhsouklayouts.models.ResponseHelper;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RetroHelper {
    /**
     * Reads the course tree by business card id only, with no UserToken. Gson builds the list
     * inside the wrapper from the JSON reply.
     */
    @FormUrlEncoded
    @POST("home/get_courses_tree/android/")
    Single<ResponseHelper<List<AdminLearnCourseTree>>> downloadAdminLearnCourseTree(
            @Field("BusinessCardId") String businessCardId);


    /**
     * Creates a node under parent_id. The reply is parsed as a single AdminLearnCourseTree inside
     * the wrapper.
     */
    @FormUrlEncoded
    @POST("learn_courses_tree/create/android/")
    Single<ResponseHelper<AdminLearnCourseTree>> adminCreateLearnCourseTree(@Field("UserToken") String userToken, @Field("course_name") String course_name,
                                                                @Field("parent_id") String parent_id, @Field("course_fee") String course_fee,
                                                                @Field("course_code") String course_code, @Field("course_theme_color") String course_theme_color,
                                                                @Field("course_icon_image_link") String course_icon_image_link);



    @FormUrlEncoded
    @POST("learn_courses_tree/update/android/")
    Single<ResponseHelper<AdminLearnCourseTree>> adminUpdateLearnCourseTree(@Field("UserToken") String userToken, @Field("id") int id,
                                                                @Field("course_name") String course_name,
                                                                @Field("parent_id") String parent_id, @Field("course_fee") String course_fee,
                                                                @Field("course_code") String course_code, @Field("course_theme_color") String course_theme_color,
                                                                @Field("course_icon_image_link") String course_icon_image_link);


    /**
     * The int id goes out as decimal text, so 7 is sent as the value "7".
     */
    @FormUrlEncoded
    @POST("learn_courses_tree/delete/android/")
    Single<ResponseHelper<AdminLearnCourseTree>> adminDeleteLearnCourseTree(@Field("UserToken") String userToken, @Field("id") int id);



    // Learn Registration
    @FormUrlEncoded
    @POST("learn_registered_materials/list_records/android/")
    Single<ResponseHelper<List<AdminLearnRegistration>>> adminLearnRegisteredMaterialListRecords(@Field("UserToken") String userToken);

    /**
     * Registers the device user named by device_user_token for course_id, and both travel as
     * strings.
     */
    @FormUrlEncoded
    @POST("learn_registered_materials/create/android/")
    Single<ResponseHelper<AdminLearnRegistration>> adminLearnRegisteredMaterialCreate(
            @Field("UserToken") String userToken, @Field("device_user_token") String device_user_token,
            @Field("course_id") String course_id);

    /**
     * is_valid is sent exactly as the caller formats it, and no conversion happens here.
     */
    @FormUrlEncoded
    @POST("learn_registered_materials/update/android/")
    Single<ResponseHelper<AdminLearnRegistration>> adminLearnRegisteredMaterialUpdate(
            @Field("UserToken") String userToken, @Field("id") String id,
            @Field("is_valid") String is_valid);

    @FormUrlEncoded
    @POST("learn_registered_materials/delete/android/")
    Single<ResponseHelper<AdminLearnRegistration>> adminLearnRegisteredMaterialDelete(
            @Field("UserToken") String userToken, @Field("id") String id);



    // Learn The Lectures
    @FormUrlEncoded
    @POST("learn_the_lectures/list_records/android/")
    Single<ResponseHelper<List<AdminLearnTheLectures>>> adminLearnTheLecturesGet(
            @Field("UserToken") String userToken);


    /**
     * All lecture fields are strings, including practical_lecture and lecture_order_number, so the
     * caller must format numbers and flags before the call.
     */
    @FormUrlEncoded
    @POST("learn_the_lectures/create/android/")
    Single<ResponseHelper<AdminLearnTheLectures>> adminLearnTheLecturesCreate(@Field("UserToken") String userToken,
                                                                @Field("course_id") String course_id,
                                                                @Field("lecture_name") String lecture_name,
                                                                @Field("practical_lecture") String practical_lecture,
                                                                @Field("lecture_content") String lecture_content,
                                                                @Field("lecture_description") String lecture_description,
                                                                @Field("lecture_resources") String lecture_resources,
                                                                @Field("lecture_order_number") String lecture_order_number);



    /**
     * Takes the same fields as create plus the target id, in the same order.
     */
    @FormUrlEncoded
    @POST("learn_the_lectures/update/android/")
    Single<ResponseHelper<AdminLearnTheLectures>> adminLearnTheLecturesUpdate(@Field("UserToken") String userToken,
                                                                              @Field("id") String id,
                                                                              @Field("course_id") String course_id,
                                                                              @Field("lecture_name") String lecture_name,
                                                                              @Field("practical_lecture") String practical_lecture,
                                                                              @Field("lecture_content") String lecture_content,
                                                                              @Field("lecture_description") String lecture_description,
                                                                              @Field("lecture_resources") String lecture_resources,
                                                                              @Field("lecture_order_number") String lecture_order_number);


    /**
     * Removes one lecture by its string id; the wrapper is typed to carry an
     * AdminLearnTheLectures.
     */
    @FormUrlEncoded
    @POST("learn_the_lectures/delete/android/")
    Single<ResponseHelper<AdminLearnTheLectures>> adminLearnTheLecturesDelete(@Field("UserToken") String userToken, @Field("id") String id);



}
