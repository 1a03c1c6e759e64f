/*
 * Carries the content screen's two arguments, objString and themeId, in a map keyed by argument
 * name. fromBundle and fromSavedStateHandle build an instance from stored state and throw
 * IllegalArgumentException for a missing key or a null objString. toBundle and toSavedStateHandle
 * write the values back under the same keys. Builder either copies an existing instance or starts
 * from both values, and build hands its map to the private constructor, which copies it.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class Layout1ContentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. Every public way of building an instance puts both keys,
   * so the getters find them.
   */
  private final HashMap arguments = new HashMap();

  private Layout1ContentArgs() {
  }

  @SuppressWarnings("unchecked")
  private Layout1ContentArgs(HashMap argumentsMap) {
    // putAll copies the builder's entries, so setters called on the builder after build leave the
    // built instance unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static Layout1ContentArgs fromBundle(@NonNull Bundle bundle) {
    Layout1ContentArgs __result = new Layout1ContentArgs();
    // The Bundle uses this loader when it unparcels its stored values.
    bundle.setClassLoader(Layout1ContentArgs.class.getClassLoader());
    // objString is checked both for presence and for null, because getObjString is declared
    // non-null.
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
    // themeId has no default, so a bundle without it fails here even though an int can never be
    // null.
    if (bundle.containsKey("themeId")) {
      int themeId;
      themeId = bundle.getInt("themeId");
      __result.arguments.put("themeId", themeId);
    } else {
      throw new IllegalArgumentException("Required argument \"themeId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static Layout1ContentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    Layout1ContentArgs __result = new Layout1ContentArgs();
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
    if (savedStateHandle.contains("themeId")) {
      int themeId;
      // The stored value is unboxed to int through the generic get.
      themeId = savedStateHandle.get("themeId");
      __result.arguments.put("themeId", themeId);
    } else {
      throw new IllegalArgumentException("Required argument \"themeId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getObjString() {
    return (String) arguments.get("objString");
  }

  @SuppressWarnings("unchecked")
  public int getThemeId() {
    // Unboxing cast that relies on themeId always being in the map.
    return (int) arguments.get("themeId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written, so an empty map yields an empty Bundle.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle, writing each present key into a new SavedStateHandle.
    if (arguments.containsKey("objString")) {
      String objString = (String) arguments.get("objString");
      __result.set("objString", objString);
    }
    if (arguments.containsKey("themeId")) {
      int themeId = (int) arguments.get("themeId");
      __result.set("themeId", themeId);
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
    Layout1ContentArgs that = (Layout1ContentArgs) object;
    // Compares, in order, whether each side holds each key, then the values: objString by equals
    // and themeId by value.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the usual 31-multiplier combination. With an objString hash h and a themeId of 5, the
    // result is 31 * (31 + h) + 5 = 966 + 31h.
    result = 31 * result + (getObjString() != null ? getObjString().hashCode() : 0);
    result = 31 * result + getThemeId();
    return result;
  }

  @Override
  public String toString() {
    return "Layout1ContentArgs{"
        + "objString=" + getObjString()
        + ", themeId=" + getThemeId()
        + "}";
  }

  /**
   * Mutable builder with its own map, filled either from an existing instance or from both values.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Layout1ContentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String objString, int themeId) {
      // Enforces the non-null annotation at runtime, so a Java caller passing null fails here
      // rather than later.
      if (objString == null) {
        throw new IllegalArgumentException("Argument \"objString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objString", objString);
      this.arguments.put("themeId", themeId);
    }

    @NonNull
    public Layout1ContentArgs build() {
      Layout1ContentArgs result = new Layout1ContentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setObjString(@NonNull String objString) {
      if (objString == null) {
        throw new IllegalArgumentException("Argument \"objString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("objString", objString);
      return this;
    }

    @NonNull
    public Builder setThemeId(int themeId) {
      // No check is needed, since a primitive int cannot be null.
      this.arguments.put("themeId", themeId);
      return this;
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
  }
}
