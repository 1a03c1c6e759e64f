/*
 * Holds the one required string argument, "objString", for a navigation destination, keyed by name
 * in a raw HashMap. Instances come from a Bundle or a SavedStateHandle, and both reject a missing
 * or null value, or from the nested Builder. They convert back to either form. Equality, hash and
 * text form depend only on that string, so two instances holding equal strings are
 * interchangeable.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class Layout3WebViewArgs implements NavArgs {
  /**
   * The only key ever stored is "objString", and every path that stores it checks for null first.
   * So getObjString returns non-null on any instance the factories or Builder produce.
   */
  private final HashMap arguments = new HashMap();

  private Layout3WebViewArgs() {
  }

  @SuppressWarnings("unchecked")
  private Layout3WebViewArgs(HashMap argumentsMap) {
    // Copies the Builder's entries rather than sharing its map, so later setObjString calls on the
    // Builder leave already built instances unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static Layout3WebViewArgs fromBundle(@NonNull Bundle bundle) {
    Layout3WebViewArgs __result = new Layout3WebViewArgs();
    // The bundle's class loader is set before any read, so values are unparcelled with this
    // class's loader.
    bundle.setClassLoader(Layout3WebViewArgs.class.getClassLoader());
    // There is no default value, so a missing key fails. A key that is present but holds null
    // fails with a separate IllegalArgumentException message.
    if (bundle.containsKey("objString")) {
      String objString;
      objString = bundle.getString("objString");
      if (objString == null) {
        throw new IllegalArgumentException("Argument \"objString\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("objString", objString);
    } else {
      throw new IllegalArgumentException("Required argument \"objString\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static Layout3WebViewArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    Layout3WebViewArgs __result = new Layout3WebViewArgs();
    // Same checks and failures as fromBundle, but the value is read from the handle; no class
    // loader step is involved here.
    if (savedStateHandle.contains("objString")) {
      String objString;
      objString = savedStateHandle.get("objString");
      if (objString == null) {
        throw new IllegalArgumentException("Argument \"objString\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("objString", objString);
    } else {
      throw new IllegalArgumentException("Required argument \"objString\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getObjString() {
    return (String) arguments.get("objString");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only if present. Every instance from the factories or Builder has it, so
    // the resulting bundle always carries "objString".
    if (arguments.containsKey("objString")) {
      String objString = (String) arguments.get("objString");
      __result.putString("objString", objString);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("objString")) {
      String objString = (String) arguments.get("objString");
      __result.set("objString", objString);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    Layout3WebViewArgs that = (Layout3WebViewArgs) object;
    // Key presence is compared before the values, so an instance without the key never equals one
    // that holds it.
    if (arguments.containsKey("objString") != that.arguments.containsKey("objString")) {
      return false;
    }
    if (getObjString() != null ? !getObjString().equals(that.getObjString()) : that.getObjString() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with objString "abc" the result is 31 + "abc".hashCode(); a null string contributes
    // 0, giving 31.
    result = 31 * result + (getObjString() != null ? getObjString().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Layout3WebViewArgs{"
        + "objString=" + getObjString()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Layout3WebViewArgs original) {
      // Copies the original's entries into the Builder's own map, so edits to the Builder don't
      // touch the original instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String objString) {
      // The @NonNull annotation is not enforced at runtime, so null is rejected explicitly here
      // and in setObjString.
      if (objString == null) {
        throw new IllegalArgumentException("Argument \"objString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objString", objString);
    }

    @NonNull
    public Layout3WebViewArgs build() {
      Layout3WebViewArgs result = new Layout3WebViewArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setObjString(@NonNull String objString) {
      if (objString == null) {
        throw new IllegalArgumentException("Argument \"objString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objString", objString);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getObjString() {
      return (String) arguments.get("objString");
    }
  }
}
