/*
 * Forwards client inserts, deletes, updates, downloads and queries to a RepositoryClient built
 * from the Application in the constructor, adding no logic of its own.
 */
package com.elnelin.sheikhsoukdelivery.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elnelin.sheikhsoukdelivery.model.entity.Client;
import com.elnelin.sheikhsoukdelivery.repository.RepositoryClient;

import java.util.List;

public class ViewModelClient extends AndroidViewModel {

    private RepositoryClient repositoryClient;
    private LiveData<List<Client>> clients;

    public ViewModelClient(@NonNull Application application) {
        super(application);
        repositoryClient = new RepositoryClient(application);
    }

    public void insert(Client... clients){
        repositoryClient.insert(clients);
    }

    public void delete(Client... clients){
        repositoryClient.delete(clients);
    }

    public void update(Client... clients) {repositoryClient.update(clients);}

    public LiveData<List<Client>> getAll (){
       // Stores the repository's LiveData in the clients field before returning it, so the field
       // holds the list from the most recent call.
       return clients = repositoryClient.getAll();
    }

    public void downloadData( String tabName) {
        repositoryClient.downloadData(tabName);
    }

    /**
     * Reads the result through a static method on the RepositoryClient class, not through the
     * instance held in the field.
     */
    public MutableLiveData<Integer> getResult() {
        return RepositoryClient.getResult();
    }
}
