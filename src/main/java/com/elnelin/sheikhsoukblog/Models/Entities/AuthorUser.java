/*
 * Holds one author's fields, set once by the constructor and afterwards read only through getters,
 * since the class has no setters. Nested values such as avatar_urls, meta and _links are kept as
 * single strings, and nothing here parses them.
 */
package com.elnelin.sheikhsoukblog.Models.Entities;

/**
 * A WordPress user who writes posts (table AuthorUser).
 */
public class AuthorUser {

    private int id;
    private String name;
    private String url;
    private String description;
    private String link;
    private String slug;
    private String avatar_urls;
    private String meta;
    private String _links;

    /**
     * Arguments are stored in the order given and none is checked, so any string may be null.
     * Because most parameters are strings, passing two of them in swapped order still compiles.
     */
    public AuthorUser(int id, String name, String url, String description, String link, String slug, String avatar_urls, String meta, String _links) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.description = description;
        this.link = link;
        this.slug = slug;
        this.avatar_urls = avatar_urls;
        this.meta = meta;
        this._links = _links;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getSlug() {
        return slug;
    }

    public String getAvatar_urls() {
        return avatar_urls;
    }

    public String getMeta() {
        return meta;
    }

    public String get_links() {
        return _links;
    }
}
