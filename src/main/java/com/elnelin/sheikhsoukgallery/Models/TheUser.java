/*
 * Plain data holder for one device's user record: device id, app version and build code, plus
 * banned and VIP flags. The constructor sets all five values, and each one can be read and
 * replaced through its own getter and setter. No method validates or derives anything.
 */
package com.elnelin.sheikhsoukgallery.Models;

public class TheUser {
    private String deviceId;//The device Id
    private String appVersion;//The app version
    private int appBuildCode;//The app build code
    private boolean isBanned;//The user is banned or un banned
    private boolean isVip;//The user is vip

    /**
     * Arguments are stored exactly as given, so a null device id or version stays null.
     */
    public TheUser(String deviceId, String appVersion, int appBuildCode, boolean isBanned, boolean isVip) {
        this.deviceId = deviceId;
        this.appVersion = appVersion;
        this.appBuildCode = appBuildCode;
        this.isBanned = isBanned;
        this.isVip = isVip;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getAppBuildCode() {
        return appBuildCode;
    }

    public void setAppBuildCode(int appBuildCode) {
        this.appBuildCode = appBuildCode;
    }

    public boolean isBanned() {
        return isBanned;
    }

    public void setBanned(boolean banned) {
        isBanned = banned;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
