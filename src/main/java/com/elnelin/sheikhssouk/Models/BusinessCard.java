/*
 * Plain mutable model of a business card with a getter and setter for each field. The logo
 * pictures are kept as one bracketed, comma-separated string, which
 * getJsonBusinessLogoPicturesAsList splits into entries. testConvert copies the fields into a
 * TestBusinessCard, using the caller's lastSync rather than this object's. The category and
 * subCategory strings are not carried over.
 */
package com.elnelin.sheikhssouk.Models;

import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.TestBusinessCard;

import java.util.Arrays;
import java.util.List;

public class BusinessCard {
    private int id;
    private int categoryId;
    private String publicNameQr;
    private String companyName;
    /**
     * Expected in the "[a, b]" form, which is what ArrayList.toString produces in
     * BusinessCardNetwork.getJsonBusinessLogoPictures.
     */
    private String jsonBusinessLogoPictures;
    private String companyLogoLink;
    private String welcomeSoundLink;
    private String welcomePhrase;
    private String businessBlogUrl;
    private String businessShopUrl;
    private String businessShopCk;
    private String businessShopKc;
    private double businessShopPriceMultiplier;
    private String contactPhoneNumber;
    private int visibilityOrder;
    private int appLayoutId;
    private int themeId;
    /**
     * Not read by testConvert, which takes its lastSync from the argument instead.
     */
    private String lastSync;
    private String category;
    private String subCategory;
    private int hasApk;

    public int getHasApk() {
        return hasApk;
    }

    public void setHasApk(int hasApk) {
        this.hasApk = hasApk;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPublicNameQr() {
        return publicNameQr;
    }

    public void setPublicNameQr(String publicNameQr) {
        this.publicNameQr = publicNameQr;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getJsonBusinessLogoPictures() {
        return jsonBusinessLogoPictures;
    }

    public void setJsonBusinessLogoPictures(String jsonBusinessLogoPictures) {
        this.jsonBusinessLogoPictures = jsonBusinessLogoPictures;
    }

    public String getCompanyLogoLink() {
        return companyLogoLink;
    }

    public void setCompanyLogoLink(String companyLogoLink) {
        this.companyLogoLink = companyLogoLink;
    }

    public String getWelcomeSoundLink() {
        return welcomeSoundLink;
    }

    public void setWelcomeSoundLink(String welcomeSoundLink) {
        this.welcomeSoundLink = welcomeSoundLink;
    }

    public String getWelcomePhrase() {
        return welcomePhrase;
    }

    public void setWelcomePhrase(String welcomePhrase) {
        this.welcomePhrase = welcomePhrase;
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

    public double getBusinessShopPriceMultiplier() {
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

    public int getVisibilityOrder() {
        return visibilityOrder;
    }

    public void setVisibilityOrder(int visibilityOrder) {
        this.visibilityOrder = visibilityOrder;
    }

    public int getAppLayoutId() {
        return appLayoutId;
    }

    public void setAppLayoutId(int appLayoutId) {
        this.appLayoutId = appLayoutId;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public String getLastSync() {
        return lastSync;
    }

    public void setLastSync(String lastSync) {
        this.lastSync = lastSync;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    /**
     * Requires the field to be non-null. Example: "[a.png, b.png]" gives "a.png" and "b.png", so
     * the spaces around each comma are dropped. Quoted entries keep their quotes. The list is
     * fixed-size, so add and remove throw UnsupportedOperationException.
     */
    public List<String> getJsonBusinessLogoPicturesAsList() {
        // An empty pair "[]" yields a one-element list holding an empty string, not an empty list.
        return Arrays.asList(this.jsonBusinessLogoPictures.replace("[", "").replace("]", "").split("\\s*,\\s*"));
    }

    /**
     * The argument order must match TestBusinessCard's constructor: categoryId comes after
     * companyName there, not in field order. The own category, subCategory and lastSync fields are
     * not passed.
     */
    public TestBusinessCard testConvert(String lastSync) {
        return new TestBusinessCard(
                this.id,
                this.publicNameQr,
                this.companyName,
                this.categoryId,
                this.jsonBusinessLogoPictures,
                this.companyLogoLink,
                this.welcomeSoundLink,
                this.welcomePhrase,
                this.contactPhoneNumber,
                this.businessShopUrl,
                this.businessShopCk,
                this.businessShopKc,
                this.businessShopPriceMultiplier,
                this.businessBlogUrl,
                this.visibilityOrder,
                this.appLayoutId,
                this.themeId,
                this.hasApk,
                lastSync);
    }
}
