/*
 * Builds the navigation action that goes from the sub-icons screen to the content screen and
 * carries two values: a string and a theme id. The static factory creates an
 * ActionLayout1SubIconsToLayout1Content, which keeps both values in one map; its setters overwrite
 * them and return the same object so calls can be chained. When navigation runs, getArguments
 * copies the map into a Bundle under the keys "objString" and "themeId", and getActionId names the
 * action resource. equals, hashCode and toString are all computed from those two values plus the
 * action id.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.elnelin.sheikhssouk.R;

import java.util.HashMap;

public class Layout1SubIconsDirections {
  /**
   * The constructor is private and nothing calls it, so the class only holds the static factory.
   */
  private Layout1SubIconsDirections() {
  }

  @NonNull
  public static ActionLayout1SubIconsToLayout1Content actionLayout1SubIconsToLayout1Content(
      @NonNull String objString, int themeId) {
    return new ActionLayout1SubIconsToLayout1Content(objString, themeId);
  }

  public static class ActionLayout1SubIconsToLayout1Content implements NavDirections {
    /**
     * Raw map keyed by argument name. The constructor and setters write it, and the getters and
     * getArguments read it, so the key strings must match exactly in every one of them.
     */
    private final HashMap arguments = new HashMap();

    private ActionLayout1SubIconsToLayout1Content(@NonNull String objString, int themeId) {
      // Checked at run time because the annotation alone does not stop a caller passing null; this
      // keeps the non-null promise of getObjString.
      if (objString == null) {
        throw new IllegalArgumentException("Argument \"objString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objString", objString);
      this.arguments.put("themeId", themeId);
    }

    @NonNull
    public ActionLayout1SubIconsToLayout1Content setObjString(@NonNull String objString) {
      if (objString == null) {
        throw new IllegalArgumentException("Argument \"objString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objString", objString);
      return this;
    }

    @NonNull
    public ActionLayout1SubIconsToLayout1Content setThemeId(int themeId) {
      this.arguments.put("themeId", themeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A key is copied only when it is present. The constructor always puts both keys, so every
      // action created through the factory yields a Bundle with both.
      if (arguments.containsKey("objString")) {
        String objString = (String) arguments.get("objString");
        __result.putString("objString", objString);
      }
      if (arguments.containsKey("themeId")) {
        int themeId = (int) arguments.get("themeId");
        __result.putInt("themeId", themeId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_layout1SubIcons_to_layout1Content;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getObjString() {
      return (String) arguments.get("objString");
    }

    @SuppressWarnings("unchecked")
    public int getThemeId() {
      return (int) arguments.get("themeId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLayout1SubIconsToLayout1Content that = (ActionLayout1SubIconsToLayout1Content) object;
      if (arguments.containsKey("objString") != that.arguments.containsKey("objString")) {
        return false;
      }
      if (getObjString() != null ? !getObjString().equals(that.getObjString()) : that.getObjString() != null) {
        return false;
      }
      if (arguments.containsKey("themeId") != that.arguments.containsKey("themeId")) {
        return false;
      }
      if (getThemeId() != that.getThemeId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: objString "a" (hash 97) and themeId 2 give 31 × (31 × (31 + 97) + 2) = 123070,
      // and the action id is then added to that.
      result = 31 * result + (getObjString() != null ? getObjString().hashCode() : 0);
      result = 31 * result + getThemeId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLayout1SubIconsToLayout1Content(actionId=" + getActionId() + "){"
          + "objString=" + getObjString()
          + ", themeId=" + getThemeId()
          + "}";
    }
  }
}
