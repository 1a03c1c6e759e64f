/*
 * Holds one business card record as mutable fields, from company details and optional shop and
 * blog links to layout, theme, ordering and sync values. The constructor sets every field except
 * id, which stays null until setId is called; businessCardId is a separate int passed in at
 * construction. Most members are single-field getters and setters with no checks. The only one
 * with logic, getJsonBusinessLogoPicturesAsList, turns the stored bracketed picture string into a
 * list by plain text splitting rather than JSON parsing.
 */
package com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

public class TestBusinessCard {

    /**
     * Boxed Long that the constructor leaves null; getId returns null until setId runs, so
     * unboxing it before then throws NullPointerException.
     */
    private Long id;
    private int businessCardId;
    private String publicNameQr;
    private String companyName;
    private int categoryId;
    /**
     * Kept as a single string. getJsonBusinessLogoPicturesAsList derives the list from it on every
     * call, so replacing it through the setter changes later results.
     */
    private String jsonBusinessLogoPictures;
    private String companyLogoLink;
    private String welcomeSoundLink;
    private String welcomePhrase;
    private String contactPhoneNumber;
    private String businessShopUrl;
    private String businessShopCk;
    private String businessShopKc;
    /**
     * Primitive double with no range check, so zero or negative values are stored as given.
     */
    private double businessShopPriceMultiplier;
    private String businessBlogUrl;
    /**
     * The underscore name carries into the accessors as getVisibility_order and
     * setVisibility_order.
     */
    private int visibility_order;
    private int appLayoutId;
    private int themeId;
    private int hasApk;
    /**
     * The only constructor parameter with no nullness annotation; it is stored as a raw string
     * with no date parsing.
     */
    private String lastSync;

    /** Start Constructor & Getters, Setters */
    public TestBusinessCard(int businessCardId, @NonNull String publicNameQr, @NonNull String companyName
            , int categoryId, @NonNull String jsonBusinessLogoPictures, @Nullable String companyLogoLink
            , @Nullable String welcomeSoundLink, @NonNull String welcomePhrase, @NonNull String contactPhoneNumber
            , @Nullable String businessShopUrl, @Nullable String businessShopCk, @Nullable String businessShopKc
            , double businessShopPriceMultiplier, @Nullable String businessBlogUrl, int visibility_order, int appLayoutId, int themeId, int hasApk,
            String lastSync) {
        // Copies each argument into its matching field but never touches id. The @NonNull marks
        // are lint hints only, so null arguments are stored without error.
        this.businessCardId = businessCardId;
        this.publicNameQr = publicNameQr;
        this.companyName = companyName;
        this.categoryId = categoryId;
        this.jsonBusinessLogoPictures = jsonBusinessLogoPictures;
        this.companyLogoLink = companyLogoLink;
        this.welcomeSoundLink = welcomeSoundLink;
        this.welcomePhrase = welcomePhrase;
        this.contactPhoneNumber = contactPhoneNumber;
        this.businessShopUrl = businessShopUrl;
        this.businessShopCk = businessShopCk;
        this.businessShopKc = businessShopKc;
        this.businessShopPriceMultiplier = businessShopPriceMultiplier;
        this.businessBlogUrl = businessBlogUrl;
        this.visibility_order = visibility_order;
        this.appLayoutId=appLayoutId;
        this.themeId=themeId;
        this.hasApk=hasApk;
        this.lastSync=lastSync;
    }

    public String getLastSync() {
        return lastSync;
    }

    public List<String> getJsonBusinessLogoPicturesAsList() {
        // Removes every '[' and ']' anywhere in the string, not just at the ends; quotes and
        // spaces around items are kept, and a null field throws NullPointerException here.
        String trimmedString = jsonBusinessLogoPictures.replace("[", "").replace("]", "");
        // Splits on commas, so "[a.png,b.png]" gives "a.png" and "b.png", and "[a,b,]" gives two
        // items because split drops trailing empties. "[]" gives a list holding one empty string,
        // since splitting an empty string yields one element. Arrays.asList returns a fixed-size
        // list, so add or remove on the result throws UnsupportedOperationException.
        return Arrays.asList(trimmedString.split(","));
    }
    /**
     * Only replaces the stored string; no other field is updated alongside it.
     */
    public void setLastSync(String lastSync) {
        this.lastSync = lastSync;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    /**
     * appLayoutId and themeId are plain ints with no lookup or check here, so any value is
     * accepted.
     */
    public void setAppLayoutId(int appLayoutId) {
        this.appLayoutId=appLayoutId;
    }
    public int getAppLayoutId() {
        return this.appLayoutId;
    }
    public String getWelcomePhrase() {
        return this.welcomePhrase;
    }

    public void setWelcomePhrase(String welcomePhrase) {
        this.welcomePhrase = welcomePhrase;
    }

    /**
     * The only way to give id a value, since the constructor leaves it null.
     */
    public void setId(Long id) {
        this.id = id;
    }
    public Long getId() {
        return this.id;
    }

    public String getJsonBusinessLogoPictures() {
        return this.jsonBusinessLogoPictures;
    }

    public void setJsonBusinessLogoPictures(String jsonBusinessLogoPictures) {
        this.jsonBusinessLogoPictures = jsonBusinessLogoPictures;
    }

    public String getCompanyLogoLink() {
        return this.companyLogoLink;
    }

    public void setCompanyLogoLink(String companyLogoLink) {
        this.companyLogoLink = companyLogoLink;
    }

    public String getWelcomeSoundLink() {
        return this.welcomeSoundLink;
    }

    public void setWelcomeSoundLink(String welcomeSoundLink) {
        this.welcomeSoundLink = welcomeSoundLink;
    }

    public String getPublicNameQr() {
        return publicNameQr;
    }

    public void setPublicNameQr(String publicNameQr) {
        this.publicNameQr = publicNameQr;
    }

    public int getBusinessCardId() {
        return businessCardId;
    }

    public void setBusinessCardId(int businessCardId) {
        this.businessCardId = businessCardId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public String getBusinessShopUrl() {
        return businessShopUrl;
    }

    public void setBusinessShopUrl(String businessShopUrl) {
        this.businessShopUrl = businessShopUrl;
    }

    public String getBusinessShopCk() {
        return businessShopCk;
    }

    public void setBusinessShopCk(String businessShopCk) {
        this.businessShopCk = businessShopCk;
    }

    public String getBusinessShopKc() {
        return businessShopKc;
    }

    public void setBusinessShopKc(String businessShopKc) {
        this.businessShopKc = businessShopKc;
    }

    /**
     * Returns the stored multiplier as is; nothing here applies it to any price.
     */
    public double getBusinessShopPriceMultiplier()  {
        return businessShopPriceMultiplier;
    }

    public void setBusinessShopPriceMultiplier(double businessShopPriceMultiplier) {
        this.businessShopPriceMultiplier = businessShopPriceMultiplier;
    }

    public String getBusinessBlogUrl() {
        return businessBlogUrl;
    }

    public void setBusinessBlogUrl(String businessBlogUrl) {
        this.businessBlogUrl = businessBlogUrl;
    }

    public int getVisibility_order() {
        return visibility_order;
    }

    public void setVisibility_order(int visibility_order) {
        this.visibility_order = visibility_order;
    }

    public int getHasApk() {
        return hasApk;
    }

    /**
     * Stored as a raw int with no range check, matching the constructor's hasApk argument.
     */
    public void setHasApk(int hasApk) {
        this.hasApk = hasApk;
    }
    /** End Constructor & Getters, Setters */
}
