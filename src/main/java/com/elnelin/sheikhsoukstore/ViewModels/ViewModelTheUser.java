/*
 * Holds the user data for screens and passes every action straight to a RepositoryTheUser built
 * from the application context. Its only state of its own is the progress flag: download sets it
 * to true and sets it back to false when the repository's listener answers.
 */
package com.elnelin.sheikhsoukstore.ViewModels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elnelin.sheikhsoukstore.Models.Entities.TheUser;
import com.elnelin.sheikhsoukstore.Repositories.RepositoryTheUser;
import com.elnelin.sheikhsoukstore.Views.SignUpActivity;

import java.util.List;

public class ViewModelTheUser extends AndroidViewModel {

    /**
     * Created once in the constructor; every public method delegates to this repository.
     */
    private RepositoryTheUser repositoryTheUser;


    private LiveData<List<TheUser>> theUserList;
    /**
     * Starts as false; postValue is used so it can be updated from the listener callback as well
     * as the main thread.
     */
    public MutableLiveData<Boolean> progress = new MutableLiveData<>(false);

    public ViewModelTheUser(Application application) {
        super(application);
        repositoryTheUser = new RepositoryTheUser(application);
    }


    public void insert(TheUser theUser) {
        repositoryTheUser.insert(theUser);
    }

    public void delete(TheUser theUser) {
        repositoryTheUser.delete(theUser);
    }

    public void delete() {
        repositoryTheUser.delete();
    }

    /**
     * Raises progress before the request and lowers it in the callback, so observers see true only
     * while the download is outstanding.
     */
    public void download(String username, String password) {
        progress.postValue(true);
        repositoryTheUser.download(username, password, new RepositoryTheUser.RepositoryTheUserListener() {
            @Override
            public void onResponse(boolean isSuccess) {
                // Cleared whether or not isSuccess is true, so a failed login also ends the
                // progress state.
                progress.postValue(false);
            }
        });
    }

    public void createNewUserOnServer(TheUser newUser, SignUpActivity activity){
        repositoryTheUser.createNewUserOnServer(newUser, activity);
    }

    public void updateUserOnServer(TheUser newUser, SignUpActivity activity){
        repositoryTheUser.updateUserOnServer(newUser, activity);
    }


    /**
     * Asks the repository again on every call and overwrites the cached field with the result.
     */
    public LiveData<List<TheUser>> getTheUserList() {
        theUserList = repositoryTheUser.getTheUserList();
        return theUserList;
    }

    public void truncate() {
        repositoryTheUser.truncate();
    }

}
