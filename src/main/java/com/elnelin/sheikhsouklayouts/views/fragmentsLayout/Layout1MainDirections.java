/*
 * Builds the two navigation actions that leave the main layout-1 screen. One action goes to the
 * sub-icons screen and carries an icon id, a theme id and a business id. The other goes to the
 * content screen and carries an object string and a theme id. A static factory creates each
 * action, and its constructor stores the values in a private HashMap under the Bundle key names.
 * Setters overwrite those entries, and getArguments copies them into a Bundle. The keys must match
 * what the receiving screen reads, such as "id_icon", "themeId" and "idBusiness" in
 * Layout1SubIconsArgs.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.elnelin.sheikhssouk.R;

import java.util.HashMap;

/**
 * This class contains the different directions that are defined in the navigation
 * graph resource. Use the methods in this class to get the directions for each of the actions.
 */
public class Layout1MainDirections {
    /**
     * Private so callers obtain actions only through the static factory methods below.
     */
    private Layout1MainDirections() {
    }

    /**
     * Returns a sub-icons action holding idIcon under "id_icon", themeId under "themeId" and
     * idBusiness under "idBusiness". A null idBusiness throws IllegalArgumentException.
     */
    @NonNull
    public static ActionLayout1MainToLayout1SubIcons actionLayout1MainToLayout1SubIcons(
            int idIcon, int themeId, @NonNull String idBusiness) {
        return new ActionLayout1MainToLayout1SubIcons(idIcon, themeId, idBusiness);
    }

    /**
     * Returns a content action holding objString and themeId. A null objString throws
     * IllegalArgumentException before any navigation can happen.
     */
    @NonNull
    public static ActionLayout1MainToLayout1Content actionLayout1MainToLayout1Content(
            @NonNull String objString, int themeId) {
        return new ActionLayout1MainToLayout1Content(objString, themeId);
    }

    public static class ActionLayout1MainToLayout1Content implements NavDirections {
        /**
         * Maps each Bundle key to its boxed value. The map is raw, so every getter casts on the
         * way out. The constructor fills both keys and nothing removes them, so both are always
         * present.
         */
        private final HashMap arguments = new HashMap();

        private ActionLayout1MainToLayout1Content(@NonNull String objString, int themeId) {
            // @NonNull is only an annotation, so the null value is rejected at runtime here.
            if (objString == null) {
                throw new IllegalArgumentException("Argument \"objString\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("objString", objString);
            this.arguments.put("themeId", themeId);
        }

        @NonNull
        public ActionLayout1MainToLayout1Content setObjString(@NonNull String objString) {
            if (objString == null) {
                throw new IllegalArgumentException("Argument \"objString\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("objString", objString);
            return this;
        }

        @NonNull
        public ActionLayout1MainToLayout1Content setThemeId(int themeId) {
            this.arguments.put("themeId", themeId);
            return this;
        }

        /**
         * Called when the action is navigated. It copies the map into a fresh Bundle under the
         * same keys, so the destination reads "objString" with getString and "themeId" with
         * getInt.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // Both containsKey checks always pass because the constructor puts both keys. In
            // practice the Bundle always carries both values.
            if (arguments.containsKey("objString")) {
                String objString = (String) arguments.get("objString");
                __outArguments.putString("objString", objString);
            }
            if (arguments.containsKey("themeId")) {
                int themeId = (int) arguments.get("themeId");
                __outArguments.putInt("themeId", themeId);
            }
            return __outArguments;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getObjString() {
            return (String) arguments.get("objString");
        }

        @SuppressWarnings("unchecked")
        public int getThemeId() {
            // Unboxes the stored Integer. This cannot hit a missing entry, because "themeId" is
            // always set.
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
            ActionLayout1MainToLayout1Content that = (ActionLayout1MainToLayout1Content) object;
            // Two actions are equal only when they have the same keys, the same objString
            // (null-safe), the same themeId and the same action id. For example, two actions built
            // with ("x", 3) are equal.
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
            // Uses the same fields as equals, so equal actions hash equally. For example, with
            // objString null and themeId 2: 31*1+0 = 31, then 31*31+2 = 963, then 31*963 +
            // actionId.
            result = 31 * result + (getObjString() != null ? getObjString().hashCode() : 0);
            result = 31 * result + getThemeId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionLayout1MainToLayout1Content(actionId=" + getActionId() + "){"
                    + "objString=" + getObjString()
                    + ", themeId=" + getThemeId()
                    + "}";
        }

        @Override
        public int getActionId() {
            // This fixed resource id tells the navigation controller which graph action to follow
            // with the Bundle from getArguments.
            return R.id.action_layout1Main_to_layout1Content;
        }
    }

    public static class ActionLayout1MainToLayout1SubIcons implements NavDirections {
        /**
         * Holds "id_icon", "themeId" and "idBusiness". The constructor sets all three and setters
         * only overwrite them, so the getters never read a missing key.
         */
        private final HashMap arguments = new HashMap();

        private ActionLayout1MainToLayout1SubIcons(int idIcon, int themeId, @NonNull String idBusiness) {
            // The ints are stored before the null check, but a null idBusiness throws and the
            // partly filled object is never returned.
            this.arguments.put("id_icon", idIcon);
            this.arguments.put("themeId", themeId);
            if (idBusiness == null) {
                throw new IllegalArgumentException("Argument \"idBusiness\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("idBusiness", idBusiness);
        }

        @NonNull
        public ActionLayout1MainToLayout1SubIcons setIdIcon(int idIcon) {
            this.arguments.put("id_icon", idIcon);
            return this;
        }

        @NonNull
        public ActionLayout1MainToLayout1SubIcons setThemeId(int themeId) {
            this.arguments.put("themeId", themeId);
            return this;
        }

        @NonNull
        public ActionLayout1MainToLayout1SubIcons setIdBusiness(@NonNull String idBusiness) {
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
            // The keys written here are the ones Layout1SubIconsArgs.fromBundle requires. Dropping
            // any of them would make that method throw on the receiving screen.
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("id_icon")) {
                int idIcon = (int) arguments.get("id_icon");
                __outArguments.putInt("id_icon", idIcon);
            }
            if (arguments.containsKey("themeId")) {
                int themeId = (int) arguments.get("themeId");
                __outArguments.putInt("themeId", themeId);
            }
            if (arguments.containsKey("idBusiness")) {
                String idBusiness = (String) arguments.get("idBusiness");
                __outArguments.putString("idBusiness", idBusiness);
            }
            return __outArguments;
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

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionLayout1MainToLayout1SubIcons that = (ActionLayout1MainToLayout1SubIcons) object;
            if (arguments.containsKey("id_icon") != that.arguments.containsKey("id_icon")) {
                return false;
            }
            // Compares key presence and then values field by field. It exits at the first
            // difference, so an icon-id mismatch returns false without checking the other fields.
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getIdIcon();
            result = 31 * result + getThemeId();
            // Hashes the fields in the same order equals compares them, with a null idBusiness
            // contributing 0.
            result = 31 * result + (getIdBusiness() != null ? getIdBusiness().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionLayout1MainToLayout1SubIcons(actionId=" + getActionId() + "){"
                    + "idIcon=" + getIdIcon()
                    + ", themeId=" + getThemeId()
                    + ", idBusiness=" + getIdBusiness()
                    + "}";
        }

        @Override
        public int getActionId() {
            // This resource id differs from the content action's id, so the two action types never
            // compare equal even if their arguments match.
            return R.id.action_layout1Main_to_layout1SubIcons;
        }
    }
}
