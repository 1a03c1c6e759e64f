/*
 * Backs the admin course-tree screens. It downloads, creates, updates and deletes course nodes
 * through the shared course-tree repository, reads them back as LiveData, and uploads course icon
 * images. Most methods first check for a connected Wi-Fi or mobile interface; when offline they
 * post the no-connection text to messageToastFail and return early. Create, update and delete
 * report back through a listener whose message goes to messageToastSuccess. The spinner download
 * parses its JSON reply into mutableLiveDataCourseTree.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elnelin.sheikhsoukadmin.model.AdminLearnCourseTree;
import com.elnelin.sheikhsoukadmin.repository.AdminRepositoryLearnCourseTree;
import com.elnelin.sheikhsoukadmin.utils.Common;
import com.elnelin.sheikhsoukadmin.view.adapter.OnClickAdapter;
import com.elnelin.sheikhsouklearn.interfaces.RepositoryListener;
import com.elnelin.sheikhssouk.Models.ResponseMessage;
import com.elnelin.sheikhssouk.services.ServiceResponse;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdminViewModelLearnCourseTree extends AndroidViewModel {
    private final AdminRepositoryLearnCourseTree adminRepositoryLearnCourseTree;
    public MutableLiveData<String> messageToastSuccess = new MutableLiveData<>();
    public MutableLiveData<String> messageToastFail = new MutableLiveData<>();
    /**
     * Filled only by downloadAdminLearnCourseTreeSpinner, with the parsed course list.
     */
    public MutableLiveData<List<AdminLearnCourseTree>> mutableLiveDataCourseTree = new MutableLiveData<>();
    public final MutableLiveData<Boolean> learnSendParticipationResponse = new MutableLiveData();

    public AdminViewModelLearnCourseTree(@NonNull Application application) {
        super(application);
        adminRepositoryLearnCourseTree = AdminRepositoryLearnCourseTree.getInstance(application.getApplicationContext());
    }


    /**
     * Starts the repository download for this business card id; no result is returned through this
     * class.
     */
    public void downloadAdminLearnCourseTree(String BusinessCardId){
        if(!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }
        adminRepositoryLearnCourseTree.downloadAdminLearnCourseTree(BusinessCardId);
    }

    /**
     * Downloads the course list for a spinner. The repository hands the raw JSON to the click
     * method of the OnClickAdapter passed here.
     */
    public void downloadAdminLearnCourseTreeSpinner(String BusinessCardId){
        if(!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }

        adminRepositoryLearnCourseTree.downloadAdminLearnCourseTreeSpinner(BusinessCardId, new OnClickAdapter() {
            @Override
            public void click(String objectJson) {
                // The TypeToken keeps the generic type ArrayList<AdminLearnCourseTree> at runtime,
                // so Gson builds course objects rather than untyped maps. For example, a JSON
                // array of two objects becomes a two-item list. A null string gives a null list,
                // which is posted as is.
                Type listType = new TypeToken<ArrayList<AdminLearnCourseTree>>() {}.getType();
                List<AdminLearnCourseTree> adminLearnCourseTree = new Gson().fromJson(objectJson,listType);
                mutableLiveDataCourseTree.postValue(adminLearnCourseTree);
            }

            // The long-click method is left empty, so only click delivers data.
            @Override
            public void longClick(String objectJson) {

            }
        });


    }

    /**
     * Sends a new course node, with parent id, fee and code passed as strings unchanged. Whatever
     * message the repository's listener returns is posted to messageToastSuccess.
     */
    public void adminCreateLearnCourseTree(String UserToken,String course_name,String parent_id,
                                      String course_fee,String course_code,
                                      String course_theme_color,String course_icon_image_link){
        if(!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }

        adminRepositoryLearnCourseTree.adminCreateLearnCourseTree(UserToken,course_name,parent_id,course_fee,course_code,course_theme_color,course_icon_image_link, new RepositoryListener() {
            @Override
            public void onResponse(String msg) {
                messageToastSuccess.postValue(msg);
            }
        });
    }

    /**
     * Same flow as create, with id selecting which course node to change.
     */
    public void adminUpdateLearnCourseTree(String UserToken,int id,String course_name,String parent_id,String course_fee,String course_code,
                             String course_theme_color,String course_icon_image_link){
        if(!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }

        adminRepositoryLearnCourseTree.adminUpdateLearnCourseTree(UserToken,id,course_name,parent_id,course_fee,course_code,course_theme_color,course_icon_image_link, new RepositoryListener() {
            @Override
            public void onResponse(String msg) {
                messageToastSuccess.postValue(msg);
            }
        });
    }

    /**
     * Deletes the node with this id; the repository's reply text goes to messageToastSuccess.
     */
    public void adminDeleteLearnCourseTree(String UserToken, int id){
        if(!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }

        adminRepositoryLearnCourseTree.adminDeleteLearnCourseTree(UserToken,id, new RepositoryListener() {
            @Override
            public void onResponse(String msg) {
                messageToastSuccess.postValue(msg);
            }
        });
    }

    /**
     * Returns null when offline, so callers must null-check before observing.
     */
    public LiveData<List<AdminLearnCourseTree>> getAll(){
        if(!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return null;
        }
      return adminRepositoryLearnCourseTree.getAll();
    }

    /**
     * Has no connectivity check, unlike getAll, so it always returns the repository's LiveData.
     */
    public LiveData<AdminLearnCourseTree> getCourseTreeById(int id){
        return adminRepositoryLearnCourseTree.getCourseTreeById(id);
    }


    /**
     * Uploads through Common rather than the repository and passes the resulting link to
     * onSaveImageLink. On any failure that callback is not called and a message is posted instead.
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
                // is logged and the generic message is posted. Any response other than "true" or
                // "false" shows a fixed generic message, not the server's.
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
     * Returns true when any WIFI or MOBILE interface reports connected. A NullPointerException
     * from the service or its list is caught, and the flags found so far decide the result.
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
