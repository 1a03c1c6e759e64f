/*
 * Holds one main icon as a mutable record: id, name, a functionality text, an icon picture link,
 * an optional picture and an optional video each flagged by a boolean beside its own link, and the
 * int id of its business card. The constructor copies all nine values in field order; every field
 * has a plain getter and setter, with no validation or derived values.
 */
package com.elnelin.sheikhssouk.Models.Entities;

public class MainIcons {
    private int mainIconId;
    private String mainIconName;
    private String mainIconFunctionality;
    /**
     * A separate link from mainIconPictureLink; hasPicture sits beside the latter, and nothing
     * here relates the two links.
     */
    private String theIconPictureLink;
    /**
     * Kept apart from mainIconPictureLink; changing either one leaves the other as it was.
     */
    private boolean hasPicture;
    private String mainIconPictureLink;
    private boolean hasVideo;
    private String mainIconVideoLink;
    /**
     * Plain int id of the owning business card; nothing here checks that such a card exists.
     */
    private int mainIconBusinessCardId;

    /**
     * Argument order matches field order; theIconPictureLink comes fourth, before the hasPicture
     * flag and its link.
     */
    public MainIcons(int mainIconId, String mainIconName, String mainIconFunctionality, String theIconPictureLink,
                     boolean hasPicture, String mainIconPictureLink, boolean hasVideo, String mainIconVideoLink,
                     int mainIconBusinessCardId) {
        this.mainIconId = mainIconId;
        this.mainIconName = mainIconName;
        this.mainIconFunctionality = mainIconFunctionality;
        this.theIconPictureLink = theIconPictureLink;
        this.hasPicture = hasPicture;
        this.mainIconPictureLink = mainIconPictureLink;
        this.hasVideo = hasVideo;
        this.mainIconVideoLink = mainIconVideoLink;
        this.mainIconBusinessCardId = mainIconBusinessCardId;
    }

    public int getMainIconId() {
        return mainIconId;
    }

    public void setMainIconId(int mainIconId) {
        this.mainIconId = mainIconId;
    }

    public String getMainIconName() {
        return mainIconName;
    }

    public void setMainIconName(String mainIconName) {
        this.mainIconName = mainIconName;
    }

    public String getMainIconFunctionality() {
        return mainIconFunctionality;
    }

    public void setMainIconFunctionality(String mainIconFunctionality) {
        this.mainIconFunctionality = mainIconFunctionality;
    }

    public String getTheIconPictureLink() {
        return theIconPictureLink;
    }

    public void setTheIconPictureLink(String theIconPictureLink) {
        this.theIconPictureLink = theIconPictureLink;
    }

    public boolean isHasPicture() {
        return hasPicture;
    }

    public void setHasPicture(boolean hasPicture) {
        this.hasPicture = hasPicture;
    }

    public String getMainIconPictureLink() {
        return mainIconPictureLink;
    }

    public void setMainIconPictureLink(String mainIconPictureLink) {
        this.mainIconPictureLink = mainIconPictureLink;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public String getMainIconVideoLink() {
        return mainIconVideoLink;
    }

    public void setMainIconVideoLink(String mainIconVideoLink) {
        this.mainIconVideoLink = mainIconVideoLink;
    }

    public int getMainIconBusinessCardId() {
        return mainIconBusinessCardId;
    }

    public void setMainIconBusinessCardId(int mainIconBusinessCardId) {
        this.mainIconBusinessCardId = mainIconBusinessCardId;
    }
}
