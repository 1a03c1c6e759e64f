/*
 * Lets an admin screen fetch, create, update and delete lectures and upload images, turning each
 * outcome into text posted on one of two LiveData channels. Every public method first runs
 * haveNetworkConnection. When it is false, the offline message goes to messageToastFail and the
 * method stops before touching the repository. Replies for get, create, update and delete arrive
 * through a RepositoryListener and are posted unchanged to messageToastSuccess, so observers see
 * the raw response text whatever it says. Image uploads go through Common.upLoadImage instead, and
 * the parsed link is handed back to the caller's OnUploadImageRequest.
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

import com.elnelin.sheikhsoukadmin.model.AdminLearnTheLectures;
import com.elnelin.sheikhsoukadmin.repository.AdminRepositoryLearnTheLectures;
import com.elnelin.sheikhsoukadmin.utils.Common;
import com.elnelin.sheikhsouklearn.interfaces.RepositoryListener;
import com.elnelin.sheikhssouk.Models.ResponseMessage;
import com.elnelin.sheikhssouk.services.ServiceResponse;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class AdminViewModelLearnTheLectures extends AndroidViewModel {

    /**
     * Repository callbacks publish here with postValue, which works from any thread; if several
     * values arrive before delivery, observers get only the latest.
     */
    public MutableLiveData<String> messageToastSuccess = new MutableLiveData<>();
    /**
     * Carries the offline message, upload error texts and the generic failure text.
     */
    public MutableLiveData<String> messageToastFail = new MutableLiveData<>();
    public final MutableLiveData<Boolean> learnSendParticipationResponse = new MutableLiveData<>();

    private final AdminRepositoryLearnTheLectures adminRepositoryLearnTheLectures;

    public AdminViewModelLearnTheLectures(@NonNull Application application) {
        super(application);
        // The repository is obtained with the application context, so it does not hold on to an
        // activity.
        adminRepositoryLearnTheLectures = AdminRepositoryLearnTheLectures.getInstance(application.getApplicationContext());
    }

    public void adminLearnTheLecturesGet(String UserToken){
        if (!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }
        adminRepositoryLearnTheLectures.adminLearnTheLecturesGet(UserToken, new RepositoryListener() {
            @Override
            public void onResponse(String response) {
                // Posted even when the response reports an error, since no part of it is inspected
                // here.
                messageToastSuccess.postValue(response);
            }
        });
    }

    /**
     * All fields pass as strings in the order the repository expects, lecture_order_number
     * included; nothing is validated or converted here.
     */
    public void adminLearnTheLecturesCreate(String UserToken,String course_id,String lecture_name,
                                            String practical_lecture,String lecture_content,
                                            String lecture_description,String lecture_resources,
                                            String lecture_order_number){
        if (!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }
        adminRepositoryLearnTheLectures.adminLearnTheLecturesCreate(UserToken,course_id,lecture_name,practical_lecture,
                lecture_content,lecture_description,lecture_resources,lecture_order_number, new RepositoryListener() {
            @Override
            public void onResponse(String response) {
                messageToastSuccess.postValue(response);
            }
        });
    }

    /**
     * Takes the same arguments as create, with the lecture id placed second after the token.
     */
    public void adminLearnTheLecturesUpdate(String UserToken,String id,String course_id,String lecture_name,
                                            String practical_lecture,String lecture_content,
                                            String lecture_description,String lecture_resources,
                                            String lecture_order_number){
        if (!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }
        adminRepositoryLearnTheLectures.adminLearnTheLecturesUpdate(UserToken,id,course_id,lecture_name,
                practical_lecture, lecture_content,lecture_description,lecture_resources,lecture_order_number,
                new RepositoryListener() {
            @Override
            public void onResponse(String response) {
                messageToastSuccess.postValue(response);
            }
        });
    }

    public void adminLearnTheLecturesDelete(String UserToken, String id){
        if (!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }
        adminRepositoryLearnTheLectures.adminLearnTheLecturesDelete(UserToken,id,new RepositoryListener() {
            @Override
            public void onResponse(String response) {
                messageToastSuccess.postValue(response);
            }
        });
    }

    /**
     * Returns null when offline, so callers must check the result before observing it; otherwise
     * the repository's LiveData is returned as is.
     */
    public LiveData<List<AdminLearnTheLectures>> getAll(){
        if (!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return null;
        }
        return adminRepositoryLearnTheLectures.getAll();
    }

    /**
     * Follows the same null-when-offline rule as getAll; the int id goes to the repository
     * unchanged.
     */
    public LiveData<AdminLearnTheLectures> getTheLecturesById(int id){
        if (!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return null;
        }
        return adminRepositoryLearnTheLectures.getTheLecturesById(id);
    }

    /*this to upload image to server*/
    public void upLoadImage(File imageFile, String token,OnUploadImageRequest request){
        // When offline it returns before the upload, so request is never called in that case.
        if (!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }
        Common.upLoadImage(imageFile, token ,new ServiceResponse() {
            @Override
            public void ServiceResponse(ResponseMessage result) {
                // There are three outcomes: "true" yields a link, "false" posts the result's own
                // message, and any other response value posts the generic error.
                if (result.getResponse().equals("true")){
                    try {
                        // The data must be JSON whose "response" field holds the uploaded link. If
                        // parsing fails, the trace is printed and the generic error message is
                        // posted.
                        JSONObject responseObject = new JSONObject(result.getData().toString());
                        String links = responseObject.getString("response");
                        // request receives the link only here, after parsing has succeeded.
                        request.onSaveImageLink(links);
                    }catch (Exception e){
                        e.printStackTrace();
                        messageToastFail.postValue("حدث خطأ ما!,الرجاء اعادة المحاولة");
                    }
                }else if (result.getResponse().equals("false")){
                    // getMessage() is posted as is, so the text comes from the ResponseMessage
                    // rather than from this class.
                    messageToastFail.postValue(result.getMessage());
                } else{
                    messageToastFail.postValue("حدث خطأ ما!,الرجاء اعادة المحاولة");
                }
            }
        });
    }

    /**
     * Scans each network reported by ConnectivityManager and returns true if a WIFI or MOBILE one
     * is connected. Other type names are ignored, so a device connected only through them counts
     * as offline.
     */
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            for (NetworkInfo ni : netInfo) {
                if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                    if (ni.isConnected())
                        haveConnectedWifi = true;
                if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (ni.isConnected())
                        haveConnectedMobile = true;
            }
        }catch (NullPointerException e){
            // A NullPointerException, for example from a missing service or a null type name, is
            // only printed. The flags found before it decide the result, and with none found the
            // result is offline.
            e.printStackTrace();
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

}
