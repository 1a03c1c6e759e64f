/*
 * Inflates the contact layout and keeps references to four of its child views; nothing here binds
 * data, sets listeners or assigns gestureDetector.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elnelin.sheikhssouk.R;

public class Layout3MainContactFragment extends Fragment {

    private GestureDetector gestureDetector;
    private ScrollView contactScrollView;
    private LinearLayout contactLinearContainer;
    private RelativeLayout contactRelativeContainer;
    private TextView contactTextView;

    /**
     * The fragment manager recreates fragments through this no-argument constructor, so it must
     * stay public and empty.
     */
    public Layout3MainContactFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.layouts_fragment_3_main_contact, container, false);

        contactRelativeContainer = v.findViewById(R.id.r1);
        contactScrollView = v.findViewById(R.id.s1);
        contactLinearContainer= v.findViewById(R.id.l1);
        contactTextView = v.findViewById(R.id.t1);


        return v;
    }
}
