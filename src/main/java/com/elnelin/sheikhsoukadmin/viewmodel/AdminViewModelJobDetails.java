/*
 * Gives the business-details screen one place to read the stored job details, edit them and push
 * changes to the server. Reads and record writes go straight to the shared repository instance.
 * Each method that takes a token first checks for a connected Wi-Fi or mobile interface. When
 * there is none, it posts the no-connection text to messageToastFail and stops. Outcomes reach the
 * screen only through the two toast LiveData fields, which are filled with postValue so the
 * repository callbacks may run on any thread.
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

import com.elnelin.sheikhsoukadmin.model.entity.AdminJobDetails;
import com.elnelin.sheikhsoukadmin.repository.AdminRepositoryJobDetails;
import com.elnelin.sheikhssouk.Models.ResponseMessage;
import com.elnelin.sheikhssouk.Repositories.RepositoryResultListener;
import com.elnelin.sheikhssouk.services.ServiceResponse;

import java.io.File;

import org.json.JSONObject;

public class AdminViewModelJobDetails extends AndroidViewModel {
    /**
     * Holds the latest success text, set only from the updateBusinessInfo callback.
     */
    public MutableLiveData<String> messageToastSuccess = new MutableLiveData<>();
    /**
     * Holds the latest failure text: the offline message, a number or parse error, or a message
     * from the server.
     */
    public MutableLiveData<String> messageToastFail = new MutableLiveData<>();
    /**
     * Reassigned by the constructor and again by each getAll call to the LiveData the repository
     * returns.
     */
    private LiveData<AdminJobDetails> adminJobDetails;
    private final AdminRepositoryJobDetails adminRepositoryJobDetails;

    public AdminViewModelJobDetails(@NonNull Application application) {
        super(application);
        // Passes the application context, not an activity, when obtaining the repository's shared
        // instance.
        adminRepositoryJobDetails = AdminRepositoryJobDetails.getInstance(application.getApplicationContext());
        adminJobDetails=adminRepositoryJobDetails.getAll();
    }

    /**
     * Only the first argument is inserted and any extra ones are ignored; a call with no arguments
     * throws ArrayIndexOutOfBoundsException.
     */
    public void insert(AdminJobDetails... adminJobDetails) {
       adminRepositoryJobDetails.insert(adminJobDetails[0]);
    }

    public void update(AdminJobDetails adminJobDetails){
        adminRepositoryJobDetails.update(adminJobDetails);
    }

    /**
     * Applies one edited field to savedJobDetails in place, choosing it by matching updateName
     * against the screen's field labels, then sends the whole record through updateBusinessInfo. A
     * label that matches none of the five leaves the record unchanged but still sends it. When
     * offline, nothing is changed or sent.
     */
    public void updateOneValue(String updateName,String updateValue,AdminJobDetails savedJobDetails,String token){
        if(!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }
        if(updateName.equals("عنوان العمل: ")) {
            savedJobDetails.setBusinessName(updateValue);
        }
        if(updateName.equals("عبارة الترحيب: ")) {
            savedJobDetails.setWelcomeStatement(updateValue);
        }
        if(updateName.equals("رقم التواصل العام: ")){
           savedJobDetails.setPublicNumber(updateValue);
        }
        // The value is trimmed before parsing, so " 1.5 " becomes 1.5. Text such as "abc" posts
        // the must-be-a-number message and returns before anything is sent.
        if(updateName.equals("معامل ضرب الأسعار: ")){
            try{
                double newMultiPrice=Double.parseDouble(updateValue.trim());
                savedJobDetails.setMultiPrice(newMultiPrice);
            }catch (Exception e){
                messageToastFail.postValue("معامل ضرب الاسعار يجب ان يكون رقم");
                return;
            }
        }
        if(updateName.equals("صورة أيقونة العمل: ")){
            savedJobDetails.setBusinessLogo(updateValue);
        }
        // All eight fields are resent from the record, including the category and theme ids this
        // method never edits, so each update carries the full current state.
        updateBusinessInfo(token,savedJobDetails.getBusinessName(),savedJobDetails.getCategoryId(),savedJobDetails.getPublicNumber(),savedJobDetails.getBusinessLogo(),savedJobDetails.getWelcomeStatement(),
                savedJobDetails.getMultiPrice(),savedJobDetails.getAppThemeId());
    }

    /**
     * Uploads the image with the token and passes the resulting link to the listener through
     * onDownLoadResult. On any failure the listener is not called and a message is posted instead.
     */
    public void upLoadImage(File file,String token, RepositoryResultListener<String> repositoryResultListener){
        if(!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }
        adminRepositoryJobDetails.upLoadImage(file, token, new ServiceResponse() {
            @Override
            public void ServiceResponse(ResponseMessage result) {
                // On "true" the data is itself JSON, and its "response" field goes to the caller.
                // A parse failure is logged and a generic failure toast is posted.
                if(result.getResponse().equals("true")){
                    try {
                        // Create a new JSON object from the JSON string
                        JSONObject obj = new JSONObject(result.getData().toString());
                        repositoryResultListener.onDownLoadResult(obj.getString("response"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        messageToastFail.postValue("حدث خطأ ما!,الرجاء اعادة المحاولة");
                    }
                }else if(result.getResponse().equals("false")){
                    messageToastFail.postValue(result.getMessage());
                }else {
                    messageToastFail.postValue(result.getMessage());
                }

            }
        });
    }

    /**
     * Fetches the LiveData from the repository again on every call and stores it in
     * adminJobDetails before returning it.
     */
    public LiveData<AdminJobDetails> getAll(){
        adminJobDetails=adminRepositoryJobDetails.getAll();
        return adminJobDetails;
    }

    public LiveData<AdminJobDetails> get(long id){
        return adminRepositoryJobDetails.get(id);
    }

    /**
     * Starts the repository download for this token; no result is returned through this class.
     */
    public void downloadData(String Token){
        if(!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }
        adminRepositoryJobDetails.downloadData(Token);
    }

    public void truncate() {
        adminRepositoryJobDetails.truncate();
    }

    /**
     * Sends the business fields with the token, and the repository's boolean callback picks the
     * success or failure message. Offline, only the no-connection message is posted.
     */
    public void updateBusinessInfo(String Token,String business_name,
                                   int categoryId,String publicNumber,
                                   String businessLogo,String welcomeStatement,
                                   double multiPrice,int appThemeId){
        if(haveNetworkConnection()){
            adminRepositoryJobDetails.updateBusinessInfo(Token,business_name,categoryId,publicNumber,businessLogo,welcomeStatement,multiPrice,appThemeId,result->{
                if(result) {
                    messageToastSuccess.postValue("تم التعديل بنجاح");
                }else{
                    messageToastFail.postValue("حصل خطأ ما,الرجاء المحاولة لاحقا");
                }
            });
        }else {
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
        }
    }

    /**
     * Returns true when any interface whose type name is WIFI or MOBILE reports connected; other
     * interface types are not counted. A null connectivity service or list raises a
     * NullPointerException that is caught, and the flags found so far decide the result. With a
     * null service, that result is false.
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
