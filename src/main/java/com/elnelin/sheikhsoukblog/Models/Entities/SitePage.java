/*
 * Holds one page's fields as received, set once by the constructor and read through getters. It
 * also has a static helper that extracts the "rendered" value from a field stored as JSON text.
 * Callers pass a getter's value, such as getContent(), to getRendered to obtain the text to show.
 */
package com.elnelin.sheikhsoukblog.Models.Entities;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A WordPress page (table SitePage). Nested values are kept as their JSON text.
 */
public class SitePage {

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
    private String template;
    private String meta;
    private String _links;
    private String jsoup_document;

    /**
     * The constructor takes twenty-one arguments that map in order onto the fields. Every argument
     * after id is a string, so an argument shifted by one position compiles without complaint.
     */
    public SitePage(int id, String date, String date_gmt, String guid, String modified, String modified_gmt, String slug, String status, String type, String link, String title, String content, String excerpt, String author, String featured_media, String comment_status, String ping_status, String template, String meta, String _links, String jsoup_document) {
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
        this.template = template;
        this.meta = meta;
        this._links = _links;
        this.jsoup_document = jsoup_document;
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

    public String getTemplate() {
        return template;
    }

    public String getMeta() {
        return meta;
    }

    public String get_links() {
        return _links;
    }

    public String getJsoup_document() {
        return jsoup_document;
    }

    /**
     * The "rendered" value of a WordPress field kept as JSON text (e.g. a page's content), or
     * null when the text holds none.
     */
    public static String getRendered(String json) {
        // For example, json {"rendered":"<p>Hi</p>"} returns <p>Hi</p>.
        try {
            // A JSONException from text that is not a JSON object or has no "rendered" key, and
            // any NullPointerException, fall into the catch below.
            return new JSONObject(json).getString("rendered");
        } catch (JSONException | NullPointerException e) {
            // A failure is only printed to standard error and then reported as null, so callers
            // must test the result for null instead of expecting an exception.
            e.printStackTrace();
            return null;
        }
    }
}
