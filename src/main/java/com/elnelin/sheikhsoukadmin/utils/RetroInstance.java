/*
 * Holds the Retrofit client for the admin course tree, registration and lecture calls, and exposes
 * each RetroHelper endpoint as a plain pass-through method. getClient builds the client on first
 * use and again whenever a progress listener is supplied. Building it wires in a Gson converter,
 * an RxJava2 call adapter and an OkHttp client whose interceptor can report download progress.
 * Callers get back a cold Single from each method and decide themselves where and when to
 * subscribe.
 */
package com.elnelin.sheikhsoukadmin.utils;

import android.util.Log;

import com.elnelin.sheikhsoukadmin.model.AdminLearnCourseTree;
import com.elnelin.sheikhsoukadmin.model.AdminLearnRegistration;
import com.elnelin.sheikhsoukadmin.model.AdminLearnTheLectures;
import com.elnelin.sheikhsouklayouts.models.ProgressListener;
import com.elnelin.sheikhsouklayouts.models.ProgressResponseBody;
import com.elnelin.sheikhsouklayouts.models.ResponseHelper;

import io.reactivex.Single;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroInstance {
    /**
     * Proxy generated by Retrofit from RetroHelper; every public method below delegates to it
     * unchanged.
     */
    private final RetroHelper retroHelper;
    /**
     * Shared instance returned by getClient; it is replaced every time a non-null listener is
     * passed.
     */
    private static RetroInstance INSTANCE=null;
    /**
     * Package-visible and reassigned on each construction, so it tracks the latest built client
     * rather than the one a given caller holds.
     */
    static Retrofit retrofit;

    private RetroInstance(final ProgressListener pListener){


        // The base URL ends in a slash and the endpoint paths have none at the start. So a path
        // such as learn_the_lectures/delete/android/ is appended after the base path segment
        // instead of replacing it.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://backend.example/public/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpDownloadClientBuilder(pListener))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        retroHelper = retrofit.create(RetroHelper.class);
    }


    public static RetroInstance getClient(ProgressListener pListener){

        // A non-null listener always forces a rebuild, while null reuses whatever client exists.
        // After getClient(a) then getClient(null), the second call returns the client built for a,
        // so progress is still reported to a.
        if (INSTANCE == null || pListener!=null){
            Log.d("businessCards", "getClient: ");
            INSTANCE = new RetroInstance(pListener);
        }
        return INSTANCE;
    }



    /**
     * Create an OkHttp client.
     *
     * @return okhttp client
     */

    private OkHttpClient getOkHttpDownloadClientBuilder(final ProgressListener pListener) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // The listener is fixed when the client is built. With no listener the request passes
        // through untouched. Otherwise only the response body is replaced by a
        // ProgressResponseBody built from the original body, its headers and the listener, and
        // request bodies are never wrapped.
        httpClient.addInterceptor((Interceptor) chain -> {
            if(pListener==null){
                Request request = chain.request();
                return chain.proceed(request);
            }

            Response originalResponse = chain.proceed(chain.request());
            return originalResponse.newBuilder()
                    .body(new ProgressResponseBody(originalResponse.body(), originalResponse.headers(),pListener))
                    .build();
        });
        return httpClient.build();
    }




    /**
     * Learn Courses Tree
     */
    public Single<ResponseHelper<List<AdminLearnCourseTree>>> downloadAdminLearnCourseTree(String businessCardId){
        // Each wrapper only returns the Single. Nothing is sent until it is subscribed, and each
        // subscription sends a fresh request.
        return retroHelper.downloadAdminLearnCourseTree(businessCardId);
    }

    public Single<ResponseHelper<AdminLearnCourseTree>> adminCreateLearnCourseTree(String userToken, String course_name, String parent_id,
                                                                  String course_fee, String course_code, String course_theme_color, String course_icon_image_link){
        return retroHelper.adminCreateLearnCourseTree(userToken, course_name, parent_id, course_fee, course_code, course_theme_color, course_icon_image_link);

    }

    public Single<ResponseHelper<AdminLearnCourseTree>> adminUpdateLearnCourseTree(String userToken, int id, String course_name, String parent_id,
                                                                                   String course_fee, String course_code, String course_theme_color, String course_icon_image_link){
        return retroHelper.adminUpdateLearnCourseTree(userToken, id, course_name, parent_id, course_fee, course_code, course_theme_color, course_icon_image_link);
    }

    public Single<ResponseHelper<AdminLearnCourseTree>> adminDeleteLearnCourseTree(String userToken, int id){
        return retroHelper.adminDeleteLearnCourseTree(userToken, id);
    }


    /** Learn Registration */
    public Single<ResponseHelper<List<AdminLearnRegistration>>> adminLearnRegisteredMaterialListRecords(String userToken){
        return retroHelper.adminLearnRegisteredMaterialListRecords(userToken);
    }

    public Single<ResponseHelper<AdminLearnRegistration>> adminLearnRegisteredMaterialCreate(String userToken, String deviceUserToken, String courseId){
        return retroHelper.adminLearnRegisteredMaterialCreate(userToken, deviceUserToken, courseId);
    }

    public Single<ResponseHelper<AdminLearnRegistration>> adminLearnRegisteredMaterialUpdate(String userToken, String id, String isValid){
        return retroHelper.adminLearnRegisteredMaterialUpdate(userToken, id, isValid);
    }

    public Single<ResponseHelper<AdminLearnRegistration>> adminLearnRegisteredMaterialDelete(String userToken, String id){
        return retroHelper.adminLearnRegisteredMaterialDelete(userToken, id);
    }



    /** Learn The Lectures */
    public Single<ResponseHelper<List<AdminLearnTheLectures>>> adminLearnTheLecturesGet(String userToken){
        return retroHelper.adminLearnTheLecturesGet(userToken);
    }

    /**
     * Arguments are forwarded in the order the interface declares them. Swapping two string
     * arguments would still compile but send the values under the wrong form keys.
     */
    public Single<ResponseHelper<AdminLearnTheLectures>> adminLearnTheLecturesCreate(String UserToken,
                                                                                           String course_id,
                                                                                           String lecture_name,
                                                                                           String practical_lecture,
                                                                                           String lecture_content,
                                                                                           String lecture_description,
                                                                                           String  lecture_resources,
                                                                                           String lecture_order_number){
        return retroHelper.adminLearnTheLecturesCreate(UserToken, course_id, lecture_name, practical_lecture, lecture_content,
                lecture_description, lecture_resources, lecture_order_number);
    }

    public Single<ResponseHelper<AdminLearnTheLectures>> adminLearnTheLecturesUpdate(String UserToken,
                                                       String id,
                                                       String course_id,
                                                       String lecture_name,
                                                       String practical_lecture,
                                                       String lecture_content,
                                                       String lecture_description,
                                                       String  lecture_resources,
                                                       String lecture_order_number){
        return retroHelper.adminLearnTheLecturesUpdate(UserToken, id, course_id, lecture_name, practical_lecture, lecture_content,
                lecture_description, lecture_resources, lecture_order_number);
    }

    public Single<ResponseHelper<AdminLearnTheLectures>> adminLearnTheLecturesDelete(String userToken, String id){
        return retroHelper.adminLearnTheLecturesDelete(userToken, id);
    }


}
