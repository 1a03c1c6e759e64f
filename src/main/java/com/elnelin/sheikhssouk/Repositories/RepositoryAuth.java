/*
 * Runs the two admin account calls, account creation and sign-in, through the client from
 * RetroInstance.getClient(null) and turns each reply into a BusinessAccountResult callback. Each
 * call is an RxJava Single subscribed on the io scheduler and observed on the Android main thread,
 * so callbacks arrive on the main thread. A reply whose response is "true" passes its data's
 * response field to onSuccess; any other reply passes the server message to onError, and a
 * transport or parsing failure is logged and reported with a fixed Arabic text. Callers share one
 * lazily created instance through getInstance.
 */
package com.elnelin.sheikhssouk.Repositories;

import android.util.Log;

import com.elnelin.sheikhsouklayouts.models.ResponseHelper;
import com.elnelin.sheikhssouk.Models.AdminBusinessCard;
import com.elnelin.sheikhssouk.Models.BusinessAccountResult;
import com.elnelin.sheikhssouk.utils.RetroInstance;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class RepositoryAuth {
    public static RepositoryAuth Instance;
    /**
     * GET Instance of this class to work with
     * */
    public static RepositoryAuth getInstance() {
        if (Instance == null) {
            Instance = new RepositoryAuth();
        }
        return Instance;
    }
    /**
     *
     * when you get null for business card so it's mean
     * that there is no business card matching on this
     * user name and ssap
     * */
    public void createAccount(String admin_username,
                              String admin_ssap,
                              String owner_name,
                              String business_private_phone_number,
                              String business_name,
                              int business_category_id,
                              String business_contact_phone_number,
                              String business_logo,
                              BusinessAccountResult<AdminBusinessCard> result){

        // Arguments go to createAdminBusinessCard in the order received; nothing is checked
        // locally before sending.
        Single<ResponseHelper<AdminBusinessCard>> singleAccount = RetroInstance.getClient(null)
                .createAdminBusinessCard(admin_username,admin_ssap,owner_name,business_private_phone_number,business_name,business_category_id,business_contact_phone_number,business_logo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        singleAccount.subscribe(new DisposableSingleObserver<ResponseHelper<AdminBusinessCard>>() {
            @Override
            public void onSuccess(ResponseHelper<AdminBusinessCard> businessAccountResponse) {

                // Only the exact string "true" counts as success; "false" or any other value is
                // handed to onError with the server's message.
                if(businessAccountResponse.getResponse().equals("true")){
                    result.onSuccess(businessAccountResponse.getData().response);
                }else {
                    result.onError(businessAccountResponse.getMessage());
                }
                // Disposing after the single result is handled marks the observer finished; the
                // failure path does the same.
                dispose();
            }

            @Override
            public void onError(Throwable e) {
                Log.d("createAccount", "onError: "+e.getMessage());
                // The Throwable's message is only logged; the caller always receives the same
                // fixed text.
                result.onError("حصل خطأ ما!");
                dispose();
            }
        });
    }
    /**
     *
     * when you get null for business card so it's mean
     * that there is no business card matching on this
     * user name and ssap
     * */
    public void signIn(final String admin_username,final String admin_ssap,final BusinessAccountResult<AdminBusinessCard> result){
        Single<ResponseHelper<AdminBusinessCard>> signInSingle = RetroInstance.getClient(null)
                .loginBusinessCard(admin_username,admin_ssap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        signInSingle.subscribe(new DisposableSingleObserver<ResponseHelper<AdminBusinessCard>>() {
            @Override
            public void onSuccess(ResponseHelper<AdminBusinessCard> adminBusinessCardResponse) {
                // Same rule as createAccount: only "true" yields onSuccess with the data's
                // response field.
                if(adminBusinessCardResponse.getResponse().equals("true")){
                    result.onSuccess(adminBusinessCardResponse.getData().response);
                }else {
                    result.onError(adminBusinessCardResponse.getMessage());
                }
                dispose();
            }

            @Override
            public void onError(Throwable e) {
                // Logs under the "createAccount" tag, so sign-in failures appear under that tag as
                // well.
                Log.d("createAccount", "onError: "+e.getMessage());
                result.onError("حصل خطأ ما!");
                dispose();
            }

        });
    }

    /**
     * Private so instances come only through getInstance.
     */
    private RepositoryAuth(){}

}
