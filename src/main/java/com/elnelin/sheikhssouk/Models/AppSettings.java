/*
 * Holds nine show/on flags persisted in Paper's default book. The constructor initializes Paper,
 * then on first run writes default values and an "#init" marker; on later runs it loads all nine
 * stored values. The getters return the cached fields without touching storage. Each switch method
 * re-reads its stored flag, inverts it and writes it back, updating the cached field as well.
 */
package com.elnelin.sheikhssouk.Models;

import android.content.Context;

import io.paperdb.Paper;

public class AppSettings {
    private boolean adminISShown;
    private boolean marketsISShown;
    private boolean cvsISShown;
    private boolean galleriesISShown;
    private boolean newsISShown;
    private boolean deliveryISShown;
    private boolean notificationISOn;
    private boolean soundsISOn;
    private boolean nightModesISOn;

    public AppSettings(Context context) {
        Paper.init(context);

        // Only the presence of "#init" is checked; its stored value is never read.
        if (!Paper.book().contains("#init")) {

            adminISShown = true;
            marketsISShown = true;
            cvsISShown = true;
            galleriesISShown = true;
            newsISShown = true;
            deliveryISShown = true;
            notificationISOn = true;
            soundsISOn = false;
            nightModesISOn = false;

            Paper.book().write("adminISShown", adminISShown);
            Paper.book().write("marketsISShown", marketsISShown);
            Paper.book().write("cvsISShown", cvsISShown);
            Paper.book().write("galleriesISShown", galleriesISShown);
            Paper.book().write("newsISShown", newsISShown);
            Paper.book().write("deliveryISShown", deliveryISShown);
            Paper.book().write("notificationISOn", notificationISOn);
            Paper.book().write("soundsISOn", soundsISOn);
            Paper.book().write("nightModesISOn", nightModesISOn);
            // Written after all nine flags, so if the process stops partway through, the next
            // construction sees no marker and rewrites every default.
            Paper.book().write("#init", 5);
        } else {
            // The cast unboxes the value that was read; a missing key would make it throw, so this
            // branch relies on the first-run block having written every flag.
            adminISShown = (boolean) Paper.book().read("adminISShown");
            marketsISShown = (boolean) Paper.book().read("marketsISShown");
            cvsISShown = (boolean) Paper.book().read("cvsISShown");
            galleriesISShown = (boolean) Paper.book().read("galleriesISShown");
            newsISShown = (boolean) Paper.book().read("newsISShown");
            deliveryISShown = (boolean) Paper.book().read("deliveryISShown");
            notificationISOn = (boolean) Paper.book().read("notificationISOn");
            soundsISOn = (boolean) Paper.book().read("soundsISOn");
            nightModesISOn = (boolean) Paper.book().read("nightModesISOn");
        }
    }

    public boolean isAdminISShown() {
        return adminISShown;
    }

    public boolean isMarketsISShown() {
        return marketsISShown;
    }

    public boolean isCvsISShown() {
        return cvsISShown;
    }

    public boolean isGalleriesISShown() {
        return galleriesISShown;
    }

    public boolean isNewsISShown() {
        return newsISShown;
    }

    public boolean isDeliveryISShown() {
        return deliveryISShown;
    }

    public boolean isNotificationISOn() {
        return notificationISOn;
    }

    public boolean isSoundsISOn() {
        return soundsISOn;
    }

    public boolean isNightModesISOn() {
        return nightModesISOn;
    }

    public void switchAdminISShown() {
        // Reads from storage rather than the field, so a flip made through another AppSettings
        // instance is respected; the fallback true matches the first-run default. Example: stored
        // false gives field true, and true is written back.
        this.adminISShown = Paper.book().read("adminISShown", true);
        this.adminISShown=!this.adminISShown;
        Paper.book().write("adminISShown", this.adminISShown);
    }

    public void switchMarketsISShown() {
        this.marketsISShown = Paper.book().read("marketsISShown", true);
        this.marketsISShown=!this.marketsISShown;
        Paper.book().write("marketsISShown", this.marketsISShown);
    }

    public void switchCvsISShown() {
        this.cvsISShown = Paper.book().read("cvsISShown", true);
        this.cvsISShown=!this.cvsISShown;
        Paper.book().write("cvsISShown", this.cvsISShown);
    }

    public void switchGalleriesISShown() {
        this.galleriesISShown = Paper.book().read("galleriesISShown", true);
        this.galleriesISShown=!this.galleriesISShown;
        Paper.book().write("galleriesISShown", this.galleriesISShown);
    }

    public void switchNewsISShown() {
        this.newsISShown = Paper.book().read("newsISShown", true);
        this.newsISShown=!this.newsISShown;
        Paper.book().write("newsISShown", this.newsISShown);
    }

    public void switchDeliveryISShown() {
        this.deliveryISShown = Paper.book().read("deliveryISShown", true);
        this.deliveryISShown=!this.deliveryISShown;
        Paper.book().write("deliveryISShown", this.deliveryISShown);
    }

    public void switchNotificationISOn() {
        this.notificationISOn = Paper.book().read("notificationISOn", true);
        this.notificationISOn=!this.notificationISOn;
        Paper.book().write("notificationISOn", this.notificationISOn);
    }

    public void switchSoundsISOn() {
        // The fallback here is false, matching the first-run default for sounds; night mode below
        // does the same.
        this.soundsISOn = Paper.book().read("soundsISOn", false);
        this.soundsISOn=!this.soundsISOn;
        Paper.book().write("soundsISOn", this.soundsISOn);
    }

    public void switchNightModesISOn() {
        this.nightModesISOn = Paper.book().read("nightModesISOn", false);
        this.nightModesISOn=!this.nightModesISOn;
        Paper.book().write("nightModesISOn", this.nightModesISOn);
    }
}
