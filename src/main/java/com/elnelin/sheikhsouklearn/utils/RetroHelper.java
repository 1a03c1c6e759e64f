/*
 * Declares the Retrofit endpoints. Each is a form-encoded POST, relative to the client's base URL,
 * that emits one ResponseHelper through an RxJava Single. The endpoints fetch a business card's
 * course tree, fetch a card's learning content for a device token and a last-sync value, and send
 * a course registration request.
 */
package com.elnelin.sheikhsouklearn.utils;

import com.elnelin.sheikhsouklayouts.models.ResponseHelper;
import com.elnelin.sheikhsouklearn.Models.Entities.CourseTree;
import com.elnelin.sheikhsouklearn.Models.Entities.LearnContent;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RetroHelper {
	
	@FormUrlEncoded
	@POST("home/get_courses_tree/android/")
	Single<ResponseHelper<List<CourseTree>>> downloadCourseTree(
			@Field("BusinessCardId") String BusinessCardId);
	
	@FormUrlEncoded
	@POST("home/get_learn_content/android/")
	Single<ResponseHelper<LearnContent>> learnGetContent(
			@Field("BusinessCardId") String BusinessCardId,
			@Field("device_user_token") String public_user_token,
			@Field("LastSync") String LastSync);
	
	/**
	 * With a Void type parameter, the response carries no typed payload, only the wrapper.
	 */
	@FormUrlEncoded
	@POST("home/request_material_registration/android/")
	Single<ResponseHelper<Void>> learnSendParticipation(
			@Field("device_user_token") String public_user_token,
			@Field("course_id") String course_id
	);
	
} //end of class
