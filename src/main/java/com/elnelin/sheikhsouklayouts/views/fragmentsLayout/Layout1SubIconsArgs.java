/*
 * Holds and validates the three arguments of the sub-icons screen: "id_icon" (int), "themeId"
 * (int) and "idBusiness" (non-null String). fromBundle and fromSavedStateHandle require all three
 * keys and a non-null idBusiness, and otherwise throw IllegalArgumentException. toBundle and
 * toSavedStateHandle write the values back under the same keys. The Builder starts from an
 * existing instance or from the three values, and build copies its map into a new instance.
 * Layout1SubIcons.onViewCreated reads its icon and theme ids through fromBundle.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class Layout1SubIconsArgs implements NavArgs {
  /**
   * Every way of creating an instance puts all three keys, so the getters never unbox a missing
   * entry.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Creates an empty instance that fromBundle and fromSavedStateHandle then fill key by key.
   */
  private Layout1SubIconsArgs() {
  }

  @SuppressWarnings("unchecked")
  private Layout1SubIconsArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later builder setters do not change an instance that was
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static Layout1SubIconsArgs fromBundle(@NonNull Bundle bundle) {
      Layout1SubIconsArgs __result = new Layout1SubIconsArgs();
      // Sets the class loader the Bundle uses when unparcelling its values, before any key is
      // read.
      bundle.setClassLoader(Layout1SubIconsArgs.class.getClassLoader());
      // A missing key throws at once, so a partial instance is never returned. For example, a
      // Bundle without "id_icon" fails before "themeId" is checked.
      if (bundle.containsKey("id_icon")) {
          int idIcon = bundle.getInt("id_icon");
          __result.arguments.put("id_icon", idIcon);
      } else {
          throw new IllegalArgumentException("Required argument \"id_icon\" is missing and does not have an android:defaultValue");
      }
      if (bundle.containsKey("themeId")) {
          int themeId = bundle.getInt("themeId");
          __result.arguments.put("themeId", themeId);
      } else {
          throw new IllegalArgumentException("Required argument \"themeId\" is missing and does not have an android:defaultValue");
      }
      if (bundle.containsKey("idBusiness")) {
          String idBusiness = bundle.getString("idBusiness");
          // A key that is present but null is rejected separately from a key that is absent,
          // because idBusiness must be non-null.
          if (idBusiness == null) {
              throw new IllegalArgumentException("Argument \"idBusiness\" is marked as non-null but was passed a null value.");
          }
          __result.arguments.put("idBusiness", idBusiness);
      } else {
          throw new IllegalArgumentException("Required argument \"idBusiness\" is missing and does not have an android:defaultValue");
      }
      return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static Layout1SubIconsArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
      Layout1SubIconsArgs __result = new Layout1SubIconsArgs();
      if (savedStateHandle.contains("id_icon")) {
          // The stored value is unboxed to int, so it must have been saved as an Integer under
          // this key.
          int idIcon = savedStateHandle.get("id_icon");
          __result.arguments.put("id_icon", idIcon);
      } else {
          throw new IllegalArgumentException("Required argument \"id_icon\" is missing and does not have an android:defaultValue");
      }
      if (savedStateHandle.contains("themeId")) {
          int themeId = savedStateHandle.get("themeId");
          __result.arguments.put("themeId", themeId);
      } else {
          throw new IllegalArgumentException("Required argument \"themeId\" is missing and does not have an android:defaultValue");
      }
      if (savedStateHandle.contains("idBusiness")) {
          String idBusiness = savedStateHandle.get("idBusiness");
          if (idBusiness == null) {
              throw new IllegalArgumentException("Argument \"idBusiness\" is marked as non-null but was passed a null value.");
          }
          __result.arguments.put("idBusiness", idBusiness);
      } else {
          throw new IllegalArgumentException("Required argument \"idBusiness\" is missing and does not have an android:defaultValue");
      }
      return __result;
  }

  @SuppressWarnings("unchecked")
  public int getIdIcon() {
    // Unboxes the stored Integer. The key is always present, so this does not throw.
    return (int) arguments.get("id_icon");
  }

  @SuppressWarnings("unchecked")
  public int getThemeId() {
    return (int) arguments.get("themeId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getIdBusiness() {
    return (String) arguments.get("idBusiness");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // These containsKey checks always pass for a built instance, so the Bundle always carries all
    // three values.
    if (arguments.containsKey("id_icon")) {
      int idIcon = (int) arguments.get("id_icon");
      __result.putInt("id_icon", idIcon);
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
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, writing the same keys into a new SavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("id_icon")) {
      int idIcon = (int) arguments.get("id_icon");
      __result.set("id_icon", idIcon);
    }
    if (arguments.containsKey("themeId")) {
      int themeId = (int) arguments.get("themeId");
      __result.set("themeId", themeId);
    }
    if (arguments.containsKey("idBusiness")) {
      String idBusiness = (String) arguments.get("idBusiness");
      __result.set("idBusiness", idBusiness);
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
    // Compares only the three arguments. Unlike the Directions classes, no action id is involved.
    Layout1SubIconsArgs that = (Layout1SubIconsArgs) object;
    if (arguments.containsKey("id_icon") != that.arguments.containsKey("id_icon")) {
      return false;
    }
    if (getIdIcon() != that.getIdIcon()) {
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, idIcon 5, themeId 2 and a null idBusiness give 31*1+5 = 36, then 31*36+2 =
    // 1118, then 31*1118+0 = 34658.
    result = 31 * result + getIdIcon();
    result = 31 * result + getThemeId();
    result = 31 * result + (getIdBusiness() != null ? getIdBusiness().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Layout1SubIconsArgs{"
        + "idIcon=" + getIdIcon()
        + ", themeId=" + getThemeId()
        + ", idBusiness=" + getIdBusiness()
        + "}";
  }

  /**
   * Changes argument values before creating a new immutable-looking instance. Setters return the
   * builder so calls can be chained before build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(Layout1SubIconsArgs original) {
      // Copies the original's map, so editing the builder leaves the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(int idIcon, int themeId, @NonNull String idBusiness) {
      this.arguments.put("id_icon", idIcon);
      this.arguments.put("themeId", themeId);
      // The two ints are stored before this check, but the exception stops construction, so no
      // builder escapes without an idBusiness.
      if (idBusiness == null) {
        throw new IllegalArgumentException("Argument \"idBusiness\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idBusiness", idBusiness);
    }

    @NonNull
    public Layout1SubIconsArgs build() {
      // Each build copies the map again, so one builder can produce several independent instances.
      Layout1SubIconsArgs result = new Layout1SubIconsArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIdIcon(int idIcon) {
      arguments.put("id_icon", idIcon);
      return this;
    }

    @NonNull
    public Builder setThemeId(int themeId) {
      arguments.put("themeId", themeId);
      return this;
    }

    @NonNull
    public Builder setIdBusiness(@NonNull String idBusiness) {
      // Keeps the non-null rule that fromBundle enforces, so build never yields a null idBusiness.
      if (idBusiness == null) {
        throw new IllegalArgumentException("Argument \"idBusiness\" is marked as non-null but was passed a null value.");
      }
      arguments.put("idBusiness", idBusiness);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getIdIcon() {
      return (int) arguments.get("id_icon");
    }

    @SuppressWarnings("unchecked")
    public int getThemeId() {
      return (int) arguments.get("themeId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIdBusiness() {
      return (String) arguments.get("idBusiness");
    }
  }
}
