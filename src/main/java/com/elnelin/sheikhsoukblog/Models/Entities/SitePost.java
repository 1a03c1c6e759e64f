/*
 * A data holder for one blog post, with one text field per post attribute plus a local favourite
 * flag. The constructor fills every field except the flag. After that, all fields are read-only
 * through their getters, and the flag can change only through setIs_favoured. SitePostActivity
 * reads a stored instance, shows its title, content and link, and flips the flag when the user
 * ticks or unticks the favourite box.
 */
package com.elnelin.sheikhsoukblog.Models.Entities;

/**
 * A WordPress post (table SitePost). Nested values (title, content, excerpt, guid, ...) are
 * kept as their JSON text; is_favoured is local only.
 */
public class SitePost {

    /**
     * Numeric post identifier. It is the only non-text value the constructor takes.
     */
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
    private String content;
    private String excerpt;
    private String author;
    private String featured_media;
    private String comment_status;
    private String ping_status;
    private String sticky;
    private String template;
    private String format;
    private String meta;
    private String categories;
    private String _links;
    /**
     * Never set by the constructor, so every newly built post starts as false until setIs_favoured
     * is called.
     */
    private boolean is_favoured;

    /**
     * Argument order must follow this parameter list exactly. Apart from id, every argument is a
     * String, so swapping two of them still compiles and silently stores values in the wrong
     * fields.
     */
    public SitePost(int id, String date, String date_gmt, String guid, String modified, String modified_gmt, String slug, String status, String type, String link, String title, String content, String excerpt, String author, String featured_media, String comment_status, String ping_status, String sticky, String template, String format, String meta, String categories, String _links) {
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
        this.content = content;
        this.excerpt = excerpt;
        this.author = author;
        this.featured_media = featured_media;
        this.comment_status = comment_status;
        this.ping_status = ping_status;
        this.sticky = sticky;
        this.template = template;
        this.format = format;
        this.meta = meta;
        this.categories = categories;
        this._links = _links;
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

    public String getContent() {
        return content;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public String getAuthor() {
        return author;
    }

    public String getFeatured_media() {
        return featured_media;
    }

    public String getComment_status() {
        return comment_status;
    }

    public String getPing_status() {
        return ping_status;
    }

    public String getSticky() {
        return sticky;
    }

    public String getTemplate() {
        return template;
    }

    public String getFormat() {
        return format;
    }

    public String getMeta() {
        return meta;
    }

    public String getCategories() {
        return categories;
    }

    public String get_links() {
        return _links;
    }

    /**
     * The getter name is the bean form of the boolean property is_favoured, so the doubled prefix
     * comes from the field name.
     */
    public boolean isIs_favoured() {
        return is_favoured;
    }

    /**
     * The only mutator on this class. SitePostActivity calls it from the check-box listener and
     * then persists the changed object.
     */
    public void setIs_favoured(boolean is_favoured) {
        this.is_favoured = is_favoured;
    }
}
