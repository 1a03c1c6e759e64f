/*
 * Sends a request to join a course and turns the repository's text reply into UI signals. The UI
 * observes learnSendParticipationResponse for the outcome and the two message fields for toast
 * text. All three are written with postValue from the repository callback.
 */
package com.elnelin.sheikhsouklearn.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elnelin.sheikhsouklearn.Repositories.RepositoryRegistration;
import com.elnelin.sheikhsouklearn.interfaces.RepositoryListener;
import com.elnelin.sheikhsouklearn.utils.Common;

public class ViewModelRegistration extends AndroidViewModel {
    private final RepositoryRegistration repo;
    public MutableLiveData<String> messageToastSuccess = new MutableLiveData<>();
    public MutableLiveData<String> messageToastFail = new MutableLiveData<>();
    public final MutableLiveData<Boolean> learnSendParticipationResponse = new MutableLiveData<>();

    public ViewModelRegistration(@NonNull Application application) {
        super(application);
        repo = RepositoryRegistration.getInstance(application);
    }

    public void cancelDownload() {
        repo.cancelDownload();
    }

    /**
     * When offline, only the failure message is posted and learnSendParticipationResponse is left
     * unchanged.
     */
    public void learnSendParticipation(String public_user_token, String course_id) {
        if (!Common.haveNetworkConnection(getApplication())) {
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }

        repo.learnSendParticipation(public_user_token, course_id, new RepositoryListener() {
            @Override
            public void onResponse(String response) {
                // A null reply posts nothing at all, so observers see no outcome for that request.
                if (response != null) {
                    // Only the exact, case-sensitive string true counts as success; any other
                    // text, such as True or an error body, posts false together with the failure
                    // message.
                    if (response.equals("true")) {
                        learnSendParticipationResponse.postValue(true);
                        messageToastSuccess.postValue("تم الإضافة بنجاح");
                    } else {
                        learnSendParticipationResponse.postValue(false);
                        messageToastFail.postValue("حدث خطأ ما!,الرجاء اعادة المحاولة");
                    }
                }
            }
        });
    }
}
