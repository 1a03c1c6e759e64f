/*
 * Carries a business's branding and contact settings: names, categories, media links, colour
 * strings, shop and blog links and a visibility order. Most members store and return values
 * unchanged. The exceptions parse JSON text on demand: the logo pictures field is read as an array
 * of objects whose "src" values are collected, and the two category fields are read as arrays of
 * strings. getAllCategory joins both category lists into one display string. id is not set by the
 * long constructor and stays null until setId is called.
 */
package com.elnelin.sheikhssouk.Models.Entities;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class AppVisualIdentity{

    /**
     * A boxed Long, so it can be null. Neither constructor assigns it; only setId does.
     */
    private Long id;

    private int businessCardId;

    private String publicNameQr;

    private String companyName;

    /**
     * Text of a JSON array of category strings, not a single category. getBusinessCategoryList and
     * getAllCategory parse it.
     */
    private String businessCategory;

    /**
     * Text of a JSON array of subcategory strings; getAllCategory appends them after the
     * categories.
     */
    private String businessSubCategory;

    /**
     * Text of a JSON array of objects, each expected to carry a "src" string.
     * getJsonBusinessLogoPicturesAsList extracts those values.
     */
    private String jsonBusinessLogoPictures;

    private String companyLogoLink;

    private String welcomePhrase;

    private String welcomeSoundLink;

    private String appBackgroundLink;

    private String rightButtonsShapeLink;

    private String leftButtonsShapeLink;

    private String primaryColor;

    private String darkPrimaryColor;

    private String accentColor;

    private String textColor;

    private String contactPhoneNumber;

    private String businessShopUrl;

    private String businessShopCk;

    private String businessShopKc;

    /**
     * Stored and returned as given. Nothing in this class applies it to a price or checks its
     * range.
     */
    private double businessShopPriceMultiplier;

    private String businessBlogUrl;

    /**
     * Kept as a plain int; this class sets and returns it but never sorts or compares by it.
     */
    private int visibility_order;

    /**
     * Leaves every field at its Java default (null, 0 or 0.0), so the list parsers start from null
     * strings until the setters are called.
     */
    public AppVisualIdentity(){

    }

    /**
     * Assigns every field except id, in the order of the arguments, without parsing any of the
     * JSON text fields.
     */
    public AppVisualIdentity(int businessCardId, String publicNameQr, String companyName, String businessCategory, String businessSubCategory, String jsonBusinessLogoPictures, String companyLogoLink, String welcomePhrase, String welcomeSoundLink, String appBackgroundLink, String rightButtonsShapeLink, String leftButtonsShapeLink, String primaryColor, String darkPrimaryColor, String accentColor, String textColor, String contactPhoneNumber, String businessShopUrl, String businessShopCk, String businessShopKc, double businessShopPriceMultiplier, String businessBlogUrl, int visibility_order) {
        this.businessCardId = businessCardId;
        this.publicNameQr = publicNameQr;
        this.companyName = companyName;
        this.businessCategory = businessCategory;
        this.businessSubCategory = businessSubCategory;
        this.jsonBusinessLogoPictures = jsonBusinessLogoPictures;
        this.companyLogoLink = companyLogoLink;
        this.welcomePhrase = welcomePhrase;
        this.welcomeSoundLink = welcomeSoundLink;
        this.appBackgroundLink = appBackgroundLink;
        this.rightButtonsShapeLink = rightButtonsShapeLink;
        this.leftButtonsShapeLink = leftButtonsShapeLink;
        this.primaryColor = primaryColor;
        this.darkPrimaryColor = darkPrimaryColor;
        this.accentColor = accentColor;
        this.textColor = textColor;
        this.contactPhoneNumber = contactPhoneNumber;
        this.businessShopUrl = businessShopUrl;
        this.businessShopCk = businessShopCk;
        this.businessShopKc = businessShopKc;
        this.businessShopPriceMultiplier = businessShopPriceMultiplier;
        this.businessBlogUrl = businessBlogUrl;
        this.visibility_order = visibility_order;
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
     * Collects the "src" value of each object, e.g. [{"src":"a.png"},{"src":"b.png"}] gives
     * ["a.png", "b.png"]. An element that is not an object, or an object without "src", raises a
     * JSONException. That exception is printed and the list built up to that point is returned.
     */
    public List<String> getJsonBusinessLogoPicturesAsList() {
        List<String> jsonBusinessLogoPictures_String = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonBusinessLogoPictures);
            for(int i = 0; i < jsonArray.length(); i++){
                jsonBusinessLogoPictures_String.add(jsonArray.getJSONObject(i).getString("src"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonBusinessLogoPictures_String;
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

    public String getAppBackgroundLink() {
        return appBackgroundLink;
    }

    public void setAppBackgroundLink(String appBackgroundLink) {
        this.appBackgroundLink = appBackgroundLink;
    }

    public String getRightButtonsShapeLink() {
        return rightButtonsShapeLink;
    }

    public void setRightButtonsShapeLink(String rightButtonsShapeLink) {
        this.rightButtonsShapeLink = rightButtonsShapeLink;
    }

    public String getLeftButtonsShapeLink() {
        return leftButtonsShapeLink;
    }

    public void setLeftButtonsShapeLink(String leftButtonsShapeLink) {
        this.leftButtonsShapeLink = leftButtonsShapeLink;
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

    /**
     * Parses businessCategory into a new ArrayList. Unlike the logo parser, any JSONException is
     * dropped without printing, so a bad string simply yields the elements read before the error,
     * or none at all.
     */
    public ArrayList<String> getBusinessCategoryList(){
        ArrayList<String> businessCategoryList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(this.businessCategory);
            for(int i = 0; i < jsonArray.length(); i++){
                businessCategoryList.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {}

        return businessCategoryList;
    }

    public String getBusinessCategory() {
        return businessCategory;
    }

    public void setBusinessCategory(String businessCategory) {
        this.businessCategory = businessCategory;
    }

    /**
     * Reads businessSubCategory the same way as getBusinessCategoryList, including the silent
     * catch.
     */
    public ArrayList<String> getBusinessSubCategoryList(){
        ArrayList<String> categoryList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(this.businessSubCategory);
            for(int i = 0; i < jsonArray.length(); i++){
                categoryList.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {}

        return categoryList;
    }

    public String getBusinessSubCategory() {
        return businessSubCategory;
    }

    public void setBusinessSubCategory(String businessSubCategory) {
        this.businessSubCategory = businessSubCategory;
    }

    public String getWelcomePhrase() {
        return welcomePhrase;
    }

    public void setWelcomePhrase(String welcomePhrase) {
        this.welcomePhrase = welcomePhrase;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getDarkPrimaryColor() {
        return darkPrimaryColor;
    }

    public void setDarkPrimaryColor(String darkPrimaryColor) {
        this.darkPrimaryColor = darkPrimaryColor;
    }

    public String getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(String accentColor) {
        this.accentColor = accentColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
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

    /**
     * Joins categories, then subcategories, into one string. For example, categories ["a","b"] and
     * subcategories ["c"] give "a، b، c".
     */
    public String getAllCategory(){
        StringBuilder stringBuilder = new StringBuilder();
        // Every call to getBusinessCategoryList re-parses the JSON text, so each iteration parses
        // it up to three times. The results stay consistent only while the field is not changed
        // during the loop.
        for(int i = 0; i < this.getBusinessCategoryList().size(); i++){
            stringBuilder.append(this.getBusinessCategoryList().get(i));
            // Writes the separator between categories but not after the last one.
            if(i != this.getBusinessCategoryList().size() - 1)
            {
                // The separator is the Arabic comma followed by a space.
                stringBuilder.append("، ");
            }
        }
        // Each subcategory is preceded by the separator so that it follows on from the last
        // category. When the category list is empty, the result therefore begins with the
        // separator.
        for(int i = 0; i < this.getBusinessSubCategoryList().size(); i++){
            stringBuilder.append("، ");
            stringBuilder.append(this.getBusinessSubCategoryList().get(i));
        }
        return stringBuilder.toString();
    }
}
