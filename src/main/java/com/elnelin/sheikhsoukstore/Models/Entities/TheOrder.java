/*
 * Holds one order as a Room row, in two shapes: the billing and shipping JSON text, and flat
 * columns read from that text. Both constructors end by calling readAddresses, which parses each
 * JSON object and fills the billing* and shipping* fields. An unreadable object leaves its group
 * untouched without failing construction. The full constructor takes server and stored orders; the
 * short one builds an order on the device with no id, number, status or dates. Setters change one
 * field at a time, so the JSON and the flat columns can drift apart after construction.
 */
package com.elnelin.sheikhsoukstore.Models.Entities;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Room table "TheOrders": a customer's order as the shop server lists it. billing and shipping keep
 * the JSON objects; their parts are also kept in the flat billing* and shipping* columns.
 */
@Entity(tableName = "TheOrders")
public class TheOrder {

    /**
     * Primary key, so one row per order id. The device-side constructor leaves it 0 until setId
     * gives the shop's id.
     */
    @PrimaryKey
    private int id;
    /**
     * number is kept apart from id; both take whatever the source supplies.
     */
    private int number;
    private String order_key;
    private String status;
    private String currency;
    private String date_created;
    private String date_created_gmt;
    /**
     * The order total is text; parse it before any arithmetic.
     */
    private String total;
    private String customer_id;
    private String customer_note;
    /**
     * billing and shipping hold JSON object text. readAddresses reads them only during
     * construction.
     */
    private String billing;
    private String shipping;
    private String payment_method_title;
    private String date_paid;
    private String date_paid_gmt;
    private String date_completed;
    private String date_completed_gmt;
    private String meta_data;
    private String line_items;
    /**
     * Flat billing columns filled by readAddresses. A key missing from the billing JSON gives null
     * here, not an empty string.
     */
    private String billingFirstName;
    private String billingLastName;
    private String billingCompany;
    private String billingAddress1;
    private String billingAddress2;
    private String billingCity;
    private String billingState;
    private String billingPostcode;
    private String billingCountry;
    private String billingEmail;
    private String billingPhone;
    /**
     * The shipping group has nine columns against billing's eleven, with no email or phone,
     * matching the keys readAddresses reads.
     */
    private String shippingFirstName;
    private String shippingLastName;
    private String shippingCompany;
    private String shippingAddress1;
    private String shippingAddress2;
    private String shippingCity;
    private String shippingState;
    private String shippingPostcode;
    private String shippingCountry;

    public TheOrder(int id, int number, String order_key, String status, String currency, String date_created, String date_created_gmt, String total, String customer_id, String customer_note, String billing, String shipping, String payment_method_title, String date_paid, String date_paid_gmt, String date_completed, String date_completed_gmt, String meta_data, String line_items) {
        this.id = id;
        this.number = number;
        this.order_key = order_key;
        this.status = status;
        this.currency = currency;
        this.date_created = date_created;
        this.date_created_gmt = date_created_gmt;
        this.total = total;
        this.customer_id = customer_id;
        this.customer_note = customer_note;
        this.billing = billing;
        this.shipping = shipping;
        this.payment_method_title = payment_method_title;
        this.date_paid = date_paid;
        this.date_paid_gmt = date_paid_gmt;
        this.date_completed = date_completed;
        this.date_completed_gmt = date_completed_gmt;
        this.meta_data = meta_data;
        this.line_items = line_items;
        // Must run after billing and shipping are assigned; called earlier, it would parse unset
        // fields.
        readAddresses();
    }

    /** An order made on this device, before the shop has given it an id. */
    @Ignore
    public TheOrder(String currency, String customer_id, String customer_note, String billing, String shipping, String payment_method_title, String line_items) {
        // id and number stay 0, and order_key, status, total and every date stay null until set.
        this.currency = currency;
        this.customer_id = customer_id;
        this.customer_note = customer_note;
        this.billing = billing;
        this.shipping = shipping;
        this.payment_method_title = payment_method_title;
        this.line_items = line_items;
        // Fills the flat columns straight away, so an order built on the device carries split
        // addresses before it is saved.
        readAddresses();
    }

    /** Fills the flat billing and shipping fields from the billing and shipping JSON objects. */
    private void readAddresses() {
        // Billing and shipping are parsed in separate try blocks, so a bad billing value still
        // lets shipping be read.
        try {
            // Parse failures, whether JSONException or NullPointerException, end in the catch
            // below. The billing fields then keep their earlier values, which are null on a new
            // object.
            JSONObject billingJsonObject = new JSONObject(billing);
            // optString with a null fallback returns null for an absent key. Example:
            // {"city":"Doha"} sets billingCity to "Doha" and leaves billingFirstName and
            // billingEmail null.
            billingFirstName = billingJsonObject.optString("first_name", null);
            billingLastName = billingJsonObject.optString("last_name", null);
            billingCompany = billingJsonObject.optString("company", null);
            billingAddress1 = billingJsonObject.optString("address_1", null);
            billingAddress2 = billingJsonObject.optString("address_2", null);
            billingCity = billingJsonObject.optString("city", null);
            billingState = billingJsonObject.optString("state", null);
            billingPostcode = billingJsonObject.optString("postcode", null);
            billingCountry = billingJsonObject.optString("country", null);
            // Email and phone exist only in the billing group.
            billingEmail = billingJsonObject.optString("email", null);
            billingPhone = billingJsonObject.optString("phone", null);
        } catch (JSONException | NullPointerException e) {
            // no billing object
        }
        // Runs even when the billing block failed, because each block catches its own errors.
        try {
            // The same rules as billing apply: parse errors are swallowed, and an absent key gives
            // null.
            JSONObject shippingJsonObject = new JSONObject(shipping);
            shippingFirstName = shippingJsonObject.optString("first_name", null);
            shippingLastName = shippingJsonObject.optString("last_name", null);
            shippingCompany = shippingJsonObject.optString("company", null);
            shippingAddress1 = shippingJsonObject.optString("address_1", null);
            shippingAddress2 = shippingJsonObject.optString("address_2", null);
            shippingCity = shippingJsonObject.optString("city", null);
            shippingState = shippingJsonObject.optString("state", null);
            shippingPostcode = shippingJsonObject.optString("postcode", null);
            // country is the last shipping key read; any other keys in the shipping JSON are
            // ignored.
            shippingCountry = shippingJsonObject.optString("country", null);
        } catch (JSONException | NullPointerException e) {
            // no shipping object
        }
    }

    /**
     * The fields are private, so Room reads and writes every column, flat ones included, through
     * these accessors.
     */
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getNumber() { return number; }
    public void setNumber(int number) { this.number = number; }
    public String getOrder_key() { return order_key; }
    public void setOrder_key(String order_key) { this.order_key = order_key; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public String getDate_created() { return date_created; }
    public void setDate_created(String date_created) { this.date_created = date_created; }
    public String getDate_created_gmt() { return date_created_gmt; }
    public void setDate_created_gmt(String date_created_gmt) { this.date_created_gmt = date_created_gmt; }
    public String getTotal() { return total; }
    public void setTotal(String total) { this.total = total; }
    public String getCustomer_id() { return customer_id; }
    public void setCustomer_id(String customer_id) { this.customer_id = customer_id; }
    public String getCustomer_note() { return customer_note; }
    public void setCustomer_note(String customer_note) { this.customer_note = customer_note; }
    public String getBilling() { return billing; }
    /**
     * Replaces only the JSON text. The flat billing columns keep their old values, because
     * readAddresses runs only in the constructors.
     */
    public void setBilling(String billing) { this.billing = billing; }
    public String getShipping() { return shipping; }
    /**
     * Same as setBilling: the flat shipping columns are not refreshed.
     */
    public void setShipping(String shipping) { this.shipping = shipping; }
    public String getPayment_method_title() { return payment_method_title; }
    public void setPayment_method_title(String payment_method_title) { this.payment_method_title = payment_method_title; }
    public String getDate_paid() { return date_paid; }
    public void setDate_paid(String date_paid) { this.date_paid = date_paid; }
    public String getDate_paid_gmt() { return date_paid_gmt; }
    public void setDate_paid_gmt(String date_paid_gmt) { this.date_paid_gmt = date_paid_gmt; }
    public String getDate_completed() { return date_completed; }
    public void setDate_completed(String date_completed) { this.date_completed = date_completed; }
    public String getDate_completed_gmt() { return date_completed_gmt; }
    public void setDate_completed_gmt(String date_completed_gmt) { this.date_completed_gmt = date_completed_gmt; }
    public String getMeta_data() { return meta_data; }
    public void setMeta_data(String meta_data) { this.meta_data = meta_data; }
    public String getLine_items() { return line_items; }
    public void setLine_items(String line_items) { this.line_items = line_items; }
    /**
     * Setting a flat billing field does not write back into the billing JSON; the two are stored
     * independently.
     */
    public String getBillingFirstName() { return billingFirstName; }
    public void setBillingFirstName(String billingFirstName) { this.billingFirstName = billingFirstName; }
    public String getBillingLastName() { return billingLastName; }
    public void setBillingLastName(String billingLastName) { this.billingLastName = billingLastName; }
    public String getBillingCompany() { return billingCompany; }
    public void setBillingCompany(String billingCompany) { this.billingCompany = billingCompany; }
    public String getBillingAddress1() { return billingAddress1; }
    public void setBillingAddress1(String billingAddress1) { this.billingAddress1 = billingAddress1; }
    public String getBillingAddress2() { return billingAddress2; }
    public void setBillingAddress2(String billingAddress2) { this.billingAddress2 = billingAddress2; }
    public String getBillingCity() { return billingCity; }
    public void setBillingCity(String billingCity) { this.billingCity = billingCity; }
    public String getBillingState() { return billingState; }
    public void setBillingState(String billingState) { this.billingState = billingState; }
    public String getBillingPostcode() { return billingPostcode; }
    public void setBillingPostcode(String billingPostcode) { this.billingPostcode = billingPostcode; }
    public String getBillingCountry() { return billingCountry; }
    public void setBillingCountry(String billingCountry) { this.billingCountry = billingCountry; }
    public String getBillingEmail() { return billingEmail; }
    public void setBillingEmail(String billingEmail) { this.billingEmail = billingEmail; }
    public String getBillingPhone() { return billingPhone; }
    public void setBillingPhone(String billingPhone) { this.billingPhone = billingPhone; }
    /**
     * The flat shipping accessors follow the same rule: changes here leave the shipping JSON as it
     * was.
     */
    public String getShippingFirstName() { return shippingFirstName; }
    public void setShippingFirstName(String shippingFirstName) { this.shippingFirstName = shippingFirstName; }
    public String getShippingLastName() { return shippingLastName; }
    public void setShippingLastName(String shippingLastName) { this.shippingLastName = shippingLastName; }
    public String getShippingCompany() { return shippingCompany; }
    public void setShippingCompany(String shippingCompany) { this.shippingCompany = shippingCompany; }
    public String getShippingAddress1() { return shippingAddress1; }
    public void setShippingAddress1(String shippingAddress1) { this.shippingAddress1 = shippingAddress1; }
    public String getShippingAddress2() { return shippingAddress2; }
    public void setShippingAddress2(String shippingAddress2) { this.shippingAddress2 = shippingAddress2; }
    public String getShippingCity() { return shippingCity; }
    public void setShippingCity(String shippingCity) { this.shippingCity = shippingCity; }
    public String getShippingState() { return shippingState; }
    public void setShippingState(String shippingState) { this.shippingState = shippingState; }
    public String getShippingPostcode() { return shippingPostcode; }
    public void setShippingPostcode(String shippingPostcode) { this.shippingPostcode = shippingPostcode; }
    /**
     * Returns the country read from the shipping JSON, or whatever a later setter or Room stored.
     */
    public String getShippingCountry() { return shippingCountry; }
    public void setShippingCountry(String shippingCountry) { this.shippingCountry = shippingCountry; }
}
