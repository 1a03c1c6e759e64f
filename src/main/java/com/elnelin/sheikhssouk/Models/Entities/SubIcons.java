/*
 * Holds one sub icon as a mutable record: its id, the int id of its parent icon, a name and an
 * icon picture link. The constructor sets all four fields and each has a plain getter and setter
 * with no checks.
 */
package com.elnelin.sheikhssouk.Models.Entities;

public class SubIcons {
    private int subIconId;
    /**
     * Only an int; nothing here resolves or checks the parent icon.
     */
    private int parentIconId;
    private String subIconName;
    private String theIconPictureLink;

    public SubIcons(int subIconId, int parentIconId, String subIconName, String theIconPictureLink) {
        this.subIconId = subIconId;
        this.parentIconId = parentIconId;
        this.subIconName = subIconName;
        this.theIconPictureLink = theIconPictureLink;
    }

    public int getSubIconId() {
        return subIconId;
    }

    public void setSubIconId(int subIconId) {
        this.subIconId = subIconId;
    }

    public int getParentIconId() {
        return parentIconId;
    }

    public void setParentIconId(int parentIconId) {
        this.parentIconId = parentIconId;
    }

    public String getSubIconName() {
        return subIconName;
    }

    public void setSubIconName(String subIconName) {
        this.subIconName = subIconName;
    }

    public String getTheIconPictureLink() {
        return theIconPictureLink;
    }

    public void setTheIconPictureLink(String theIconPictureLink) {
        this.theIconPictureLink = theIconPictureLink;
    }
}
