/*
 * Lets admin screens list, create, update and delete course registrations and upload images,
 * routing each action through the shared registration repository. Every public method, the getters
 * included, first checks for a connected Wi-Fi or mobile interface. When offline, it posts the
 * no-connection text to messageToastFail and returns early, and the two getters return null. The
 * list, create, update and delete calls pass no callback. Apart from that message and the image
 * upload, this class reports no outcome to the screen.
 */
package com.elnelin.sheikhsoukadmin.viewmodel;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elnelin.sheikhsoukadmin.model.AdminLearnRegistration;
import com.elnelin.sheikhsoukadmin.repository.AdminRepositoryLearnRegistration;
import com.elnelin.sheikhsoukadmin.utils.Common;
import com.elnelin.sheikhssouk.Models.ResponseMessage;
import com.elnelin.sheikhssouk.services.ServiceResponse;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class AdminViewModelLearnRegistration extends AndroidViewModel {
    private final AdminRepositoryLearnRegistration adminRepositoryLearnRegistration;
    public MutableLiveData<String> messageToastSuccess = new MutableLiveData<>();
    public MutableLiveData<String> messageToastFail = new MutableLiveData<>();
    public final MutableLiveData<Boolean> learnSendParticipationResponse = new MutableLiveData();
    public AdminViewModelLearnRegistration(@NonNull Application application) {
        super(application);
        adminRepositoryLearnRegistration = AdminRepositoryLearnRegistration.getInstance(application.getApplicationContext());
    }


    /**
     * Asks the repository to fetch the registration records for this token; nothing comes back
     * through this class.
     */
    public void adminLearnRegisteredMaterialListRecords(String UserToken){
        if(!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return ;
        }
        adminRepositoryLearnRegistration.adminLearnRegisteredMaterialListRecords(UserToken);
            }

    /**
     * Registers the given device user token on course_id, with both ids passed as strings.
     */
    public void adminLearnRegisteredMaterialCreate(String UserToken,String device_user_token,String course_id){
        if(!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }

        adminRepositoryLearnRegistration.adminLearnRegisteredMaterialCreate(UserToken,device_user_token,course_id);
    }

    /**
     * The is_valid flag is passed to the repository as a string, unchanged.
     */
    public void adminLearnRegisteredMaterialUpdate(String UserToken,String id,String is_valid) {
        if(!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }

        adminRepositoryLearnRegistration.adminLearnRegisteredMaterialUpdate(UserToken,id,is_valid);
    }

    /**
     * Deletes the registration whose id is given as a string.
     */
    public void adminLearnRegisteredMaterialDelete(String UserToken,String id) {
        if(!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }

        adminRepositoryLearnRegistration.adminLearnRegisteredMaterialDelete(UserToken,id);
    }

    /**
     * Returns null when offline, so callers must null-check before observing.
     */
    public LiveData<List<AdminLearnRegistration>> getAll(){
        if(!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return null;
        }
        return adminRepositoryLearnRegistration.getAll();
    }

    /**
     * Unlike the course-tree lookup by id, this getter also returns null when offline.
     */
    public LiveData<AdminLearnRegistration> getRegistrationById(int id){
        if(!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return null;
        }
        return adminRepositoryLearnRegistration.getRegistrationById(id);
    }


    /**
     * Uploads through Common and passes the resulting link to onSaveImageLink. On any failure that
     * callback is not called and a message is posted instead.
     */
    public void upLoadImage(File file,String token, OnUploadImageRequest onUploadImageRequest){
        if(!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }
        Common.upLoadImage(file, token, new ServiceResponse() {

            @Override
            public void ServiceResponse(ResponseMessage result) {
                // On "true" the data is JSON whose "response" field is the link. A parse failure
                // is logged and shows the fixed generic message. Responses other than "true" or
                // "false" show a fixed generic message.
                if(result.getResponse().equals("true")){
                    try {
                        // Create a new JSON object from the JSON string
                        JSONObject obj = new JSONObject(result.getData().toString());
                        onUploadImageRequest.onSaveImageLink(obj.getString("response"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        messageToastFail.postValue("حدث خطأ ما!,الرجاء اعادة المحاولة");
                    }
                }else if(result.getResponse().equals("false")){
                    messageToastFail.postValue(result.getMessage());
                }else {
                    messageToastFail.postValue("حدث خطأ ما!,الرجاء اعادة المحاولة");
                }

            }
        });
    }

    /**
     * Returns true when any WIFI or MOBILE interface reports connected. A caught
     * NullPointerException leaves the flags found so far as the result.
     */
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            for (NetworkInfo ni : netInfo) {
                if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                    if (ni.isConnected())
                        haveConnectedWifi = true;
                if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (ni.isConnected())
                        haveConnectedMobile = true;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return haveConnectedWifi || haveConnectedMobile;
    }
}
