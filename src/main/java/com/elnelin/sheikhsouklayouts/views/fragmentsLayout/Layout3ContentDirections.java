/*
 * Builds the navigation action from the third layout's content screen to its web view screen. Its
 * one argument, a non-null String named objString, is checked when set and copied into a new
 * Bundle by getArguments, while getActionId names the navigation action being performed.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.elnelin.sheikhssouk.R;

import java.util.HashMap;

public class Layout3ContentDirections {
  private Layout3ContentDirections() {
  }

  @NonNull
  public static ActionLayout3ContentToLayout3WebView actionLayout3ContentToLayout3WebView(
      @NonNull String objString) {
    return new ActionLayout3ContentToLayout3WebView(objString);
  }

  public static class ActionLayout3ContentToLayout3WebView implements NavDirections {
    /**
     * Holds just the "objString" entry, always set by the constructor.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLayout3ContentToLayout3WebView(@NonNull String objString) {
      if (objString == null) {
        throw new IllegalArgumentException("Argument \"objString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objString", objString);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLayout3ContentToLayout3WebView setObjString(@NonNull String objString) {
      if (objString == null) {
        throw new IllegalArgumentException("Argument \"objString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objString", objString);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle each call, with objString written as a String under the same key.
      Bundle __result = new Bundle();
      if (arguments.containsKey("objString")) {
        String objString = (String) arguments.get("objString");
        __result.putString("objString", objString);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getObjString() {
      return (String) arguments.get("objString");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLayout3ContentToLayout3WebView that = (ActionLayout3ContentToLayout3WebView) object;
      if (arguments.containsKey("objString") != that.arguments.containsKey("objString")) {
        return false;
      }
      if (getObjString() != null ? !getObjString().equals(that.getObjString()) : that.getObjString() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the argument and the action id, the same fields equals compares.
      int result = 1;
      result = 31 * result + (getObjString() != null ? getObjString().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLayout3ContentToLayout3WebView(actionId=" + getActionId() + "){"
          + "objString=" + getObjString()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_layout3Content_to_layout3WebView;
    }
  }
}
