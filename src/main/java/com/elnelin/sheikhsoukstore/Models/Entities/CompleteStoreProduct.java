/*
 * Stores a full shop product as a Room row and turns three of its JSON text columns into Java
 * lists on demand. Room builds instances through the 66-argument constructor, whose parameter
 * names match the fields, and sets localId, which the constructor does not take, through its
 * setter. getAttributesObjectList, getGroupedProductIdsList and getVariationProductIdsList parse
 * the stored text on every call. Nothing is cached, so a value set through a setter is seen by the
 * next call. The unique index on id allows one row per shop product, while localId is the key Room
 * generates.
 */
package com.elnelin.sheikhsoukstore.Models.Entities;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import com.elnelin.sheikhsoukstore.Models.CompleteStoreProductAttribute;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Room table "CompleteStoreProduct": one WooCommerce product as the shop server sends it. id is the
 * shop's product id; every other column keeps the JSON text of its key (nested objects and arrays
 * as JSON). localId is the row key.
 */
@Entity(tableName = "CompleteStoreProduct", indices = {@Index(value = {"id"}, unique = true)})
public class CompleteStoreProduct {

    @PrimaryKey(autoGenerate = true)
    private int localId;
    // The shop's own product id. The unique index means no two rows can share it, so storing a
    // product that is already present conflicts. What happens then depends on the conflict
    // strategy of the insert used.
    private int id;
    private String name;
    private String slug;
    private String permalink;
    // Dates stay as the server's text; nothing in this class parses or compares them.
    private String date_created;
    private String date_created_gmt;
    private String date_modified;
    private String date_modified_gmt;
    private String type;
    private String status;
    // Every value here, even those that read as yes or no, is a String, so checks compare text
    // rather than test a boolean.
    private String featured;
    private String catalog_visibility;
    private String description;
    private String short_description;
    private String sku;
    // Prices are text, so parse them before adding or comparing them: in string order "9" comes
    // after "10".
    private String price;
    private String regular_price;
    private String sale_price;
    private String date_on_sale_from;
    private String date_on_sale_from_gmt;
    private String date_on_sale_to;
    private String date_on_sale_to_gmt;
    private String price_html;
    private String on_sale;
    private String purchasable;
    // A count kept as text; sorting by it needs a numeric conversion first, for the same reason as
    // the prices.
    private String total_sales;
    private String virtual;
    private String downloadable;
    // Stored as the JSON text the server sent. Unlike attributes, variations and grouped_products,
    // this column has no parser in this class.
    private String downloads;
    private String download_limit;
    private String download_expiry;
    private String external_url;
    private String button_text;
    private String tax_status;
    private String tax_class;
    private String manage_stock;
    // A quantity stored as text; parse it before comparing it with a cart count.
    private String stock_quantity;
    private String stock_status;
    private String backorders;
    private String backorders_allowed;
    private String backordered;
    private String sold_individually;
    private String weight;
    private String dimensions;
    private String shipping_required;
    private String shipping_taxable;
    private String shipping_class;
    private String shipping_class_id;
    private String reviews_allowed;
    private String average_rating;
    private String rating_count;
    // These three id lists are JSON arrays kept as text. idsList could read any of them, but only
    // grouped_products and variations have methods that call it.
    private String related_ids;
    private String upsell_ids;
    private String cross_sell_ids;
    // Text, unlike id, which is an int; convert one of them before comparing the two.
    private String parent_id;
    private String purchase_note;
    // categories, tags and images hold their JSON arrays as text, so any caller that shows them
    // must parse the text itself.
    private String categories;
    private String tags;
    private String images;
    // Read by getAttributesObjectList; the raw text stays available through getAttributes.
    private String attributes;
    private String default_attributes;
    // Parsed by getVariationProductIdsList, which swallows any parse error.
    private String variations;
    // Parsed by getGroupedProductIdsList, which lets a parse error reach the caller.
    private String grouped_products;
    private String menu_order;
    private String meta_data;
    private String _links;

    // Room calls this constructor and matches each parameter to the field of the same name, so
    // renaming a parameter without its field breaks the mapping. The arguments are positional and
    // almost all are Strings, so two swapped values still compile; keep the order of the field
    // list.
    public CompleteStoreProduct(int id, String name, String slug, String permalink, String date_created, String date_created_gmt, String date_modified, String date_modified_gmt, String type, String status, String featured, String catalog_visibility, String description, String short_description, String sku, String price, String regular_price, String sale_price, String date_on_sale_from, String date_on_sale_from_gmt, String date_on_sale_to, String date_on_sale_to_gmt, String price_html, String on_sale, String purchasable, String total_sales, String virtual, String downloadable, String downloads, String download_limit, String download_expiry, String external_url, String button_text, String tax_status, String tax_class, String manage_stock, String stock_quantity, String stock_status, String backorders, String backorders_allowed, String backordered, String sold_individually, String weight, String dimensions, String shipping_required, String shipping_taxable, String shipping_class, String shipping_class_id, String reviews_allowed, String average_rating, String rating_count, String related_ids, String upsell_ids, String cross_sell_ids, String parent_id, String purchase_note, String categories, String tags, String images, String attributes, String default_attributes, String variations, String grouped_products, String menu_order, String meta_data, String _links) {
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.permalink = permalink;
        this.date_created = date_created;
        this.date_created_gmt = date_created_gmt;
        this.date_modified = date_modified;
        this.date_modified_gmt = date_modified_gmt;
        this.type = type;
        this.status = status;
        this.featured = featured;
        this.catalog_visibility = catalog_visibility;
        this.description = description;
        this.short_description = short_description;
        this.sku = sku;
        this.price = price;
        this.regular_price = regular_price;
        this.sale_price = sale_price;
        this.date_on_sale_from = date_on_sale_from;
        this.date_on_sale_from_gmt = date_on_sale_from_gmt;
        this.date_on_sale_to = date_on_sale_to;
        this.date_on_sale_to_gmt = date_on_sale_to_gmt;
        this.price_html = price_html;
        this.on_sale = on_sale;
        this.purchasable = purchasable;
        this.total_sales = total_sales;
        this.virtual = virtual;
        this.downloadable = downloadable;
        this.downloads = downloads;
        this.download_limit = download_limit;
        this.download_expiry = download_expiry;
        this.external_url = external_url;
        this.button_text = button_text;
        this.tax_status = tax_status;
        this.tax_class = tax_class;
        this.manage_stock = manage_stock;
        this.stock_quantity = stock_quantity;
        this.stock_status = stock_status;
        this.backorders = backorders;
        this.backorders_allowed = backorders_allowed;
        this.backordered = backordered;
        this.sold_individually = sold_individually;
        this.weight = weight;
        this.dimensions = dimensions;
        this.shipping_required = shipping_required;
        this.shipping_taxable = shipping_taxable;
        this.shipping_class = shipping_class;
        this.shipping_class_id = shipping_class_id;
        this.reviews_allowed = reviews_allowed;
        this.average_rating = average_rating;
        this.rating_count = rating_count;
        this.related_ids = related_ids;
        this.upsell_ids = upsell_ids;
        this.cross_sell_ids = cross_sell_ids;
        this.parent_id = parent_id;
        this.purchase_note = purchase_note;
        this.categories = categories;
        this.tags = tags;
        this.images = images;
        this.attributes = attributes;
        this.default_attributes = default_attributes;
        this.variations = variations;
        this.grouped_products = grouped_products;
        this.menu_order = menu_order;
        this.meta_data = meta_data;
        this._links = _links;
    }

    /** The WooCommerce "attributes" JSON ([{name, options[]}]) as objects; empty when it does not parse. */
    public List<CompleteStoreProductAttribute> getAttributesObjectList() {
        // The list is filled as parsing goes, so an error part-way leaves in it the attributes
        // read before the error. For
        // [{"name":"Color","options":["Red","Blue"]},{"options":["S"]}], the second element has no
        // name, so getString throws and the result holds only Color with Red and Blue.
        List<CompleteStoreProductAttribute> attributesList = new ArrayList<>();
        try {
            // Fails unless the whole text is one JSON array, so an object or plain text gives an
            // empty result.
            JSONArray attributesJsonArray = new JSONArray(attributes);
            for (int i = 0; i < attributesJsonArray.length(); i++) {
                JSONObject attributeJsonObject = attributesJsonArray.getJSONObject(i);
                List<String> options = new ArrayList<>();
                // optJSONArray gives null rather than throwing when options is missing or is not
                // an array, so such an attribute is kept with an empty option list.
                JSONArray optionsJsonArray = attributeJsonObject.optJSONArray("options");
                if (optionsJsonArray != null) {
                    for (int j = 0; j < optionsJsonArray.length(); j++) {
                        // getString also accepts numbers, so an option given as 40 becomes the
                        // text "40".
                        options.add(optionsJsonArray.getString(j));
                    }
                }
                // getString throws when name is absent, which ends the loop through the catch
                // below.
                attributesList.add(new CompleteStoreProductAttribute(attributeJsonObject.getString("name"), options));
            }
        } catch (JSONException | NullPointerException e) {
            // The error is only printed, so the caller receives the list as it stood, with no sign
            // that parsing stopped.
            e.printStackTrace();
        }
        return attributesList;
    }

    /** The ids in the "grouped_products" JSON array. */
    public List<Integer> getGroupedProductIdsList() throws JSONException {
        // There is no catch here: a parse error reaches the caller as a JSONException, and the
        // caller gets no partial list.
        return idsList(new JSONArray(grouped_products));
    }

    /** The ids in the "variations" JSON array; empty when it does not parse. */
    public List<Integer> getVariationProductIdsList() {
        try {
            // idsList returns only after reading every element, so one bad element discards them
            // all. For example, [12,15] gives [12, 15], while [12,"x"] fails on the second getInt
            // and yields an empty list.
            return idsList(new JSONArray(variations));
        } catch (JSONException | NullPointerException e) {
            // A new empty list on each call, so a caller may add to it without affecting later
            // calls.
            return new ArrayList<>();
        }
    }

    // Shared by the two id methods. getInt also takes numeric text, so ["12"] reads as 12, and a
    // fractional 12.7 is cut to 12.
    private static List<Integer> idsList(JSONArray idsJsonArray) throws JSONException {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < idsJsonArray.length(); i++) {
            ids.add(idsJsonArray.getInt(i));
        }
        return ids;
    }

    // Room reaches the private fields through these accessor pairs, matched by name, so each
    // getter and setter must keep the name of its field.
    public int getLocalId() { return localId; }
    // Room uses this to put the generated key on the objects it reads, since the constructor has
    // no localId parameter.
    public void setLocalId(int localId) { this.localId = localId; }
    public int getId() { return id; }
    // Changing id to a value another row already holds makes the next write of this object collide
    // with the unique index.
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    // Setters change only this object; nothing is stored until it goes through an insert or an
    // update.
    public void setName(String name) { this.name = name; }
    public String getSlug() { return slug; }
    public void setSlug(String slug) { this.slug = slug; }
    public String getPermalink() { return permalink; }
    public void setPermalink(String permalink) { this.permalink = permalink; }
    public String getDate_created() { return date_created; }
    public void setDate_created(String date_created) { this.date_created = date_created; }
    public String getDate_created_gmt() { return date_created_gmt; }
    public void setDate_created_gmt(String date_created_gmt) { this.date_created_gmt = date_created_gmt; }
    public String getDate_modified() { return date_modified; }
    public void setDate_modified(String date_modified) { this.date_modified = date_modified; }
    public String getDate_modified_gmt() { return date_modified_gmt; }
    public void setDate_modified_gmt(String date_modified_gmt) { this.date_modified_gmt = date_modified_gmt; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getFeatured() { return featured; }
    public void setFeatured(String featured) { this.featured = featured; }
    public String getCatalog_visibility() { return catalog_visibility; }
    public void setCatalog_visibility(String catalog_visibility) { this.catalog_visibility = catalog_visibility; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getShort_description() { return short_description; }
    public void setShort_description(String short_description) { this.short_description = short_description; }
    public String getSku() { return sku; }
    public void setSku(String sku) { this.sku = sku; }
    // Returns the stored text; parse it, as with the regular and sale prices, before comparing
    // prices.
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getRegular_price() { return regular_price; }
    public void setRegular_price(String regular_price) { this.regular_price = regular_price; }
    public String getSale_price() { return sale_price; }
    public void setSale_price(String sale_price) { this.sale_price = sale_price; }
    public String getDate_on_sale_from() { return date_on_sale_from; }
    public void setDate_on_sale_from(String date_on_sale_from) { this.date_on_sale_from = date_on_sale_from; }
    public String getDate_on_sale_from_gmt() { return date_on_sale_from_gmt; }
    public void setDate_on_sale_from_gmt(String date_on_sale_from_gmt) { this.date_on_sale_from_gmt = date_on_sale_from_gmt; }
    public String getDate_on_sale_to() { return date_on_sale_to; }
    public void setDate_on_sale_to(String date_on_sale_to) { this.date_on_sale_to = date_on_sale_to; }
    public String getDate_on_sale_to_gmt() { return date_on_sale_to_gmt; }
    public void setDate_on_sale_to_gmt(String date_on_sale_to_gmt) { this.date_on_sale_to_gmt = date_on_sale_to_gmt; }
    public String getPrice_html() { return price_html; }
    public void setPrice_html(String price_html) { this.price_html = price_html; }
    // Text like the other yes-or-no columns; a check written as "true".equals(getOn_sale()) also
    // copes with null.
    public String getOn_sale() { return on_sale; }
    public void setOn_sale(String on_sale) { this.on_sale = on_sale; }
    public String getPurchasable() { return purchasable; }
    public void setPurchasable(String purchasable) { this.purchasable = purchasable; }
    public String getTotal_sales() { return total_sales; }
    public void setTotal_sales(String total_sales) { this.total_sales = total_sales; }
    public String getVirtual() { return virtual; }
    public void setVirtual(String virtual) { this.virtual = virtual; }
    public String getDownloadable() { return downloadable; }
    public void setDownloadable(String downloadable) { this.downloadable = downloadable; }
    public String getDownloads() { return downloads; }
    public void setDownloads(String downloads) { this.downloads = downloads; }
    public String getDownload_limit() { return download_limit; }
    public void setDownload_limit(String download_limit) { this.download_limit = download_limit; }
    public String getDownload_expiry() { return download_expiry; }
    public void setDownload_expiry(String download_expiry) { this.download_expiry = download_expiry; }
    public String getExternal_url() { return external_url; }
    public void setExternal_url(String external_url) { this.external_url = external_url; }
    public String getButton_text() { return button_text; }
    public void setButton_text(String button_text) { this.button_text = button_text; }
    public String getTax_status() { return tax_status; }
    public void setTax_status(String tax_status) { this.tax_status = tax_status; }
    public String getTax_class() { return tax_class; }
    public void setTax_class(String tax_class) { this.tax_class = tax_class; }
    public String getManage_stock() { return manage_stock; }
    public void setManage_stock(String manage_stock) { this.manage_stock = manage_stock; }
    // A quantity as text; parse it before comparing it with an item count.
    public String getStock_quantity() { return stock_quantity; }
    public void setStock_quantity(String stock_quantity) { this.stock_quantity = stock_quantity; }
    public String getStock_status() { return stock_status; }
    public void setStock_status(String stock_status) { this.stock_status = stock_status; }
    public String getBackorders() { return backorders; }
    public void setBackorders(String backorders) { this.backorders = backorders; }
    public String getBackorders_allowed() { return backorders_allowed; }
    public void setBackorders_allowed(String backorders_allowed) { this.backorders_allowed = backorders_allowed; }
    public String getBackordered() { return backordered; }
    public void setBackordered(String backordered) { this.backordered = backordered; }
    public String getSold_individually() { return sold_individually; }
    public void setSold_individually(String sold_individually) { this.sold_individually = sold_individually; }
    public String getWeight() { return weight; }
    public void setWeight(String weight) { this.weight = weight; }
    public String getDimensions() { return dimensions; }
    public void setDimensions(String dimensions) { this.dimensions = dimensions; }
    public String getShipping_required() { return shipping_required; }
    public void setShipping_required(String shipping_required) { this.shipping_required = shipping_required; }
    public String getShipping_taxable() { return shipping_taxable; }
    public void setShipping_taxable(String shipping_taxable) { this.shipping_taxable = shipping_taxable; }
    public String getShipping_class() { return shipping_class; }
    public void setShipping_class(String shipping_class) { this.shipping_class = shipping_class; }
    public String getShipping_class_id() { return shipping_class_id; }
    public void setShipping_class_id(String shipping_class_id) { this.shipping_class_id = shipping_class_id; }
    public String getReviews_allowed() { return reviews_allowed; }
    public void setReviews_allowed(String reviews_allowed) { this.reviews_allowed = reviews_allowed; }
    public String getAverage_rating() { return average_rating; }
    public void setAverage_rating(String average_rating) { this.average_rating = average_rating; }
    public String getRating_count() { return rating_count; }
    public void setRating_count(String rating_count) { this.rating_count = rating_count; }
    public String getRelated_ids() { return related_ids; }
    public void setRelated_ids(String related_ids) { this.related_ids = related_ids; }
    public String getUpsell_ids() { return upsell_ids; }
    public void setUpsell_ids(String upsell_ids) { this.upsell_ids = upsell_ids; }
    public String getCross_sell_ids() { return cross_sell_ids; }
    public void setCross_sell_ids(String cross_sell_ids) { this.cross_sell_ids = cross_sell_ids; }
    // Returns text, while getId returns an int.
    public String getParent_id() { return parent_id; }
    public void setParent_id(String parent_id) { this.parent_id = parent_id; }
    public String getPurchase_note() { return purchase_note; }
    public void setPurchase_note(String purchase_note) { this.purchase_note = purchase_note; }
    public String getCategories() { return categories; }
    public void setCategories(String categories) { this.categories = categories; }
    public String getTags() { return tags; }
    public void setTags(String tags) { this.tags = tags; }
    public String getImages() { return images; }
    public void setImages(String images) { this.images = images; }
    // The raw JSON text. getAttributesObjectList rebuilds the parsed form on each call, so a new
    // value set here shows up at once.
    public String getAttributes() { return attributes; }
    public void setAttributes(String attributes) { this.attributes = attributes; }
    public String getDefault_attributes() { return default_attributes; }
    public void setDefault_attributes(String default_attributes) { this.default_attributes = default_attributes; }
    // Raw text of the variations array; setting it changes what getVariationProductIdsList returns
    // on its next call.
    public String getVariations() { return variations; }
    public void setVariations(String variations) { this.variations = variations; }
    // Raw text of the grouped_products array, read by getGroupedProductIdsList.
    public String getGrouped_products() { return grouped_products; }
    public void setGrouped_products(String grouped_products) { this.grouped_products = grouped_products; }
    public String getMenu_order() { return menu_order; }
    public void setMenu_order(String menu_order) { this.menu_order = menu_order; }
    public String getMeta_data() { return meta_data; }
    public void setMeta_data(String meta_data) { this.meta_data = meta_data; }
    // Accessors for _links, named "get" or "set" followed by the field name unchanged, leading
    // underscore included, like every other pair here.
    public String get_links() { return _links; }
    public void set_links(String _links) { this._links = _links; }
}
