package com.elnelin.sheikhsoukdelivery.view.activity;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elnelin.sheikhsoukdelivery.model.entity.Account;
import com.elnelin.sheikhsoukdelivery.view.fragment.FragmentMainPage;
import com.elnelin.sheikhsoukdelivery.view.fragment.FragmentSignUp;
import com.elnelin.sheikhsoukdelivery.viewmodel.ViewModelAccount;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.lang.ref.WeakReference;

/**
 * The courier's app: shows FragmentSignUp until a courier has signed up, then FragmentMainPage
 * (settings, available, in-progress and finished orders).
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The signed-up courier's account id, read by FragmentSettings. It is kept in Paper under
     * "DeliveryAccountId"; 0 means no courier has signed up yet.
     */
    public static long accountId;
    private ViewModelAccount viewModelAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delivery_activity_main);
        Paper.init(this);
        viewModelAccount = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(ViewModelAccount.class);
        accountId = Paper.book().read("DeliveryAccountId", 0L);
        if (savedInstanceState == null) {
            if (accountId == 0) {
                showFragment(new FragmentSignUp());
            } else {
                showFragment(new FragmentMainPage());
            }
        }
    }

    /**
     * Called by FragmentSignUp once the account is saved. The saved row's id is looked up by its
     * phone number (off the main thread), kept, and the main page is shown.
     */
    public void signedIn(Account account) {
        new TaskSignedIn(this, viewModelAccount).execute(account.getPhoneNumber());
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    private static class TaskSignedIn extends AsyncTask<String, Void, Account> {

        private WeakReference<MainActivity> activity;
        private ViewModelAccount viewModelAccount;

        public TaskSignedIn(MainActivity activity, ViewModelAccount viewModelAccount) {
            this.activity = new WeakReference<>(activity);
            this.viewModelAccount = viewModelAccount;
        }

        @Override
        protected Account doInBackground(String... phoneNumber) {
            return viewModelAccount.getByPhoneNumber(phoneNumber[0]);
        }

        @Override
        protected void onPostExecute(Account account) {
            super.onPostExecute(account);
            MainActivity mainActivity = activity.get();
            if (account == null || mainActivity == null || mainActivity.isFinishing()) {
                return;
            }
            accountId = account.getId();
            Paper.book().write("DeliveryAccountId", accountId);
            mainActivity.showFragment(new FragmentMainPage());
        }
    }
}
