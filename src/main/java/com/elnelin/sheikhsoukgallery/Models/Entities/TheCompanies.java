/*
 * An immutable value object: every field is set once in the constructor and only read through
 * getters. Timestamps and phone numbers stay as the text received, with no parsing or checking.
 */
package com.elnelin.sheikhsoukgallery.Models.Entities;

/**
 * Plain holder for one company record, as received from the_companies/list_records (the field
 * names are the JSON keys) and as stored by TheCompaniesDao. city_id and is_valid are kept as text.
 */
public class TheCompanies {

    /**
     * This is the server's company id. TheProducts.the_product_company_id holds it for each
     * product made by this company.
     */
    private int company_id;
    private String created_at;
    private String updated_at;
    private String deleted_at;
    /**
     * subscribed_at is text like the other dates and is not interpreted here.
     */
    private String subscribed_at;
    private String company_title;
    /**
     * TheCities.city_id is an int but this field is a String, so matching a company to its city
     * needs a conversion or a comparison of text.
     */
    private String city_id;
    private String company_address;
    private String phone_number;
    private String image_link;
    /**
     * The validity flag is text rather than a boolean, so any code that reads it must compare
     * strings.
     */
    private String is_valid;

    /**
     * All eleven values are stored unchanged, and any of the String arguments may be null.
     */
    public TheCompanies(int company_id, String created_at, String updated_at, String deleted_at,
                        String subscribed_at, String company_title, String city_id,
                        String company_address, String phone_number, String image_link,
                        String is_valid) {
        this.company_id = company_id;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.deleted_at = deleted_at;
        this.subscribed_at = subscribed_at;
        this.company_title = company_title;
        this.city_id = city_id;
        this.company_address = company_address;
        this.phone_number = phone_number;
        this.image_link = image_link;
        this.is_valid = is_valid;
    }

    public int getCompany_id() {
        return company_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public String getSubscribed_at() {
        return subscribed_at;
    }

    public String getCompany_title() {
        return company_title;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCompany_address() {
        return company_address;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getImage_link() {
        return image_link;
    }

    public String getIs_valid() {
        return is_valid;
    }
}
