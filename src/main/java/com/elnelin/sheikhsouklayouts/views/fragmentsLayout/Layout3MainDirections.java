/*
 * Builds the two navigation actions that leave Layout3Main. The content action carries two ints,
 * id_icon and themeId; the web-view action carries one non-null String, objString. Each action
 * keeps its values in a HashMap, turns them into a Bundle under the same keys in getArguments, and
 * names its nav-graph action in getActionId. Layout3Main creates these through the static
 * factories and passes them to NavController.navigate. Equality and hashing cover both the
 * arguments and the action id.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.elnelin.sheikhssouk.R;

import java.util.HashMap;

public class Layout3MainDirections {
  private Layout3MainDirections() {
  }

  /**
   * For example, arguments 12 and 4 yield a Bundle of {id_icon=12, themeId=4} for the content
   * action.
   */
  @NonNull
  public static ActionLayout3MainToLayout3Content actionLayout3MainToLayout3Content(int id_icon,
      int themeId) {
    return new ActionLayout3MainToLayout3Content(id_icon,themeId);
  }

  @NonNull
  public static ActionLayout3MainToLayout3WebView actionLayout3MainToLayout3WebView(
      @NonNull String objString) {
    return new ActionLayout3MainToLayout3WebView(objString);
  }

  /**
   * The constructor puts both keys, so getIdIcon and getThemeId never read a missing entry.
   */
  public static class ActionLayout3MainToLayout3Content implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLayout3MainToLayout3Content(int id_icon,int themeId) {
      this.arguments.put("id_icon", id_icon);
      this.arguments.put("themeId", themeId);
    }

    @NonNull
    public ActionLayout3MainToLayout3Content setIdIcon(int id_icon) {
      this.arguments.put("id_icon", id_icon);
      return this;
    }
    
    @NonNull
    public ActionLayout3MainToLayout3Content setThemeId(int themeId) {
      this.arguments.put("themeId", themeId);
      return this;
    }    

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("id_icon")) {
        // The int was autoboxed to Integer when it was put into the raw map; this cast unboxes it
        // again.
        int id_icon = (int) arguments.get("id_icon");
        __result.putInt("id_icon", id_icon);
      }
      if (arguments.containsKey("themeId")) {
        int themeId = (int) arguments.get("themeId");
        __result.putInt("themeId", themeId);
      }      
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_layout3Main_to_layout3Content;
    }

    @SuppressWarnings("unchecked")
    public int getIdIcon() {
      return (int) arguments.get("id_icon");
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
      ActionLayout3MainToLayout3Content that = (ActionLayout3MainToLayout3Content) object;
      if (arguments.containsKey("id_icon") != that.arguments.containsKey("id_icon")) {
        return false;
      }
      // The ints are compared by value after the presence checks; the action id is compared last.
      if (getIdIcon() != that.getIdIcon()) {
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
      // With id_icon 2 and themeId 3 the running value goes 1 → 33 → 1026, and the final result is
      // 31806 plus the action id.
      result = 31 * result + getIdIcon();
      result = 31 * result + getThemeId();      
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLayout3MainToLayout3Content(actionId=" + getActionId() + "){"
          + "idIcon=" + getIdIcon()
          + ", themeId="+getThemeId()
          + "}";
    }
  }

  public static class ActionLayout3MainToLayout3WebView implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLayout3MainToLayout3WebView(@NonNull String objString) {
      if (objString == null) {
        throw new IllegalArgumentException("Argument \"objString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objString", objString);
    }

    @NonNull
    public ActionLayout3MainToLayout3WebView setObjString(@NonNull String objString) {
      if (objString == null) {
        throw new IllegalArgumentException("Argument \"objString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objString", objString);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("objString")) {
        String objString = (String) arguments.get("objString");
        __result.putString("objString", objString);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_layout3Main_to_layout3WebView;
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
      ActionLayout3MainToLayout3WebView that = (ActionLayout3MainToLayout3WebView) object;
      if (arguments.containsKey("objString") != that.arguments.containsKey("objString")) {
        return false;
      }
      // Null-safe string comparison, although the constructor and the setter never store null.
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
      int result = 1;
      result = 31 * result + (getObjString() != null ? getObjString().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLayout3MainToLayout3WebView(actionId=" + getActionId() + "){"
          + "objString=" + getObjString()
          + "}";
    }
  }
}
