/*
 * Lets the admin UI read and edit icon records through AdminRepositoryIcon, both in local storage
 * and on the server. Reads return repository LiveData, and plain insert, delete, update and
 * truncate stay local. Server edits either change one field of a stored icon in updateOneValue
 * before sending it with updateIcon, or add or delete whole icons. Each reports its outcome
 * through messageToastSuccess and messageToastFail. Most server calls return early with a fixed
 * message when no Wi-Fi or mobile network is connected.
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

import com.elnelin.sheikhsoukadmin.model.entity.AdminIcon;
import com.elnelin.sheikhsoukadmin.repository.AdminRepositoryIcon;
import com.elnelin.sheikhssouk.Models.ResponseMessage;
import com.elnelin.sheikhssouk.services.ServiceResponse;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class AdminViewModelIcon extends AndroidViewModel {

    private final AdminRepositoryIcon adminRepositoryIcon;

    /**
     * Posted from connectivity checks and repository callbacks, so postValue is used and the UI
     * observes these for messages.
     */
    public MutableLiveData<String> messageToastSuccess = new MutableLiveData<>();
    public MutableLiveData<String> messageToastFail = new MutableLiveData<>();


    //معرفات
    private LiveData<List<AdminIcon>> adminButtons;

    public AdminViewModelIcon(@NonNull Application application) {
        super(application);
        adminRepositoryIcon = AdminRepositoryIcon.getInstance(application.getApplicationContext());
    }

    //دوال الداتا بيس
    public void insert(AdminIcon adminButton) {
        adminRepositoryIcon.insert(adminButton);
    }

    public void delete(AdminIcon adminButton) {
        adminRepositoryIcon.delete(adminButton);
    }

    public void update(AdminIcon adminButton) {
        adminRepositoryIcon.update(adminButton);
    }

    public void truncate() {
        adminRepositoryIcon.truncate();
    }


    public LiveData<List<AdminIcon>> getAll() {
        // getAll and search both store their result in adminButtons, so the field holds whichever
        // ran last. getIcon and getMainIcons return their LiveData without touching it.
        adminButtons = adminRepositoryIcon.getAll();
        return adminButtons;
    }

    public LiveData<AdminIcon> getIcon(int id) {
        return adminRepositoryIcon.getIcon(id);
    }

    public LiveData<List<AdminIcon>> getMainIcons() {
        return adminRepositoryIcon.getMainIcons();
    }

    public LiveData<List<AdminIcon>> search(String query) {
        adminButtons = adminRepositoryIcon.search(query);
        return adminButtons;
    }

    //دوال الأي بي أي
    public void downloadData(String userToken) {

        // When offline, the download is skipped and only the fixed message is posted.
        if (!haveNetworkConnection()) {
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }

        adminRepositoryIcon.downloadData(userToken);
    }


    //updateOneValues
    public void updateOneValue(String title, String newValue, int adminMainButtonId, String userToken) {

        if (!haveNetworkConnection()) {
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }

        // The icon is read directly rather than as LiveData, and the switch dereferences it, so
        // adminMainButtonId must match an icon the repository can return.
        AdminIcon adminMainButton = adminRepositoryIcon.getMainButtonObject(adminMainButtonId);

        // Titles match exactly, trailing colon and space included. The numeric titles "1", "2" and
        // "3" select the icon image link, the content media link and the background media link.
        switch (title) {
            case "عنوان الزر: ":
                adminMainButton.setIconName(newValue);
                break;
            case "المحتوى: ":
                adminMainButton.setContentText(newValue);
                break;
            case "الزر الرئيسي: ":
                try{
                    // The parent id becomes null for a null value or for text that is not an
                    // integer. For example, "12" sets 12, while "abc" throws
                    // NumberFormatException, which is caught and clears the parent.
                    if(newValue==null)
                        adminMainButton.setParentId(null);
                    else
                        adminMainButton.setParentId(Integer.parseInt(newValue));
                }catch (Exception e){
                    adminMainButton.setParentId(null);
                }
                break;
            case "1":
                adminMainButton.setIconImageLink(newValue);
                break;
            case "2":
                adminMainButton.setContentMediaLink(newValue);
                break;
            case "3":
                adminMainButton.setIconBackgroundMediaLink(newValue);
                break;
            case "إزاحة العنصر عن الأعلى: ":
                // Margin values are stored as the raw strings given, with no number check here.
                adminMainButton.setCardViewParentMarginTop(newValue);
                break;
            case "إزاحة النص عن البدء: ":
                adminMainButton.setTextMarginStart(newValue);
                break;
            case "إزاحة الصورة عن البدء: ":
                adminMainButton.setImageMarginStart(newValue);
                break;
            // An unknown title returns here, so the icon is left unchanged and nothing is sent to
            // the server.
            default:
                return;
        }

        updateIcon(userToken, adminMainButton);
    }


    /**
     * Makes no connectivity check of its own, and updateOneValue checks before reaching it. The
     * repository's boolean picks the success or failure message.
     */
    public void updateIcon(String userToken, AdminIcon adminIcon) {
        adminRepositoryIcon.updateIcon(userToken, adminIcon, isSuccess -> {
            if (isSuccess) {
                messageToastSuccess.postValue("تم التعديل بنجاح");
            } else
                messageToastFail.postValue("حصل خطأ ما,الرجاء المحاولة لاحقا");
        });
    }


    public void addIcon(String userToken, AdminIcon adminMainButton) {

        if (!haveNetworkConnection()) {
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }

        // The whole object given is sent to the server. The callback only posts a message and
        // changes no local data itself.
        adminRepositoryIcon.addIcon(userToken, adminMainButton, isSuccess -> {
            if (isSuccess)
                messageToastSuccess.postValue("تم الإضافة بنجاح");
            else
                messageToastFail.postValue("حدث خطأ ما!,الرجاء اعادة المحاولة");
        });
    }


    public void deleteIcon(String userToken, int id) {

        if (!haveNetworkConnection()) {
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }

        // The icon is named by id alone. On either outcome this callback just posts a message.
        adminRepositoryIcon.deleteIcon(userToken, id, isSuccess -> {
            if (isSuccess) {
                messageToastSuccess.postValue("تم الحذف بنجاح");
            } else {
                messageToastFail.postValue("فشل الحذف");
            }
        });
    }


    public void upLoadImage(File file, String userToken, @NonNull OnUploadImageRequest request) {

        // This is the only guard before the upload. The link goes to request, and this class
        // stores nothing from it.
        if (!haveNetworkConnection()) {
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }


        adminRepositoryIcon.upLoadImage(file, userToken, new ServiceResponse() {
            @Override
            public void ServiceResponse(ResponseMessage result) {

                // The image link reaches request only on "true", from the "response" key of the
                // data parsed as JSON. A parse failure is logged and a generic error is shown.
                // "false" shows the server message, and anything else shows a generic error.
                if (result.getResponse().equals("true")) {
                    try {
                        // The payload is turned back into text and parsed, so getString throws
                        // when the "response" key is missing, which leads to the catch.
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


    //دوال مشتركة
    private boolean haveNetworkConnection() {

        // Both flags start false. A network counts only when its type name is WIFI or MOBILE,
        // compared without case, and it reports connected.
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
            // A null service or null entry ends the loop here, and the flags set before it still
            // decide the result.
            exception.printStackTrace();
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

}
