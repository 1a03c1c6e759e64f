/*
 * Declares four form-encoded POST calls to the_stores endpoints, relative to the Retrofit base
 * URL. Each call sends a UserToken field and returns the raw response body as a String. Nothing is
 * sent until the returned Call is executed or enqueued.
 */
package com.elnelin.sheikhsoukgallery.Models.Daos;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TheStoresApi {

    /**
     * Creates a store, sending its name in the AddName field.
     */
    @FormUrlEncoded
    @POST("the_stores/create/android")
    Call<String> insert(
            @Field("UserToken") String UserToken,
            @Field("AddName") String AddName
    );

    /**
     * Renames the store identified by UpdateId.
     */
    @FormUrlEncoded
    @POST("the_stores/update/android")
    Call<String> update(
            @Field("UserToken") String UserToken,
            @Field("UpdateId") int UpdateId,
            @Field("UpdateName") String UpdateName
    );

    /**
     * Posts to the final_delete endpoint with the store id to delete.
     */
    @FormUrlEncoded
    @POST("the_stores/final_delete/android")
    Call<String> delete(
            @Field("UserToken") String UserToken,
            @Field("FinalDeleteId") int FinalDeleteId
    );

    /**
     * Requests a store listing, passing data_limit as a form field.
     */
    @FormUrlEncoded
    @POST("the_stores/list_records/android")
    Call<String> get(
            @Field("UserToken") String UserToken,
            @Field("data_limit") int data_limit
    );
}
