/*
 * Holds one content entry under a parent icon: its text plus an optional picture and an optional
 * video, each flagged by a boolean beside its link. It has the same shape as MainsContent apart
 * from the image bytes; the constructor copies all seven values in field order and each field has
 * a plain getter and setter.
 */
package com.elnelin.sheikhssouk.Models.Entities;

public class SubsContent {
    private int subsContentId;
    /**
     * Int id of the parent icon, kept without any lookup or check.
     */
    private int parentIconId;
    private String textContent;
    /**
     * The flag and pictureLink are set independently; nothing keeps them in step, so callers must.
     */
    private boolean hasPicture;
    private String pictureLink;
    private boolean hasVideo;
    private String videoLink;

    public SubsContent(int subsContentId, int parentIconId, String textContent, boolean hasPicture, String pictureLink,
                       boolean hasVideo, String videoLink) {
        this.subsContentId = subsContentId;
        this.parentIconId = parentIconId;
        this.textContent = textContent;
        this.hasPicture = hasPicture;
        this.pictureLink = pictureLink;
        this.hasVideo = hasVideo;
        this.videoLink = videoLink;
    }

    public int getSubsContentId() {
        return subsContentId;
    }

    public void setSubsContentId(int subsContentId) {
        this.subsContentId = subsContentId;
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
}
