/*
 * Holds one content entry under a parent icon: its text, an optional picture and an optional video
 * each flagged by a boolean beside a link, and raw image bytes. The constructor copies all eight
 * values in field order, and each field has a plain getter and setter without checks.
 */
package com.elnelin.sheikhssouk.Models.Entities;

public class MainsContent {
    private int mainsContentId;
    /**
     * Int id of the parent icon; no lookup or check is made here.
     */
    private int parentIconId;
    private String textContent;
    /**
     * Flag stored separately from pictureLink and from the image bytes; none of them is derived
     * from another.
     */
    private boolean hasPicture;
    private String pictureLink;
    private boolean hasVideo;
    private String videoLink;
    /**
     * The array reference is stored as given by the constructor and setter and returned as is by
     * the getter, so writes to the array by any holder show through every reference.
     */
    private byte[] contentImageData;

    public MainsContent(int mainsContentId, int parentIconId, String textContent, boolean hasPicture,
                        String pictureLink, boolean hasVideo, String videoLink, byte[] contentImageData) {
        this.mainsContentId = mainsContentId;
        this.parentIconId = parentIconId;
        this.textContent = textContent;
        this.hasPicture = hasPicture;
        this.pictureLink = pictureLink;
        this.hasVideo = hasVideo;
        this.videoLink = videoLink;
        this.contentImageData = contentImageData;
    }

    public int getMainsContentId() {
        return mainsContentId;
    }

    public void setMainsContentId(int mainsContentId) {
        this.mainsContentId = mainsContentId;
    }

    public int getParentIconId() {
        return parentIconId;
    }

    public void setParentIconId(int parentIconId) {
        this.parentIconId = parentIconId;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public boolean isHasPicture() {
        return hasPicture;
    }

    public void setHasPicture(boolean hasPicture) {
        this.hasPicture = hasPicture;
    }

    public String getPictureLink() {
        return pictureLink;
    }

    public void setPictureLink(String pictureLink) {
        this.pictureLink = pictureLink;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public byte[] getContentImageData() {
        return contentImageData;
    }

    public void setContentImageData(byte[] contentImageData) {
        this.contentImageData = contentImageData;
    }
}
