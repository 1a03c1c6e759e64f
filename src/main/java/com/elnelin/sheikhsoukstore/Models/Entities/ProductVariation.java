/*
 * Stores one product variation as a Room row, with every server key except id kept as text rather
 * than typed values. Callers parse a column when they need it. The one parser here is
 * getAttributeObjectList, which turns the attributes text into VariationProductAttribute objects.
 * Prices, stock, image, dimensions and the flags stay raw strings. Room builds rows through the
 * single full constructor, whose parameter names match the fields.
 */
package com.elnelin.sheikhsoukstore.Models.Entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.elnelin.sheikhsoukstore.Models.VariationProductAttribute;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Room table "ProductVariation": one variation of a variable product as the shop server sends it.
 * Every column but id keeps the JSON text of its key.
 */
@Entity(tableName = "ProductVariation")
public class ProductVariation {

    @PrimaryKey
    private int id;
    private String date_created;
    private String date_created_gmt;
    private String date_modified;
    private String date_modified_gmt;
    private String description;
    private String permalink;
    private String sku;
    /**
     * price, regular_price and sale_price are text, so comparing or adding them needs a number
     * parse first, and an empty or null value fails that parse.
     */
    private String price;
    private String regular_price;
    private String sale_price;
    /**
     * The four on-sale dates are stored as received. Nothing here checks that the start comes
     * before the end.
     */
    private String date_on_sale_from;
    private String date_on_sale_from_gmt;
    private String date_on_sale_to;
    private String date_on_sale_to_gmt;
    /**
     * on_sale and the flags below (purchasable, virtual, downloadable, manage_stock,
     * backorders_allowed, backordered) are strings, not booleans. A test must compare their text
     * instead of reading a boolean.
     */
    private String on_sale;
    private String status;
    private String purchasable;
    private String virtual;
    private String downloadable;
    /**
     * downloads keeps the JSON text of that key. No method in this class parses it, unlike
     * attributes.
     */
    private String downloads;
    private String download_limit;
    private String download_expiry;
    private String tax_status;
    private String tax_class;
    private String manage_stock;
    /**
     * stock_quantity is text, so stock arithmetic must parse it first.
     */
    private String stock_quantity;
    private String stock_status;
    private String backorders;
    private String backorders_allowed;
    private String backordered;
    private String weight;
    /**
     * dimensions keeps the JSON text of the nested dimensions value, not separate length, width
     * and height columns.
     */
    private String dimensions;
    private String shipping_class;
    private String shipping_class_id;
    /**
     * image keeps the JSON text of the image entry. Reading an address from it is left to callers.
     */
    private String image;
    /**
     * attributes is the one column this class parses. getAttributeObjectList expects a JSON array
     * of objects, each holding name and option.
     */
    private String attributes;
    private String menu_order;
    private String meta_data;
    /**
     * The leading underscore is kept, and the accessors are named get_links and set_links to
     * match.
     */
    private String _links;

    /**
     * Takes all forty columns in declaration order: id, then thirty-nine strings. This is the only
     * constructor, so Room uses it to build rows it reads. A new column needs a parameter with the
     * same name as its field.
     */
    public ProductVariation(int id, String date_created, String date_created_gmt, String date_modified, String date_modified_gmt, String description, String permalink, String sku, String price, String regular_price, String sale_price, String date_on_sale_from, String date_on_sale_from_gmt, String date_on_sale_to, String date_on_sale_to_gmt, String on_sale, String status, String purchasable, String virtual, String downloadable, String downloads, String download_limit, String download_expiry, String tax_status, String tax_class, String manage_stock, String stock_quantity, String stock_status, String backorders, String backorders_allowed, String backordered, String weight, String dimensions, String shipping_class, String shipping_class_id, String image, String attributes, String menu_order, String meta_data, String _links) {
        this.id = id;
        this.date_created = date_created;
        this.date_created_gmt = date_created_gmt;
        this.date_modified = date_modified;
        this.date_modified_gmt = date_modified_gmt;
        this.description = description;
        this.permalink = permalink;
        this.sku = sku;
        this.price = price;
        this.regular_price = regular_price;
        this.sale_price = sale_price;
        this.date_on_sale_from = date_on_sale_from;
        this.date_on_sale_from_gmt = date_on_sale_from_gmt;
        this.date_on_sale_to = date_on_sale_to;
        this.date_on_sale_to_gmt = date_on_sale_to_gmt;
        this.on_sale = on_sale;
        this.status = status;
        this.purchasable = purchasable;
        this.virtual = virtual;
        this.downloadable = downloadable;
        this.downloads = downloads;
        this.download_limit = download_limit;
        this.download_expiry = download_expiry;
        this.tax_status = tax_status;
        this.tax_class = tax_class;
        this.manage_stock = manage_stock;
        this.stock_quantity = stock_quantity;
        this.stock_status = stock_status;
        this.backorders = backorders;
        this.backorders_allowed = backorders_allowed;
        this.backordered = backordered;
        this.weight = weight;
        this.dimensions = dimensions;
        this.shipping_class = shipping_class;
        this.shipping_class_id = shipping_class_id;
        this.image = image;
        this.attributes = attributes;
        this.menu_order = menu_order;
        this.meta_data = meta_data;
        this._links = _links;
    }

    /** The variation's "attributes" JSON ([{name, option}]) as objects. */
    public List<VariationProductAttribute> getAttributeObjectList() throws JSONException {
        // The text is parsed again on every call; nothing is cached, so each call reflects the
        // current attributes value.
        List<VariationProductAttribute> attributesList = new ArrayList<>();
        // Text that is not a JSON array makes this throw JSONException. An empty array "[]" gives
        // an empty list.
        JSONArray attributesJsonArray = new JSONArray(attributes);
        for (int i = 0; i < attributesJsonArray.length(); i++) {
            // getJSONObject throws if an element is not an object, and getString throws if name or
            // option is missing. One bad entry therefore fails the whole call and no partial list
            // is returned.
            JSONObject attributeJsonObject = attributesJsonArray.getJSONObject(i);
            // Example: [{"name":"Color","option":"Red"},{"name":"Size","option":"M"}] gives two
            // objects, Color/Red and Size/M, in array order.
            attributesList.add(new VariationProductAttribute(attributeJsonObject.getString("name"), attributeJsonObject.getString("option")));
        }
        // The list keeps the array's order and is a new list each time, so callers may change it
        // without touching the stored text.
        return attributesList;
    }

    /**
     * The fields are private, so Room reads and writes each column through its getter and setter.
     * Every new column needs a matching pair.
     */
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getDate_created() { return date_created; }
    public void setDate_created(String date_created) { this.date_created = date_created; }
    public String getDate_created_gmt() { return date_created_gmt; }
    public void setDate_created_gmt(String date_created_gmt) { this.date_created_gmt = date_created_gmt; }
    public String getDate_modified() { return date_modified; }
    public void setDate_modified(String date_modified) { this.date_modified = date_modified; }
    public String getDate_modified_gmt() { return date_modified_gmt; }
    public void setDate_modified_gmt(String date_modified_gmt) { this.date_modified_gmt = date_modified_gmt; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getPermalink() { return permalink; }
    public void setPermalink(String permalink) { this.permalink = permalink; }
    public String getSku() { return sku; }
    public void setSku(String sku) { this.sku = sku; }
    /**
     * Returns the raw price text as stored, without parsing or formatting.
     */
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
    public String getOn_sale() { return on_sale; }
    public void setOn_sale(String on_sale) { this.on_sale = on_sale; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getPurchasable() { return purchasable; }
    public void setPurchasable(String purchasable) { this.purchasable = purchasable; }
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
    public String getTax_status() { return tax_status; }
    public void setTax_status(String tax_status) { this.tax_status = tax_status; }
    public String getTax_class() { return tax_class; }
    public void setTax_class(String tax_class) { this.tax_class = tax_class; }
    public String getManage_stock() { return manage_stock; }
    public void setManage_stock(String manage_stock) { this.manage_stock = manage_stock; }
    /**
     * Returns stock as text; callers must parse it before any arithmetic.
     */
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
    public String getWeight() { return weight; }
    public void setWeight(String weight) { this.weight = weight; }
    public String getDimensions() { return dimensions; }
    public void setDimensions(String dimensions) { this.dimensions = dimensions; }
    public String getShipping_class() { return shipping_class; }
    public void setShipping_class(String shipping_class) { this.shipping_class = shipping_class; }
    public String getShipping_class_id() { return shipping_class_id; }
    public void setShipping_class_id(String shipping_class_id) { this.shipping_class_id = shipping_class_id; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    /**
     * Returns the raw JSON that getAttributeObjectList parses. setAttributes replaces it, and the
     * next parse call reads the new text.
     */
    public String getAttributes() { return attributes; }
    public void setAttributes(String attributes) { this.attributes = attributes; }
    public String getMenu_order() { return menu_order; }
    public void setMenu_order(String menu_order) { this.menu_order = menu_order; }
    public String getMeta_data() { return meta_data; }
    public void setMeta_data(String meta_data) { this.meta_data = meta_data; }
    /**
     * Returns the _links JSON text unchanged.
     */
    public String get_links() { return _links; }
    public void set_links(String _links) { this._links = _links; }
}
