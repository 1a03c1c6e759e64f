/*
 * Models one customer account as a Room row: id, email, name, username and password strings, plus
 * raw billing and shipping JSON strings. The constructor stores these and then calls
 * readAddresses, which parses each JSON string and copies its parts into twenty flat billing and
 * shipping fields. Those flat fields therefore match the JSON only as it stood at construction,
 * since no setter reparses it. All other members are plain getters and setters for single fields.
 */
package com.elnelin.sheikhsoukstore.Models.Entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Room table "TheUser": the logged-in customer (one row). billing and shipping keep the JSON
 * objects; their parts are also kept in the flat billing* and shipping* columns.
 */
@Entity(tableName = "TheUser")
public class TheUser {

    @PrimaryKey
    private int userId;
    private String email;
    private String first_name;
    private String last_name;
    private String username;
    private String password;
    /**
     * Raw JSON text of the billing object; readAddresses reads keys such as first_name, address_1
     * and postcode from it.
     */
    private String billing;
    /**
     * Raw JSON text of the shipping object, parsed the same way but without email or phone.
     */
    private String shipping;
    /**
     * Flat copies of the billing JSON values; each is null when its key is absent or the JSON
     * could not be read.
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
     * Nine flat shipping fields, one per key read from the shipping JSON.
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

    /**
     * Being the only constructor, it is also the one Room calls to rebuild a row.
     */
    public TheUser(int userId, String email, String first_name, String last_name, String username, String password, String billing, String shipping) {
        this.userId = userId;
        this.email = email;
        this.first_name = first_name;
        this.last_name = last_name;
        this.username = username;
        this.password = password;
        this.billing = billing;
        this.shipping = shipping;
        // Must come after billing and shipping are assigned, since readAddresses parses those two
        // fields.
        readAddresses();
    }

    /** Fills the flat billing and shipping fields from the billing and shipping JSON objects. */
    private void readAddresses() {
        // Billing and shipping sit in separate try blocks, so unreadable billing JSON still lets
        // the shipping fields be filled.
        try {
            // Throws JSONException for text that is not a JSON object, and a null billing string
            // is covered by catching NullPointerException. In either case no billing field is
            // assigned, because parsing fails before the first optString runs.
            JSONObject billingJsonObject = new JSONObject(billing);
            // optString with a null fallback gives null for a missing key instead of an empty
            // string; for example billing {"city":"X"} sets billingCity and leaves the other ten
            // billing fields null.
            billingFirstName = billingJsonObject.optString("first_name", null);
            billingLastName = billingJsonObject.optString("last_name", null);
            billingCompany = billingJsonObject.optString("company", null);
            billingAddress1 = billingJsonObject.optString("address_1", null);
            billingAddress2 = billingJsonObject.optString("address_2", null);
            billingCity = billingJsonObject.optString("city", null);
            billingState = billingJsonObject.optString("state", null);
            billingPostcode = billingJsonObject.optString("postcode", null);
            billingCountry = billingJsonObject.optString("country", null);
            billingEmail = billingJsonObject.optString("email", null);
            billingPhone = billingJsonObject.optString("phone", null);
        } catch (JSONException | NullPointerException e) {
            // no billing object
        }
        try {
            // Same parsing rules as billing: a bad or null shipping string leaves every shipping
            // field unassigned.
            JSONObject shippingJsonObject = new JSONObject(shipping);
            shippingFirstName = shippingJsonObject.optString("first_name", null);
            shippingLastName = shippingJsonObject.optString("last_name", null);
            shippingCompany = shippingJsonObject.optString("company", null);
            shippingAddress1 = shippingJsonObject.optString("address_1", null);
            shippingAddress2 = shippingJsonObject.optString("address_2", null);
            shippingCity = shippingJsonObject.optString("city", null);
            shippingState = shippingJsonObject.optString("state", null);
            shippingPostcode = shippingJsonObject.optString("postcode", null);
            // The shipping object is read for nine keys, so email and phone come from billing
            // only.
            shippingCountry = shippingJsonObject.optString("country", null);
        } catch (JSONException | NullPointerException e) {
            // no shipping object
        }
    }

    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getFirst_name() { return first_name; }
    public void setFirst_name(String first_name) { this.first_name = first_name; }
    public String getLast_name() { return last_name; }
    public void setLast_name(String last_name) { this.last_name = last_name; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getBilling() { return billing; }
    /**
     * Replaces only the JSON text: the flat billing fields are not reparsed and keep the values
     * read in the constructor.
     */
    public void setBilling(String billing) { this.billing = billing; }
    public String getShipping() { return shipping; }
    /**
     * Likewise leaves the flat shipping fields as they were.
     */
    public void setShipping(String shipping) { this.shipping = shipping; }
    /**
     * Returns the value parsed at construction or set later, whatever the current billing string
     * holds.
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
    public String getShippingCountry() { return shippingCountry; }
    public void setShippingCountry(String shippingCountry) { this.shippingCountry = shippingCountry; }
}
