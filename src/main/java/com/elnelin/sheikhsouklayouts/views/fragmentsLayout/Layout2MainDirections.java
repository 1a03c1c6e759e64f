/*
 * Builds the navigation action from the main screen to the content screen and carries its three
 * arguments. The static factory takes the item JSON, theme id and business id, and the action
 * object keeps them in a map keyed by argument name. getArguments turns that map into the Bundle
 * the navigation controller hands to the destination, and getActionId names the navigation action
 * being performed.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.elnelin.sheikhssouk.R;

import java.util.HashMap;

public class Layout2MainDirections {
  private Layout2MainDirections() {
  }

  /**
   * Entry point used by the main screen when an item that isn't a shopping entry is tapped.
   */
  @NonNull
  public static ActionLayout2MainToLayout2Content actionLayout2MainToLayout2Content(
      @NonNull String businessData, int themeId, @NonNull String idBusiness) {
    return new ActionLayout2MainToLayout2Content(businessData, themeId, idBusiness);
  }

  public static class ActionLayout2MainToLayout2Content implements NavDirections {
    /**
     * Raw map from argument name to value; the Bundle keys in getArguments use these same names.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Null strings are rejected with IllegalArgumentException even though the parameters are
     * annotated non-null, because the annotation alone does not stop a null at runtime.
     */
    @SuppressWarnings("unchecked")
    private ActionLayout2MainToLayout2Content(@NonNull String businessData, int themeId,
        @NonNull String idBusiness) {
      if (businessData == null) {
        throw new IllegalArgumentException("Argument \"businessData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("businessData", businessData);
      // The int is boxed into the map and unboxed again by getThemeId and getArguments.
      this.arguments.put("themeId", themeId);
      if (idBusiness == null) {
        throw new IllegalArgumentException("Argument \"idBusiness\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idBusiness", idBusiness);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLayout2MainToLayout2Content setBusinessData(@NonNull String businessData) {
      if (businessData == null) {
        throw new IllegalArgumentException("Argument \"businessData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("businessData", businessData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLayout2MainToLayout2Content setThemeId(int themeId) {
      this.arguments.put("themeId", themeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLayout2MainToLayout2Content setIdBusiness(@NonNull String idBusiness) {
      if (idBusiness == null) {
        throw new IllegalArgumentException("Argument \"idBusiness\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idBusiness", idBusiness);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, and only keys present in the map are written; the
      // constructor fills all three, so each one appears with its own type (String, int, String).
      Bundle __result = new Bundle();
      if (arguments.containsKey("businessData")) {
        String businessData = (String) arguments.get("businessData");
        __result.putString("businessData", businessData);
      }
      if (arguments.containsKey("themeId")) {
        int themeId = (int) arguments.get("themeId");
        __result.putInt("themeId", themeId);
      }
      if (arguments.containsKey("idBusiness")) {
        String idBusiness = (String) arguments.get("idBusiness");
        __result.putString("idBusiness", idBusiness);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBusinessData() {
      return (String) arguments.get("businessData");
    }

    @SuppressWarnings("unchecked")
    public int getThemeId() {
      // Unboxing is sound here because the constructor always stores a themeId.
      return (int) arguments.get("themeId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIdBusiness() {
      return (String) arguments.get("idBusiness");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLayout2MainToLayout2Content that = (ActionLayout2MainToLayout2Content) object;
      if (arguments.containsKey("businessData") != that.arguments.containsKey("businessData")) {
        return false;
      }
      if (getBusinessData() != null ? !getBusinessData().equals(that.getBusinessData()) : that.getBusinessData() != null) {
        return false;
      }
      if (arguments.containsKey("themeId") != that.arguments.containsKey("themeId")) {
        return false;
      }
      if (getThemeId() != that.getThemeId()) {
        return false;
      }
      if (arguments.containsKey("idBusiness") != that.arguments.containsKey("idBusiness")) {
        return false;
      }
      if (getIdBusiness() != null ? !getIdBusiness().equals(that.getIdBusiness()) : that.getIdBusiness() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the same fields as equals with the usual 31 multiplier, so equal actions get
      // equal hash codes.
      int result = 1;
      result = 31 * result + (getBusinessData() != null ? getBusinessData().hashCode() : 0);
      result = 31 * result + getThemeId();
      result = 31 * result + (getIdBusiness() != null ? getIdBusiness().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLayout2MainToLayout2Content(actionId=" + getActionId() + "){"
          + "businessData=" + getBusinessData()
          + ", themeId=" + getThemeId()
          + ", idBusiness=" + getIdBusiness()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_layout2Main_to_layout2Content;
    }
  }
}
