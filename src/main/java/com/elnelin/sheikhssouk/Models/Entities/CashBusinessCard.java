/*
 * Holds a business card's display data for one business card id: names, a single category id,
 * media links, contact, shop and blog links, a visibility order, layout and theme ids, hasApk and
 * a lastSync text. All members except getJsonBusinessLogoPicturesAsList store and return values
 * unchanged. That method splits the logo field as plain text rather than parsing JSON, so it
 * handles a flat array of simple strings. id is not set by the constructor and stays null until
 * setId is called.
 */
package com.elnelin.sheikhssouk.Models.Entities;

import java.util.Arrays;
import java.util.List;

public class CashBusinessCard {

    /**
     * Boxed so it can be null. The constructor does not assign it; only setId does.
     */
    private Long id;

    private int businessCardId;

    private String publicNameQr;

    private String companyName;

    /**
     * A single int, whereas AppVisualIdentity keeps categories as JSON array text.
     */
    private int categoryId;

    /**
     * Expected to hold array text of plain strings, because getJsonBusinessLogoPicturesAsList only
     * strips brackets and quotes.
     */
    private String jsonBusinessLogoPictures;

    private String companyLogoLink;

    private String welcomeSoundLink;

    private String welcomePhrase;

    private String contactPhoneNumber;

    private String businessShopUrl;

    private String businessShopCk;

    private String businessShopKc;

    private double businessShopPriceMultiplier;

    private String businessBlogUrl;

    private int visibility_order;

    private int appLayoutId;

    private int themeId;

    /**
     * Stored as an int and returned unchanged. No range is enforced here.
     */
    private int hasApk;

    /**
     * Kept as text; this class neither parses nor validates the timestamp format.
     */
    private String lastSync;

    /**
     * Assigns every field except id, in argument order, with no validation or parsing.
     */
    public CashBusinessCard(int businessCardId, String publicNameQr, String companyName, int categoryId, String jsonBusinessLogoPictures, String companyLogoLink, String welcomeSoundLink, String welcomePhrase, String contactPhoneNumber, String businessShopUrl, String businessShopCk, String businessShopKc, double businessShopPriceMultiplier, String businessBlogUrl, int visibility_order, int appLayoutId, int themeId, int hasApk, String lastSync) {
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
        this.appLayoutId = appLayoutId;
        this.themeId = themeId;
        this.hasApk = hasApk;
        this.lastSync = lastSync;
    }

    public String getLastSync() {
        return lastSync;
    }

    public void setLastSync(String lastSync) {
        this.lastSync = lastSync;
    }

    public void setAppLayoutId(int appLayoutId) {
        this.appLayoutId = appLayoutId;
    }

    public int getAppLayoutId() {
        return appLayoutId;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public String getWelcomePhrase() {
        return welcomePhrase;
    }

    public void setWelcomePhrase(String welcomePhrase) {
        this.welcomePhrase = welcomePhrase;
    }

    public void setId(Long id){
        this.id = id;
    }
    public Long getId(){
        return this.id;
    }

    public String getJsonBusinessLogoPictures() {
        return jsonBusinessLogoPictures;
    }

    /**
     * Strips every "[", "]" and double quote, trims the result, then splits on commas with any
     * surrounding whitespace. For example, ["a.png", "b.png"] gives ["a.png", "b.png"], while []
     * gives a list holding one empty string. A null field throws NullPointerException on the first
     * replace. Values that themselves contain commas, brackets or quotes are split or altered. The
     * result comes from Arrays.asList, so it is fixed-size: add and remove throw
     * UnsupportedOperationException.
     */
    public List<String> getJsonBusinessLogoPicturesAsList() {
        return Arrays.asList(jsonBusinessLogoPictures.replace("[","").replace("]", "").replace("\"", "").trim().split("\\s*,\\s*"));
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

    public int getVisibility_order() {
        return visibility_order;
    }

    public void setVisibility_order(int visibility_order) {
        this.visibility_order = visibility_order;
    }

    public int getHasApk() {
        return hasApk;
    }

    public void setHasApk(int hasApk) {
        this.hasApk = hasApk;
    }


}
