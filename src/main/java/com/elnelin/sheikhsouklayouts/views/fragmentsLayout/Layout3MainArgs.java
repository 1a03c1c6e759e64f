/*
 * Type-safe holder for one required String navigation argument, "businessData". fromBundle and
 * fromSavedStateHandle check that the key is present and non-null, and throw
 * IllegalArgumentException otherwise, because there is no default value. toBundle and
 * toSavedStateHandle write the value back under the same key. Builder creates a new instance from
 * a string or from a copy of an existing instance's map. Two instances are equal when their
 * businessData strings are equal.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class Layout3MainArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the only key that any method here writes is "businessData".
   */
  private final HashMap arguments = new HashMap();

  private Layout3MainArgs() {
  }

  private Layout3MainArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static Layout3MainArgs fromBundle(@NonNull Bundle bundle) {
    Layout3MainArgs __result = new Layout3MainArgs();
    // Sets this class's loader on the bundle so that any parcelled values in it can be
    // unmarshalled with the app's classes.
    bundle.setClassLoader(Layout3MainArgs.class.getClassLoader());
    // A missing key and a null value are both rejected, so a built instance always carries a
    // non-null string.
    if (bundle.containsKey("businessData")) {
      String businessData;
      businessData = bundle.getString("businessData");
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
  public static Layout3MainArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    Layout3MainArgs __result = new Layout3MainArgs();
    if (savedStateHandle.contains("businessData")) {
      String businessData;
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
    // Guarded by containsKey so that a map without the key yields an empty Bundle rather than a
    // null entry.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    Layout3MainArgs that = (Layout3MainArgs) object;
    // Presence is compared first, then the value with a null-safe equals, so a missing key and a
    // null value are not mixed up.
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
    // One field: the result is 31 + hash of the string, or 31 when it is null.
    result = 31 * result + (getBusinessData() != null ? getBusinessData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Layout3MainArgs{"
        + "businessData=" + getBusinessData()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so later setter calls on the builder leave the original
     * unchanged.
     */
    public Builder(Layout3MainArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String businessData) {
      if (businessData == null) {
        throw new IllegalArgumentException("Argument \"businessData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("businessData", businessData);
    }

    @NonNull
    public Layout3MainArgs build() {
      Layout3MainArgs result = new Layout3MainArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBusinessData(@NonNull String businessData) {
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
