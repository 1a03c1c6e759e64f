/*
 * Holds the app-theme record for the admin UI and pushes edits of it to the server through
 * AdminRepositoryAppTheme. The constructor loads the theme LiveData, and get or getAll reload it.
 * updateOneValue checks connectivity, writes one field into the given theme object, then calls
 * updateAppVisualIdentity, whose repository callback posts to messageToastSuccess or
 * messageToastFail. upLoadImage sends a file and gives the returned link only to the caller's
 * OnUploadImageRequest. Local insert, update and truncate calls pass straight to the repository.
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

import com.elnelin.sheikhsoukadmin.model.entity.AdminAppTheme;
import com.elnelin.sheikhsoukadmin.repository.AdminRepositoryAppTheme;
import com.elnelin.sheikhsoukadmin.view.activity.MainActivityAdmin;
import com.elnelin.sheikhssouk.Models.ResponseMessage;
import com.elnelin.sheikhssouk.services.ServiceResponse;

import java.io.File;

import org.json.JSONObject;

public class AdminViewModelAppTheme extends AndroidViewModel {

    private final AdminRepositoryAppTheme adminRepositoryAppTheme;

    /**
     * Both are posted from connectivity checks and repository callbacks, so postValue is used and
     * the UI observes them for messages.
     */
    public MutableLiveData<String> messageToastSuccess = new MutableLiveData<>();
    public MutableLiveData<String> messageToastFail = new MutableLiveData<>();


    //معرفات
    private LiveData<AdminAppTheme> adminAppTheme;

    public AdminViewModelAppTheme(@NonNull Application application) {
        super(application);
        adminRepositoryAppTheme = AdminRepositoryAppTheme.getInstance(application.getApplicationContext());
        // The theme is loaded once here, and each later get or getAll call overwrites this field
        // with a fresh fetch.
        adminAppTheme = adminRepositoryAppTheme.get();
    }

    //دوال الداتا بيس
    public void insert(AdminAppTheme adminAppTheme) {
        adminRepositoryAppTheme.insert(adminAppTheme);
    }


    //دوال الأي بي أي
    public void updateOneValue(String title, String newValue, @NonNull AdminAppTheme adminAppTheme) {

        // The connectivity check comes first, so when offline the passed theme is left untouched
        // and nothing is sent.
        if (!haveNetworkConnection()) {
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }

        // Titles must match exactly, trailing colon and space included. The labels are distinct,
        // so at most one setter runs. For example, title "2" with a new link sets only the right
        // button image, and the object passed in is changed in place before it is sent.
        if (title.equals("اللون الرئيسي: "))
            adminAppTheme.setPrimaryColor(newValue);

        if (title.equals("اللون الرئيسي الغامق: "))
            adminAppTheme.setDarkPrimaryColor(newValue);

        if (title.equals("اللون الإضافي: "))
            adminAppTheme.setAssentColor(newValue);

        if (title.equals("لون النص: "))
            adminAppTheme.setTextColor(newValue);

        if (title.equals("نوع الخط: "))
            adminAppTheme.setAppFont(newValue);

        if (title.equals("1"))
            adminAppTheme.setAppBackground(newValue);

        if (title.equals("2"))
            adminAppTheme.setRightButtonImage(newValue);

        if (title.equals("3"))
            adminAppTheme.setLeftButtonImage(newValue);

        // Runs even when no title matched, resending the theme unchanged. The business id is read
        // from the static field at call time.
        updateAppVisualIdentity(MainActivityAdmin.adminBusinessId,
                (int) adminAppTheme.getId(),
                adminAppTheme.getAppThemeName(),
                adminAppTheme.getAppBackground(),
                adminAppTheme.getRightButtonImage(),
                adminAppTheme.getLeftButtonImage(),
                adminAppTheme.getPrimaryColor(),
                adminAppTheme.getDarkPrimaryColor(),
                adminAppTheme.getAssentColor(),
                adminAppTheme.getTextColor(),
                adminAppTheme.getIsRtl(),
                adminAppTheme.getAppFont());
    }

    /**
     * Connectivity is the only guard here. The upload result is never written into the local
     * theme; it goes only to request or to the failure message.
     */
    public void upLoadImage(File file, String userToken, @NonNull OnUploadImageRequest request) {

        if (!haveNetworkConnection()) {
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }

        // The link reaches request only on a "true" response, read from the "response" key of the
        // data parsed as JSON. If parsing fails, it is logged and a generic failure toast is
        // shown. "false" shows the server's own message, and any other value shows a generic
        // one.
        adminRepositoryAppTheme.upLoadImage(file, userToken, new ServiceResponse() {
            @Override
            public void ServiceResponse(ResponseMessage result) {

                if (result.getResponse().equals("true")) {
                    try {
                        // getData is turned back into text and parsed again, so any data whose
                        // toString gives JSON with a string "response" works. A missing key makes
                        // getString throw, which leads to the catch branch.
                        JSONObject resultJSONObject = new JSONObject(result.getData().toString());
                        String link = resultJSONObject.getString("response");
                        request.onSaveImageLink(link);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        messageToastFail.postValue("حدث خطأ ما!,الرجاء اعادة المحاولة");
                    }
                } else if (result.getResponse().equals("false"))
                    messageToastFail.postValue(result.getMessage());
                else
                    messageToastFail.postValue("حدث خطأ ما!,الرجاء اعادة المحاولة");
            }
        });
    }


    public void update(AdminAppTheme adminAppTheme) {
        // Only the local record changes here, and nothing is sent to the server.
        adminRepositoryAppTheme.update(adminAppTheme);
    }

    public LiveData<AdminAppTheme> getAll() {
        adminAppTheme = adminRepositoryAppTheme.get();
        return adminAppTheme;
    }

    /**
     * Does the same as getAll: it fetches the theme LiveData again and stores it in the field.
     */
    public LiveData<AdminAppTheme> get() {
        adminAppTheme = adminRepositoryAppTheme.get();
        return adminAppTheme;
    }

    public void downloadData(String userToken) {
        // Unlike the other server calls in this class, this one runs without a connectivity check.
        adminRepositoryAppTheme.downloadData(userToken);
    }

    public void truncate() {
        adminRepositoryAppTheme.truncate();
    }


    /**
     * Sends every theme field at once. It makes no connectivity check of its own, so the check in
     * updateOneValue covers only calls that go through it. The lambda maps the repository's
     * boolean to the success or failure LiveData.
     */
    public void updateAppVisualIdentity(int businessId, int id, String appThemeName, String appBackground, String rightButtonImage, String leftButtonImage, String primaryColor,
                                        String darkPrimaryColor, String assentColor, String textColor, int isRtl, String appFont) {

        adminRepositoryAppTheme.updateAppVisualIdentity(businessId, id, appThemeName, appBackground, rightButtonImage, leftButtonImage, primaryColor, darkPrimaryColor,
                assentColor, textColor, isRtl, appFont, isSuccess -> {
                    if (isSuccess) {
                        messageToastSuccess.postValue("تم التعديل بنجاح");
                    } else {
                        messageToastFail.postValue("حصل خطأ ما,الرجاء المحاولة لاحقا");
                    }
                });
    }


    //دوال مشتركة
    private boolean haveNetworkConnection() {

        // Both flags start false. Only networks named WIFI or MOBILE, compared without case, can
        // set them, and either one being connected is enough.
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm =
                (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

        try {
            for (NetworkInfo netInfo : cm.getAllNetworkInfo()) {
                if (netInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                    if (netInfo.isConnected())
                        haveConnectedWifi = true;
                }
                if (netInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                    if (netInfo.isConnected())
                        haveConnectedMobile = true;
                }
            }
        } catch (NullPointerException exception) {
            // A null ConnectivityManager or null value in the loop ends up here, and whatever
            // flags were already set decide the answer.
            exception.printStackTrace();
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

}
