/*
 * Holds the three arguments the content screen needs: a businessData string, an int themeId and an
 * idBusiness string. It converts them to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle require all three keys and reject null strings, so every instance they
 * return is complete; toBundle and toSavedStateHandle write back whatever keys the map holds. The
 * Builder either copies an existing instance or starts from all three values, and its build method
 * copies its map into a new instance. equals, hashCode and toString are computed from the three
 * values.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class Layout2ContentArgs implements NavArgs {
  /**
   * Values keyed by argument name. Every reader and writer in this class uses the same three key
   * strings.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two from methods, which fill the map after construction.
   */
  private Layout2ContentArgs() {
  }

  @SuppressWarnings("unchecked")
  private Layout2ContentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so Builder setters called after
    // build leave the built instance unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static Layout2ContentArgs fromBundle(@NonNull Bundle bundle) {
    Layout2ContentArgs __result = new Layout2ContentArgs();
    // Sets the class loader the Bundle uses when it unparcels values, before any key is read.
    bundle.setClassLoader(Layout2ContentArgs.class.getClassLoader());
    if (bundle.containsKey("businessData")) {
      String businessData;
      // getString also returns null when the key holds a value that is not a string; that case is
      // rejected here just like an explicit null.
      businessData = bundle.getString("businessData");
      if (businessData == null) {
        throw new IllegalArgumentException("Argument \"businessData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("businessData", businessData);
    } else {
      throw new IllegalArgumentException("Required argument \"businessData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("themeId")) {
      int themeId;
      // getInt returns 0 if the key holds a value that is not an int, so such a value becomes
      // theme 0 instead of failing.
      themeId = bundle.getInt("themeId");
      __result.arguments.put("themeId", themeId);
    } else {
      throw new IllegalArgumentException("Required argument \"themeId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("idBusiness")) {
      String idBusiness;
      idBusiness = bundle.getString("idBusiness");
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
  public static Layout2ContentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    Layout2ContentArgs __result = new Layout2ContentArgs();
    // Applies the same checks, in the same order, as fromBundle, but reads from a
    // SavedStateHandle.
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
    if (savedStateHandle.contains("themeId")) {
      int themeId;
      themeId = savedStateHandle.get("themeId");
      __result.arguments.put("themeId", themeId);
    } else {
      throw new IllegalArgumentException("Required argument \"themeId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("idBusiness")) {
      String idBusiness;
      idBusiness = savedStateHandle.get("idBusiness");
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
  @NonNull
  public String getBusinessData() {
    return (String) arguments.get("businessData");
  }

  @SuppressWarnings("unchecked")
  public int getThemeId() {
    // On any instance made through fromBundle, fromSavedStateHandle or the Builder, the key is
    // present, so the cast can unbox the value.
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
    // Each key is written only when it is present. Instances made by this class always hold all
    // three, so the resulting Bundle passes fromBundle again.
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
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("businessData")) {
      String businessData = (String) arguments.get("businessData");
      __result.set("businessData", businessData);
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
    Layout2ContentArgs that = (Layout2ContentArgs) object;
    // For each key, presence is compared first and then the value, so an instance holding a key
    // never equals one without it.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: businessData "a" (hash 97), themeId 3 and idBusiness "b" (hash 98) give 31 × (31 ×
    // (31 + 97) + 3) + 98 = 123199.
    result = 31 * result + (getBusinessData() != null ? getBusinessData().hashCode() : 0);
    result = 31 * result + getThemeId();
    result = 31 * result + (getIdBusiness() != null ? getIdBusiness().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Layout2ContentArgs{"
        + "businessData=" + getBusinessData()
        + ", themeId=" + getThemeId()
        + ", idBusiness=" + getIdBusiness()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(Layout2ContentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String businessData, int themeId, @NonNull String idBusiness) {
      // businessData is checked before any value is stored. idBusiness is checked only after the
      // first two are stored, but the builder is lost anyway if the constructor throws.
      if (businessData == null) {
        throw new IllegalArgumentException("Argument \"businessData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("businessData", businessData);
      this.arguments.put("themeId", themeId);
      if (idBusiness == null) {
        throw new IllegalArgumentException("Argument \"idBusiness\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idBusiness", idBusiness);
    }

    @NonNull
    public Layout2ContentArgs build() {
      Layout2ContentArgs result = new Layout2ContentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBusinessData(@NonNull String businessData) {
      // Repeats the constructor's null check, so the map never holds a null businessData or
      // idBusiness.
      if (businessData == null) {
        throw new IllegalArgumentException("Argument \"businessData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("businessData", businessData);
      return this;
    }

    @NonNull
    public Builder setThemeId(int themeId) {
      this.arguments.put("themeId", themeId);
      return this;
    }

    @NonNull
    public Builder setIdBusiness(@NonNull String idBusiness) {
      if (idBusiness == null) {
        throw new IllegalArgumentException("Argument \"idBusiness\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idBusiness", idBusiness);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBusinessData() {
      return (String) arguments.get("businessData");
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
