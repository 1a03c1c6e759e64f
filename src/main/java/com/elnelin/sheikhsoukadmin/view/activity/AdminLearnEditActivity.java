/*
 * Hosts one editing fragment, chosen by the "FragmentNumber" extra: 1 for the course tree, 2 for
 * lectures and 3 for registrations. The "type" extra and an optional "object" extra are copied
 * into that fragment's arguments.
 */
package com.elnelin.sheikhsoukadmin.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.elnelin.sheikhsoukadmin.view.fragments.LearnCourseTreeEditFragment;
import com.elnelin.sheikhsoukadmin.view.fragments.LearnRegistrationEditFragment;
import com.elnelin.sheikhsoukadmin.view.fragments.LearnTheLecturesEditFragment;
import com.elnelin.sheikhssouk.R;

public class AdminLearnEditActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_learn_edit);
        // On recreation the fragment manager restores the fragment added earlier. Returning here
        // stops a second copy from being stacked on top of it.
        if(savedInstanceState != null)
        {
            return;
        }
        Fragment tmpFragment = null;
        // The default is -1 when the extra is missing. Any value other than 1, 2 or 3 leaves the
        // container empty.
        int fragmentNumber = getIntent().getIntExtra("FragmentNumber",-1);
        String type = getIntent().getStringExtra("type");
        // This can be null, as in add mode from AdminLearnActivity. It is put into the bundle only
        // when present, so the fragment can tell the two cases apart by its absence.
        String object = getIntent().getStringExtra("object");

        if(fragmentNumber ==1 )
        {
            tmpFragment = new LearnCourseTreeEditFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type",type);
            if(object !=null)
            {
                bundle.putString("object",object);
            }
            tmpFragment.setArguments(bundle);
            // The fragment's simple class name is its tag, so it can be found later with
            // findFragmentByTag. The transaction goes on the back stack.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentAdminLearnEdit,tmpFragment,tmpFragment.getClass().getSimpleName()).addToBackStack(null).commit();
        }
        if(fragmentNumber ==2)
        {
            tmpFragment = new LearnTheLecturesEditFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type",type);
            if(object !=null)
            {
                bundle.putString("object",object);
            }
            tmpFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentAdminLearnEdit,tmpFragment,tmpFragment.getClass().getSimpleName()).addToBackStack(null).commit();
        }
        if(fragmentNumber ==3)
        {
            tmpFragment = new LearnRegistrationEditFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type",type);
            if(object !=null)
            {
                bundle.putString("object",object);
            }
            tmpFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentAdminLearnEdit,tmpFragment,tmpFragment.getClass().getSimpleName()).addToBackStack(null).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // super first pops the fragment transaction from the back stack. finish() then closes the
        // activity, so a single back press leaves the screen instead of showing an empty
        // container.
        super.onBackPressed();
        finish();
    }
}
