/*
 * Holds the two required int arguments of the third layout's content screen, the icon id and the
 * theme id. fromBundle and fromSavedStateHandle read them and fail with IllegalArgumentException
 * when either key is missing, since neither has a default. toBundle and toSavedStateHandle write
 * them back under the same keys, and the Builder creates or changes a set of arguments in code.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class Layout3ContentArgs implements NavArgs {
  /**
   * Keys are "id_icon" and "themeId"; every read and write below uses these exact strings.
   */
  private final HashMap arguments = new HashMap();

  private Layout3ContentArgs() {
  }

  /**
   * putAll copies the given map, so a Builder changed after build does not affect the arguments
   * already built.
   */
  private Layout3ContentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static Layout3ContentArgs fromBundle(@NonNull Bundle bundle) {
    Layout3ContentArgs __result = new Layout3ContentArgs();
    // Setting the class loader lets the Bundle unparcel its values with this class's loader before
    // the keys are read.
    bundle.setClassLoader(Layout3ContentArgs.class.getClassLoader());
    if (bundle.containsKey("id_icon")) {
      int idIcon;
      // getInt is only reached after containsKey, so a missing key throws instead of quietly
      // yielding 0.
      idIcon = bundle.getInt("id_icon");
      __result.arguments.put("id_icon", idIcon);
    } else {
      throw new IllegalArgumentException("Required argument \"id_icon\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("themeId")) {
      int themeId;
      themeId = bundle.getInt("themeId");
      __result.arguments.put("themeId", themeId);
    } else {
      throw new IllegalArgumentException("Required argument \"themeId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static Layout3ContentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    Layout3ContentArgs __result = new Layout3ContentArgs();
    if (savedStateHandle.contains("id_icon")) {
      int idIcon;
      // The stored Integer is unboxed into an int, matching the int the Bundle path reads.
      idIcon = savedStateHandle.<Integer>get("id_icon");
      __result.arguments.put("id_icon", idIcon);
    } else {
      throw new IllegalArgumentException("Required argument \"id_icon\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("themeId")) {
      int themeId;
      themeId = savedStateHandle.<Integer>get("themeId");
      __result.arguments.put("themeId", themeId);
    } else {
      throw new IllegalArgumentException("Required argument \"themeId\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
  public Bundle toBundle() {
    // Only keys present in the map are written; arguments built by either factory or the Builder
    // carry both, so Builder(5, 2).build().toBundle() holds id_icon=5 and themeId=2.
    Bundle __result = new Bundle();
    if (arguments.containsKey("id_icon")) {
      int idIcon = (int) arguments.get("id_icon");
      __result.putInt("id_icon", idIcon);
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
    // Writes the same keys as toBundle, for destinations that read their arguments from a
    // SavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("id_icon")) {
      int idIcon = (int) arguments.get("id_icon");
      __result.set("id_icon", idIcon);
    }
    if (arguments.containsKey("themeId")) {
      int themeId = (int) arguments.get("themeId");
      __result.set("themeId", themeId);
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
    Layout3ContentArgs that = (Layout3ContentArgs) object;
    // Equal arguments need the same keys present and the same two values.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getIdIcon();
    result = 31 * result + getThemeId();
    return result;
  }

  @Override
  public String toString() {
    return "Layout3ContentArgs{"
        + "idIcon=" + getIdIcon()
        + ", themeId=" + getThemeId()
        + "}";
  }

  /**
   * Both constructors leave both keys set, so build always yields arguments whose getters can
   * unbox safely.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int idIcon, int themeId) {
      this.arguments.put("id_icon", idIcon);
      this.arguments.put("themeId", themeId);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Layout3ContentArgs original) {
      // Starts from a copy of an existing set, so setters can change one value and leave the
      // original alone.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public Layout3ContentArgs build() {
      Layout3ContentArgs result = new Layout3ContentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIdIcon(int idIcon) {
      this.arguments.put("id_icon", idIcon);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setThemeId(int themeId) {
      this.arguments.put("themeId", themeId);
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
  }
}
