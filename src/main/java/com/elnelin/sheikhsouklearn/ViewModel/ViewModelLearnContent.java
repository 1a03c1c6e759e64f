/*
 * Connects the learning-content screens to the content repository and checks connectivity before
 * each network call. Results come back either as LiveData returned straight from the repository
 * or, for the downloaded course tree, as JSON parsed here and posted to a public MutableLiveData
 * that the UI observes. When there is no connection, most calls post a fixed message to
 * messageToastFail instead of throwing.
 */
package com.elnelin.sheikhsouklearn.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elnelin.sheikhsouklearn.Models.Entities.CourseTree;
import com.elnelin.sheikhsouklearn.Models.Entities.TheLectures;
import com.elnelin.sheikhsouklearn.Repositories.RepositoryLearnContent;
import com.elnelin.sheikhsouklearn.interfaces.RepositoryListener;
import com.elnelin.sheikhsouklearn.utils.Common;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ViewModelLearnContent extends AndroidViewModel {
    private final RepositoryLearnContent repo;
    public MutableLiveData<String> messageToastSuccess = new MutableLiveData<>();
    public MutableLiveData<String> messageToastFail = new MutableLiveData<>();
    public MutableLiveData<List<CourseTree>> mutableLiveDataCourseTree = new MutableLiveData<>();
    public final MutableLiveData<Boolean> learnSendParticipationResponse = new MutableLiveData<>();


    public ViewModelLearnContent(@NonNull Application application) {
        super(application);
        repo = RepositoryLearnContent.getInstance(application);
    }

    /**
     * Unlike the other calls, being offline here posts no message and the request is simply
     * skipped.
     */
    public void learnGetContent(String BusinessCardId, String public_user_token, String LastSync) {
        if (Common.haveNetworkConnection(getApplication())){
            repo.learnGetContent(BusinessCardId, public_user_token, LastSync);
        }
    }

    public void cancelDownload() {
        repo.cancelDownload();
    }


    public void downloadCourseTree(String BusinessCardId){
        if (!Common.haveNetworkConnection(getApplication())){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }

        // The listener may be called off the main thread, which is why the result goes out through
        // postValue rather than setValue.
        repo.downloadCourseTree(BusinessCardId, new RepositoryListener() {
            @Override
            public void onResponse(String response) {
                    Gson g = new Gson();
                    // The anonymous TypeToken subclass keeps the generic element type at runtime,
                    // so Gson builds CourseTree objects instead of plain maps.
                    Type listType = new TypeToken<ArrayList<CourseTree>>(){}.getType();
                    List<CourseTree> courseTree = g.fromJson(response, listType);
                    mutableLiveDataCourseTree.postValue(courseTree);
            }
        });
    }

    /**
     * Returns null when offline, so a caller must check before observing; the same holds for the
     * two lookups below.
     */
    public LiveData<List<CourseTree>> getAdminLearnPathParentNull() {
        if (!Common.haveNetworkConnection(getApplication())){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return null;
        }
        return repo.getAdminLearnPathParentNull();
    }

    public LiveData<List<CourseTree>> getAdminLearnPathParentId(int id) {
        if (!Common.haveNetworkConnection(getApplication())){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return null;
        }
        return repo.getAdminLearnPathParentId(id);
    }

    public LiveData<List<TheLectures>> getLearnContentTheLecturesByCourseId(int course_id) {
        if (!Common.haveNetworkConnection(getApplication())){
            messageToastFail.postValue("لايوجد الاتصال في الانترنت");
            return null;
        }
        return repo.getLearnContentTheLecturesByCourseId(course_id);
    }
}
