/*
 * Sends a user's course participation to the API and reports the outcome to a RepositoryListener
 * as one string. learnSendParticipation runs the request on the io scheduler and calls back on
 * that same thread with either the server's response flag or the error's text, so the listener
 * gets one call either way. getInstance rebuilds the singleton whenever LecturiaDB returns a
 * different database, as the other repositories do.
 */
package com.elnelin.sheikhsouklearn.Repositories;

import android.content.Context;
import android.util.Log;

import com.elnelin.sheikhsouklayouts.models.ResponseHelper;
import com.elnelin.sheikhsouklearn.Models.Dao.RegistrationDao;
import com.elnelin.sheikhsouklearn.Models.Database.LecturiaDB;
import com.elnelin.sheikhsouklearn.interfaces.RepositoryListener;
import com.elnelin.sheikhsouklearn.utils.RetroInstance;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class RepositoryRegistration {
    private RegistrationDao registrationDao;
    /**
     * Nothing is added to this container, because the participation observer is subscribed
     * directly, so cancelDownload does not stop a request already in flight.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private static RepositoryRegistration Instance;
    private LecturiaDB lecturiaDB;

    private RepositoryRegistration(Context context) {
        lecturiaDB = LecturiaDB.getDatabaseInstance(context);
        registrationDao = lecturiaDB.getRegistrationDao();
    }

    //SINGLETON
    public static RepositoryRegistration getInstance(Context context) {
        // The instance is made again when LecturiaDB changed its database (another business was
        // opened), so it never keeps the DAOs of the previous business.
        if (Instance == null || Instance.lecturiaDB != LecturiaDB.getDatabaseInstance(context))
            Instance = new RepositoryRegistration(context);
        return Instance;
    }

    public void cancelDownload() {
        compositeDisposable.clear();
    }

    //API
    public void learnSendParticipation(String public_user_token, String course_id, RepositoryListener repositoryListener) {
        Log.d("SDFASFASF", course_id);
        // The callback arrives on an io thread, so the listener must move to the main thread
        // before updating views.
        RetroInstance.getClient(null).learnSendParticipation(public_user_token, course_id)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<ResponseHelper<Void>>() {
                    @Override
                    public void onSuccess(ResponseHelper<Void> response) {
                        // The flag is passed on exactly as received, whether it is "true" or not.
                        // Errors arrive through the same callback, so the listener must tell
                        // success from failure by the text alone.
                        repositoryListener.onResponse(response.getResponse());
                        Log.d("SDFASFASF", response.getResponse());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and reach the listener as their text.
                        repositoryListener.onResponse(e.toString());
                        Log.d("SDFASFASF", e.toString());

                    }
                });
    }

}
