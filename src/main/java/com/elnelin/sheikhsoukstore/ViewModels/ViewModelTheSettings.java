/*
 * Forwards settings storage and lookup to RepositoryTheSettings. Screens insert and delete
 * TheSetting rows through it and observe the full settings list as LiveData.
 */
package com.elnelin.sheikhsoukstore.ViewModels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukstore.Models.Entities.TheSetting;
import com.elnelin.sheikhsoukstore.Repositories.RepositoryTheSettings;

import java.util.List;

public class ViewModelTheSettings extends AndroidViewModel {

    private RepositoryTheSettings repositoryTheSettings;
    private LiveData<List<TheSetting>> theSettingsList;

    public ViewModelTheSettings(Application application) {
        super(application);
        repositoryTheSettings = new RepositoryTheSettings(application);
    }

    public void insert(TheSetting setting) {
        repositoryTheSettings.insert(setting);
    }

    public void delete(TheSetting setting) {
        repositoryTheSettings.delete(setting);
    }

    /**
     * Returns the repository LiveData directly, so every observer sees the repository's own list.
     */
    public LiveData<List<TheSetting>> getTheSettingsList() {
        return repositoryTheSettings.getTheSettingsList();
    }

}
