/*
 * Carries a single navigation argument, businessData, a non-null string, in a map keyed by
 * argument name. fromBundle and fromSavedStateHandle read it from stored state and throw
 * IllegalArgumentException when it is missing or null. toBundle and toSavedStateHandle write it
 * back under the same key. Builder starts from an existing instance or from a value, and build
 * copies its map into a new instance, so later builder changes do not reach that instance.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class Layout1MainArgs implements NavArgs {
  /**
   * Every public way of building an instance puts businessData, so getBusinessData finds it.
   */
  private final HashMap arguments = new HashMap();

  private Layout1MainArgs() {
  }

  @SuppressWarnings("unchecked")
  private Layout1MainArgs(HashMap argumentsMap) {
    // Copies the builder's entries rather than sharing its map.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static Layout1MainArgs fromBundle(@NonNull Bundle bundle) {
    Layout1MainArgs __result = new Layout1MainArgs();
    // The Bundle uses this loader when it unparcels its stored values.
    bundle.setClassLoader(Layout1MainArgs.class.getClassLoader());
    if (bundle.containsKey("businessData")) {
      String businessData;
      businessData = bundle.getString("businessData");
      // A key that is present but null is rejected, because the getter is declared non-null.
      if (businessData == null) {
        throw new IllegalArgumentException("Argument \"businessData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("businessData", businessData);
    } else {
      throw new IllegalArgumentException("Required argument \"businessData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static Layout1MainArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    Layout1MainArgs __result = new Layout1MainArgs();
    if (savedStateHandle.contains("businessData")) {
      String businessData;
      // The generic get returns the stored object, which is assigned as a String.
      businessData = savedStateHandle.get("businessData");
      if (businessData == null) {
        throw new IllegalArgumentException("Argument \"businessData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("businessData", businessData);
    } else {
      throw new IllegalArgumentException("Required argument \"businessData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getBusinessData() {
    return (String) arguments.get("businessData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An absent key writes nothing, so the Bundle stays empty.
    if (arguments.containsKey("businessData")) {
      String businessData = (String) arguments.get("businessData");
      __result.putString("businessData", businessData);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("businessData")) {
      String businessData = (String) arguments.get("businessData");
      __result.set("businessData", businessData);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    Layout1MainArgs that = (Layout1MainArgs) object;
    // Compares key presence first, then the strings with equals.
    if (arguments.containsKey("businessData") != that.arguments.containsKey("businessData")) {
      return false;
    }
    if (getBusinessData() != null ? !getBusinessData().equals(that.getBusinessData()) : that.getBusinessData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a businessData hash h the result is 31 + h; an absent value gives 31.
    result = 31 * result + (getBusinessData() != null ? getBusinessData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Layout1MainArgs{"
        + "businessData=" + getBusinessData()
        + "}";
  }

  /**
   * Mutable builder with its own map, copied into each instance that build returns.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Layout1MainArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String businessData) {
      if (businessData == null) {
        throw new IllegalArgumentException("Argument \"businessData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("businessData", businessData);
    }

    @NonNull
    public Layout1MainArgs build() {
      Layout1MainArgs result = new Layout1MainArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBusinessData(@NonNull String businessData) {
      // Enforces the non-null annotation at runtime, so a null from a Java caller fails here.
      if (businessData == null) {
        throw new IllegalArgumentException("Argument \"businessData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("businessData", businessData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBusinessData() {
      return (String) arguments.get("businessData");
    }
  }
}
