/*
 * Holds one news item as a mutable record: title, body text, a date kept as plain text, an
 * optional picture and an optional video, each described by a boolean flag beside its link, and
 * the int id of the business card the item belongs to. The constructor copies all nine values in
 * field order, and every field has a plain getter and setter with no checks or derived values.
 */
package com.elnelin.sheikhssouk.Models.Entities;

public class LatestNews {
    private int latestNewsId;
    private String newsTitle;
    private String newsContent;
    /**
     * The flag is stored independently of newsPictureLink; setting one never updates the other, so
     * callers keep the two consistent themselves.
     */
    private boolean hasPicture;
    private String newsPictureLink;
    private boolean hasVideo;
    private String newsVideoLink;
    /**
     * Stored as a String exactly as given; nothing here parses or checks a date format.
     */
    private String newsDate;
    private int latestNewsBusinessCardId;

    /**
     * Parameters follow field order; several adjacent Strings and the two booleans share types, so
     * swapped arguments still compile.
     */
    public LatestNews(int latestNewsId, String newsTitle, String newsContent, boolean hasPicture,
                      String newsPictureLink, boolean hasVideo, String newsVideoLink, String newsDate,
                      int latestNewsBusinessCardId) {
        this.latestNewsId = latestNewsId;
        this.newsTitle = newsTitle;
        this.newsContent = newsContent;
        this.hasPicture = hasPicture;
        this.newsPictureLink = newsPictureLink;
        this.hasVideo = hasVideo;
        this.newsVideoLink = newsVideoLink;
        this.newsDate = newsDate;
        this.latestNewsBusinessCardId = latestNewsBusinessCardId;
    }

    public int getLatestNewsId() {
        return latestNewsId;
    }

    public void setLatestNewsId(int latestNewsId) {
        this.latestNewsId = latestNewsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public boolean isHasPicture() {
        return hasPicture;
    }

    public void setHasPicture(boolean hasPicture) {
        this.hasPicture = hasPicture;
    }

    public String getNewsPictureLink() {
        return newsPictureLink;
    }

    public void setNewsPictureLink(String newsPictureLink) {
        this.newsPictureLink = newsPictureLink;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public String getNewsVideoLink() {
        return newsVideoLink;
    }

    public void setNewsVideoLink(String newsVideoLink) {
        this.newsVideoLink = newsVideoLink;
    }

    public String getNewsDate() {
        return newsDate;
    }

    public void setNewsDate(String newsDate) {
        this.newsDate = newsDate;
    }

    public int getLatestNewsBusinessCardId() {
        return latestNewsBusinessCardId;
    }

    public void setLatestNewsBusinessCardId(int latestNewsBusinessCardId) {
        this.latestNewsBusinessCardId = latestNewsBusinessCardId;
    }
}
