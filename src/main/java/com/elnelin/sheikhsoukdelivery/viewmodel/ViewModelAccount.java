/*
 * Exposes account data to the UI by forwarding every call to one RepositoryAccount, which is built
 * from the Application in the constructor and kept for the view model's lifetime. Writes pass
 * their varargs array straight on. Reads return what the repository returns: LiveData for an id
 * lookup, or an Account returned directly for a phone-number lookup.
 */
package com.elnelin.sheikhsoukdelivery.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elnelin.sheikhsoukdelivery.model.entity.Account;
import com.elnelin.sheikhsoukdelivery.repository.RepositoryAccount;

import java.util.List;

public class ViewModelAccount extends AndroidViewModel {

    private RepositoryAccount repositoryAccount;
    private LiveData<List<Account>> accounts;

    public ViewModelAccount(@NonNull Application application) {
        super(application);
        repositoryAccount = new RepositoryAccount(application);
    }

    public void insert(Account... accounts){
        repositoryAccount.insert(accounts);
    }

    public void delete(Account... accounts){
        repositoryAccount.delete(accounts);
    }

    public void update(Account... accounts) {repositoryAccount.update(accounts);}

    public LiveData<Account> get (long id){
        return repositoryAccount.get(id);
    }

    public void downloadData( String tabName) {
        repositoryAccount.downloadData(tabName);
    }

    public Account getByPhoneNumber(String phoneNumber) {
        return repositoryAccount.getByPhoneNumber(phoneNumber);
    }

    /**
     * Hands back the repository's own MutableLiveData, so observers here see whatever value the
     * repository sets on it.
     */
    public MutableLiveData<Integer> getResult() {
        return repositoryAccount.getResult();
    }
}
