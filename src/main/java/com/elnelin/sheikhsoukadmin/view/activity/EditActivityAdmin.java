/*
 * Hosts an icon or news fragment, chosen by the "FragmentNumber" extra (1 or 2). The "id" extra
 * decides between an add form, when id is absent, and a view of the existing item with that id.
 */
package com.elnelin.sheikhsoukadmin.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.elnelin.sheikhsoukadmin.view.fragments.AddIconFragment;
import com.elnelin.sheikhsoukadmin.view.fragments.AddNewsFragment;
import com.elnelin.sheikhsoukadmin.view.fragments.FragmentIconShow;
import com.elnelin.sheikhsoukadmin.view.fragments.OneNewsFragment;
import com.elnelin.sheikhssouk.R;

public class EditActivityAdmin extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_activity_edit_admin);
        // A restored instance already has its fragment back from the fragment manager, so none is
        // added again.
        if(savedInstanceState != null)
        {
            return;
        }
        Fragment tmpFragment = null;
        int fragmentNumber = getIntent().getIntExtra("FragmentNumber",-1);


        if(fragmentNumber ==1 )
        {
            int id = getIntent().getIntExtra("id",-1);
            // Example: MainActivityAdmin's add-icon button sends FragmentNumber 1 with no id. The
            // id then defaults to -1, which selects AddIconFragment.
            if(id==-1)
                tmpFragment = new AddIconFragment();
            else
                tmpFragment = new FragmentIconShow(id);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_frame,tmpFragment,tmpFragment.getClass().getSimpleName()).addToBackStack(null).commit();
        }
        else  if(fragmentNumber ==2)
        {
            int id = getIntent().getIntExtra("id",-1);
            if(id==-1)
                tmpFragment = new AddNewsFragment();
            else
                tmpFragment = new OneNewsFragment(id);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_frame,tmpFragment,tmpFragment.getClass().getSimpleName()).addToBackStack(null).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // finish() is called whatever the back stack holds, so one back press closes the screen.
        finish();
        super.onBackPressed();

    }
}
