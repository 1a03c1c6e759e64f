/*
 * Serves the admin news screens by passing insert, delete, update, query and truncate calls
 * straight to AdminRepositoryNews, and by wrapping remote add, edit, delete and image-upload calls
 * with result handling. Add, edit and delete report back through ResponseRepository. On success
 * they call downloadData with process "read" and latest id -1 to refresh, and post a success or
 * failure text to the two MutableLiveData fields. updateOneValue changes one field of a passed
 * AdminNews and then funnels into updateLatestNews, so that object must already hold the other
 * current values. Only updateOneValue, addLatestNews and upLoadImage check connectivity first.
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

import com.elnelin.sheikhsoukadmin.model.entity.AdminNews;
import com.elnelin.sheikhsoukadmin.repository.AdminRepositoryNews;
import com.elnelin.sheikhsoukadmin.repository.ResponseRepository;
import com.elnelin.sheikhsoukadmin.view.activity.MainActivityAdmin;
import com.elnelin.sheikhssouk.Models.ResponseMessage;
import com.elnelin.sheikhssouk.services.ServiceResponse;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class AdminViewModelNews extends AndroidViewModel {

    public MutableLiveData<String> messageToastSuccess = new MutableLiveData<>();
    public MutableLiveData<String> messageToastFail = new MutableLiveData<>();
    private AdminRepositoryNews adminRepositoryNews;
    /**
     * Holds whichever LiveData getAll or search returned last; each call replaces it, and the
     * caller gets the same object that is stored.
     */
    private LiveData<List<AdminNews>> adminNews;

    public AdminViewModelNews(@NonNull Application application) {
        super(application);
        adminRepositoryNews = new AdminRepositoryNews(application);
    }

    /**
     * insert, delete and update forward the varargs array unchanged and perform no network check.
     */
    public void insert(AdminNews... adminNews){
        adminRepositoryNews.insert(adminNews);
    }

    public void delete(AdminNews... adminNews){
        adminRepositoryNews.delete(adminNews);
    }

    public void update(AdminNews... adminNews){
        adminRepositoryNews.update(adminNews);
    }

    public LiveData<List<AdminNews>> getAll(){
        adminNews = adminRepositoryNews.getAll();
        return adminNews;
    }

    public LiveData<AdminNews> getLatestNews(int newsId){
        return adminRepositoryNews.getLatestNews(newsId);
    }

    public void truncate(){
        adminRepositoryNews.truncate();
    }

    public LiveData<List<AdminNews>> search(String title){
        adminNews = adminRepositoryNews.search(title);
        return adminNews;
    }

    /**
     * Exposes the repository's own MutableLiveData, so observers see whatever result values the
     * repository writes into it.
     */
    public MutableLiveData<Integer> getResult() {
        return adminRepositoryNews.getResult();
    }

    /**
     * The refresh calls below pass latestNewsId -1 together with process "read".
     */
    public void downloadData(String logger, int id, String process, int latestNewsId) {
        adminRepositoryNews.downloadData(logger, id, process, latestNewsId);
    }


    /**
     * title must equal one of the compared labels exactly, trailing colon and space included.
     * An unmatched value changes no field but still sends the update.
     */
    public void updateOneValue(String title, String newValue, AdminNews adminNews) {

        // The check comes before any setter, so an offline call leaves adminNews unmodified.
        if (!haveNetworkConnection()) {
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }

        // adminNews is changed in place, so the caller's object keeps the new value even if the
        // server update later fails.
        if (title.equals("image")) {
            adminNews.setImage(newValue);
        }

        if (title.equals("عنوان الخبر: ")) {
            adminNews.setTitle(newValue);
        }

        if (title.equals("المحتوى: ")) {
            adminNews.setContent(newValue);
        }


        // adminBusinessId is sent as the id and latestNewsId names the item. Title, content and
        // image are read back after the change, so the unchanged fields go out with their current
        // values.
        updateLatestNews("SheikhSoukAdmin", adminNews.getAdminBusinessId(),
                "update", adminNews.getLatestNewsId(),
                adminNews.getTitle(), adminNews.getContent(),
                adminNews.getImage());

    }

    //to edit news from server
    public void updateLatestNews(
            String logger
            , int id
            , String processType
            , int latestNewsId
            , String newsTitle
            , String newsContent
            , String imageFileAbsolutePath) {

        // There is no connectivity check here, so a direct caller that is offline still reaches
        // the repository.
        adminRepositoryNews.updateLatestNews(logger
                , id
                , processType
                , latestNewsId
                , newsTitle
                , newsContent
                , imageFileAbsolutePath
                , new ResponseRepository() {
                    @Override
                    public void onSuccessBoolean(boolean state) {
                        // setValue, unlike postValue, must run on the main thread, so this
                        // callback is expected there; the refresh uses the same id that was sent.
                        if (state) {
                            downloadData("SheikhSoukAdmin", id, "read", -1);
                            messageToastSuccess.setValue("تم التعديل بنجاح");
                        }
                        else {
                            messageToastFail.setValue("حصل خطأ ما,الرجاء المحاولة لاحقا");
                        }
                    }

                    // onSuccess has no handling; only the boolean outcome is acted on.
                    @Override
                    public void onSuccess(Object object) {

                    }
                });

    }

    public void addLatestNews(String logger
            , int id
            , String processType
            , String newsTitle
            , String newsContent
            , String imageFileAbsolutePath) {

        // When offline it returns before any repository call, so neither the callback nor a
        // success text follows.
        if (!haveNetworkConnection()){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }

        adminRepositoryNews.addLatestNews(logger
                , id
                , processType
                , newsTitle
                , newsContent
                , imageFileAbsolutePath
                , new ResponseRepository() {

                    @Override
                    public void onSuccess(Object object) {

                    }

                    @Override
                    public void onSuccessBoolean(boolean state) {
                        if (state){
                            // The refresh reads with the static MainActivityAdmin.adminBusinessId,
                            // not the id argument, so the refreshed data belongs to that id
                            // whatever was passed.
                            downloadData("SheikhSoukAdmin", MainActivityAdmin.adminBusinessId, "read", -1);
                            messageToastSuccess.postValue("تم الإضافة بنجاح");
                        }else
                            messageToastFail.postValue("حدث خطأ ما!,الرجاء اعادة المحاولة");
                    }

                });

    }

    public void deleteLatestNews(String logger, int id, String processType, int latestNewsId) {

        // There is no connectivity check, and a false outcome posts no message; only success is
        // reported.
        adminRepositoryNews.deleteLatestNews(logger, id, processType, latestNewsId,
                new ResponseRepository() {
                    @Override
                    public void onSuccess(Object result) {

                    }

                    @Override
                    public void onSuccessBoolean(boolean state) {
                        if (state) {
                            messageToastSuccess.postValue("تم الحذف بنجاح");
                            // The repository is truncated before the read request, so the news
                            // store is cleared first and the download is requested afterwards.
                            adminRepositoryNews.truncate();
                            downloadData("SheikhSoukAdmin", MainActivityAdmin.adminBusinessId, "read", -1);
                        }
                    }
        });
    }

    public void upLoadImage(File imageFile, String token, OnUploadImageRequest request) {

        if (!haveNetworkConnection()) {
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }

        // Unlike the lectures view model, the upload goes through the repository, and a "false"
        // result takes its text from the data's "error" field.
        adminRepositoryNews.upLoadImage(imageFile, token, new ServiceResponse() {
            @Override
            public void ServiceResponse(ResponseMessage result) {


                // Same contract as the lectures upload: "true" carries the link in data's
                // "response" field. Parse errors are printed and a generic error is posted.
                if (result.getResponse().equals("true")) {

                    try {
                        JSONObject responseObject = new JSONObject(result.getData().toString());
                        String links = responseObject.getString("response");

                        request.onSaveImageLink(links);

                    } catch (Exception e) {
                        e.printStackTrace();
                        messageToastFail.postValue("حدث خطأ ما!,الرجاء اعادة المحاولة");
                    }
                } else if (result.getResponse().equals("false")) {

                    // If the error JSON cannot be parsed, only the trace is printed and no message
                    // is posted.
                    try {
                        JSONObject responseObject = new JSONObject(result.getData().toString());
                        messageToastFail.postValue(responseObject.getString("error"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {

                    messageToastFail.postValue("حدث خطأ ما!,الرجاء اعادة المحاولة");
                }


            }
        });

    }

    /**
     * Works like the lectures check: only connected WIFI or MOBILE networks count, and a
     * NullPointerException during the scan leaves the result to the flags found so far.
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
            e.printStackTrace();
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

}
