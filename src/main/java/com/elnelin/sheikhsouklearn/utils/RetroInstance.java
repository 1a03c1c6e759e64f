package com.elnelin.sheikhsouklearn.utils;

import android.util.Log;

import com.elnelin.sheikhsouklayouts.models.ProgressListener;
import com.elnelin.sheikhsouklayouts.models.ProgressResponseBody;
import com.elnelin.sheikhsouklayouts.models.ResponseHelper;
import com.elnelin.sheikhsouklearn.Models.Entities.CourseTree;
import com.elnelin.sheikhsouklearn.Models.Entities.LearnContent;

import io.reactivex.Single;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Wraps one Retrofit-built RetroHelper that is shared through getClient.
 */
public class RetroInstance {
	/**
	 * Static, and reassigned every time the constructor runs.
	 */
	static Retrofit retrofit;
	private static RetroInstance INSTANCE = null;
	private final RetroHelper retroHelper;
	
	private RetroInstance(ProgressListener pListener) {
		retrofit = new Retrofit.Builder()
				.baseUrl("https://backend.example/public/")
				.addConverterFactory(GsonConverterFactory.create())
				.client(getOkHttpDownloadClientBuilder(pListener))
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.build();
		this.retroHelper = retrofit.create(RetroHelper.class);
	}// end of private constructor
	
	
	public static RetroInstance getClient(ProgressListener pListener) {
		// A non-null listener always builds a fresh client so progress reaches that listener. A
		// null listener reuses the current instance, which may still report to an earlier
		// listener.
		if (INSTANCE == null || pListener != null) {
			Log.d("businessCards", "getClient: ");
			INSTANCE = new RetroInstance(pListener);
		}
		return INSTANCE;
	}
	
	
	/**
	 * The interceptor captures the listener given at construction, so the client cannot switch
	 * listeners later.
	 */
	private OkHttpClient getOkHttpDownloadClientBuilder(final ProgressListener pListener) {
		OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
		
		httpClient.addInterceptor(chain -> {
			// Without a listener the response passes through untouched.
			if (pListener == null)
				return chain.proceed(chain.request());
			
			//1. Change the response intercept
			Response originalResponse = chain.proceed(chain.request()); // get original response
			// set new response
			// create ProgressResponseBody --- on new response
			// set progressListener --- on new response
			return originalResponse.newBuilder()
					.body(new ProgressResponseBody(originalResponse.body(), originalResponse.headers(), pListener))
					.build();
		});
		
		return httpClient.build();
	}
	
	
	/**
	 * This function gets the learn content of a business card
	 * for the student (user)
	 *
	 */
	public Single<ResponseHelper<LearnContent>> learnGetContent(String BusinessCardId, String public_user_token, String LastSync) {
		return retroHelper.learnGetContent(BusinessCardId, public_user_token, LastSync);
	}
	
	
	/**
	 * This function sends the participation request of the student (user)
	 * in one course
	 *
	 */
	public Single<ResponseHelper<Void>> learnSendParticipation(String public_user_token, String course_id) {
		return retroHelper.learnSendParticipation(public_user_token, course_id);
	}
	
	/**
	 * This function get the courses of a business card
	 *
	 */
	public Single<ResponseHelper<List<CourseTree>>> downloadCourseTree(String BusinessCardId) {
		return retroHelper.downloadCourseTree(BusinessCardId);
	}
	
	
}// end of class
