/*
 * Declares the Retrofit endpoints for the admin course tree and the course registration records.
 * Retrofit turns each method into a form-encoded POST. Its relative path is joined to the base URL
 * set in RetroInstance, and each @Field name becomes a form key. Every call returns an RxJava
 * Single that emits one ResponseHelper wrapper or an error. The Single is cold, so no request goes
 * out until it is subscribed.
 */
package com.elnelin.sheikhsoukadmin.util;

import com.elnelin.sheikhsoukadmin.model.AdminLearnCourseTree;
import com.elnelin.sheikhsoukadmin.model.AdminLearnRegistration;
import com.elnelin.sheikhsouklayouts.models.ResponseHelper;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RetroHelper {
    /**
     * Fetches the course tree by business card id alone, and unlike the calls below it sends no
     * UserToken. Gson builds the list inside the wrapper from the JSON reply.
     */
    @FormUrlEncoded
    @POST("home/get_courses_tree/android/")
    Single<ResponseHelper<List<AdminLearnCourseTree>>> downloadAdminLearnCourseTree(
            @Field("BusinessCardId") String businessCardId);


    /**
     * Creates a course node under parent_id. The reply wrapper is typed with Void, so no created
     * node is parsed back for the caller.
     */
    @FormUrlEncoded
    @POST("learn_courses_tree/create/android/")
    Single<ResponseHelper<Void>> adminCreateLearnCourseTree(@Field("UserToken") String userToken, @Field("course_name") String course_name,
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


    @FormUrlEncoded
    @POST("learn_courses_tree/delete/android/")
    Single<ResponseHelper<AdminLearnCourseTree>> adminDeleteLearnCourseTree(@Field("UserToken") String userToken, @Field("id") int id);


    // Learn Registration
    @FormUrlEncoded
    @POST("learn_registered_materials/list_records/android/")
    Single<ResponseHelper<List<AdminLearnRegistration>>> adminLearnRegisteredMaterialListRecords(@Field("UserToken") String userToken);

    /**
     * Registration ids and course ids travel as strings here, while the course tree calls above
     * take int ids.
     */
    @FormUrlEncoded
    @POST("learn_registered_materials/create/android/")
    Single<ResponseHelper<AdminLearnRegistration>> adminLearnRegisteredMaterialCreate(
            @Field("UserToken") String userToken, @Field("device_user_token") String device_user_token,
            @Field("course_id") String course_id);

    @FormUrlEncoded
    @POST("learn_registered_materials/update/android/")
    Single<ResponseHelper<AdminLearnRegistration>> adminLearnRegisteredMaterialUpdate(
            @Field("UserToken") String userToken, @Field("id") String id,
            @Field("is_valid") String is_valid);

    @FormUrlEncoded
    @POST("learn_registered_materials/delete/android/")
    Single<ResponseHelper<AdminLearnRegistration>> adminLearnRegisteredMaterialDelete(
            @Field("UserToken") String userToken, @Field("id") String id);
}
