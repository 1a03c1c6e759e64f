/*
 * Holds one category's fields, set by the constructor and read-only afterwards. parent ties a
 * category to another category's id, and PostCategoryDao reads 0 there as having no parent and
 * uses the value to list a category's children.
 */
package com.elnelin.sheikhsoukblog.Models.Entities;

/**
 * A WordPress post category (table PostCategory); parent is "0" for a top category.
 */
public class PostCategory {

    private int id;
    /**
     * The number of posts is held as text, so convert it before doing arithmetic or numeric
     * comparison.
     */
    private String count;
    private String description;
    private String link;
    private String name;
    private String slug;
    private String taxonomy;
    /**
     * This holds a category id as a string while getId() returns an int. To compare them in Java,
     * convert first: for parent "5", Integer.parseInt(getParent()) == 5 matches the category whose
     * getId() is 5.
     */
    private String parent;
    private String meta;
    private String _links;

    public PostCategory(int id, String count, String description, String link, String name, String slug, String taxonomy, String parent, String meta, String _links) {
        this.id = id;
        this.count = count;
        this.description = description;
        this.link = link;
        this.name = name;
        this.slug = slug;
        this.taxonomy = taxonomy;
        this.parent = parent;
        this.meta = meta;
        this._links = _links;
    }

    public int getId() {
        return id;
    }

    public String getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getTaxonomy() {
        return taxonomy;
    }

    public String getParent() {
        return parent;
    }

    public String getMeta() {
        return meta;
    }

    public String get_links() {
        return _links;
    }
}
