/*
 * Keeps a RepositoryAuth reference supplied from outside through setRepository, plus progress and
 * message LiveData for a view to observe; the class and getDataUserAdmin are marked deprecated.
 */
package com.elnelin.sheikhssouk.ViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elnelin.sheikhssouk.Repositories.RepositoryAuth;

@Deprecated
public class MainActivityAdminViewModel extends ViewModel {
    private RepositoryAuth repositoryAuth;

    public void setRepository(RepositoryAuth user) {
        repositoryAuth = user;
    }

    public MutableLiveData<Boolean> progress = new MutableLiveData<>();
    public MutableLiveData<String> message = new MutableLiveData<>();

    @Deprecated
    public void getDataUserAdmin(String adminUserName, String adminSsap) {

    }
}
