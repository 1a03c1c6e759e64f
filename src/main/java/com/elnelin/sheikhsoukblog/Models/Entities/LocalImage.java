/*
 * Holds one media item's fields, filled once by the constructor and read through getters. The only
 * value that can change afterwards is lowImageResolutionLink, through its setter. Apart from id,
 * every field is a string, so dates, the author and the post id stay as text and must be converted
 * by whoever needs them as numbers or dates.
 */
package com.elnelin.sheikhsoukblog.Models.Entities;

/**
 * A WordPress media item (a post's featured image, table LocalImage) with the link of the
 * size that was downloaded and the path of its copy in the app's files.
 */
public class LocalImage {

    private int id;
    private String date;
    private String date_gmt;
    private String guid;
    private String modified;
    private String modified_gmt;
    private String slug;
    private String status;
    private String type;
    private String link;
    private String title;
    /**
     * This is text although it names a user, so match it against AuthorUser.getId() only after
     * converting it to an int.
     */
    private String author;
    private String comment_status;
    private String ping_status;
    private String template;
    private String meta;
    private String description;
    private String caption;
    private String alt_text;
    private String media_type;
    private String mime_type;
    private String media_details;
    /**
     * This is text, so convert it with Integer.parseInt before comparing it with a post's int id.
     */
    private String post;
    private String source_url;
    private String _links;
    /**
     * This is kept apart from source_url, so pointing the image at another downloaded size leaves
     * the received source_url unchanged.
     */
    private String lowImageResolutionLink;
    /**
     * The name starts with a capital letter, unlike the other fields. The getter and the
     * constructor parameter use the same spelling, so a rename must touch all three.
     */
    private String LocalStorageFilePath;

    /**
     * The constructor takes twenty-seven arguments that map one-to-one, in order, onto the fields.
     * All but the first are strings, so an argument moved by one position still compiles and
     * silently fills the wrong field. The last two values describe the local copy rather than the
     * media item itself.
     */
    public LocalImage(int id, String date, String date_gmt, String guid, String modified, String modified_gmt, String slug, String status, String type, String link, String title, String author, String comment_status, String ping_status, String template, String meta, String description, String caption, String alt_text, String media_type, String mime_type, String media_details, String post, String source_url, String _links, String lowImageResolutionLink, String LocalStorageFilePath) {
        this.id = id;
        this.date = date;
        this.date_gmt = date_gmt;
        this.guid = guid;
        this.modified = modified;
        this.modified_gmt = modified_gmt;
        this.slug = slug;
        this.status = status;
        this.type = type;
        this.link = link;
        this.title = title;
        this.author = author;
        this.comment_status = comment_status;
        this.ping_status = ping_status;
        this.template = template;
        this.meta = meta;
        this.description = description;
        this.caption = caption;
        this.alt_text = alt_text;
        this.media_type = media_type;
        this.mime_type = mime_type;
        this.media_details = media_details;
        this.post = post;
        this.source_url = source_url;
        this._links = _links;
        this.lowImageResolutionLink = lowImageResolutionLink;
        this.LocalStorageFilePath = LocalStorageFilePath;
    }

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getDate_gmt() {
        return date_gmt;
    }

    public String getGuid() {
        return guid;
    }

    public String getModified() {
        return modified;
    }

    public String getModified_gmt() {
        return modified_gmt;
    }

    public String getSlug() {
        return slug;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getComment_status() {
        return comment_status;
    }

    public String getPing_status() {
        return ping_status;
    }

    public String getTemplate() {
        return template;
    }

    public String getMeta() {
        return meta;
    }

    public String getDescription() {
        return description;
    }

    public String getCaption() {
        return caption;
    }

    public String getAlt_text() {
        return alt_text;
    }

    public String getMedia_type() {
        return media_type;
    }

    public String getMime_type() {
        return mime_type;
    }

    public String getMedia_details() {
        return media_details;
    }

    public String getPost() {
        return post;
    }

    public String getSource_url() {
        return source_url;
    }

    public String get_links() {
        return _links;
    }

    public String getLowImageResolutionLink() {
        return lowImageResolutionLink;
    }

    public String getLocalStorageFilePath() {
        return LocalStorageFilePath;
    }

    /**
     * This is the class's only setter. It lets a stored image switch to a different size link
     * without rebuilding the object, while every other field, including LocalStorageFilePath,
     * keeps its value.
     */
    public void setLowImageResolutionLink(String lowImageResolutionLink) {
        this.lowImageResolutionLink = lowImageResolutionLink;
    }
}
