/*
 * Provides, through a holder class with a private constructor and one static factory, the
 * navigation action from the second fragment back to the first; the action carries no arguments.
 */
package com.elnelin.sheikhssouk.Views.Activities;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elnelin.sheikhssouk.R;

public class SecondFragmentDirections {
    private SecondFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionSecondFragmentToFirstFragment() {
        return new ActionOnlyNavDirections(R.id.action_SecondFragment_to_FirstFragment);
    }
}
