/*
 * Carries one set of job details. It holds int ids for a theme, a category and a layout, owner and
 * business names, three number strings, a QR public name, welcome text and sound, a logo, a
 * multiPrice double and two timestamps. The single constructor requires all sixteen values, and
 * each accessor pair reads or replaces one field without validation. appLayoutId is public, so it
 * can change without going through setAppLayoutId.
 */
package com.elnelin.sheikhsoukadmin.model.entity;

public class AdminJobDetails {

    private long id;
    private String createDate;
    private String updatedAt;
    /**
     * appThemeId and categoryId are plain ints, so nothing here checks that a matching theme or
     * category exists, and 0 is accepted like any other value.
     */
    private int appThemeId;
    private String publicNameQr;
    private String ownerName;
    /**
     * privateNumber, publicNumber and nationalNumber are Strings. This keeps leading zeros and
     * symbols such as '+' that an int or long would drop; for example, "0791" stays four
     * characters.
     */
    private String privateNumber;
    private int categoryId;
    private String publicNumber;
    private String businessName;
    private String welcomeStatement;
    private String welcomeSound;
    /**
     * Public, unlike the other fields, so any code can assign it directly and setAppLayoutId is
     * not the only way it changes.
     */
    public int appLayoutId;
    private String businessLogo;
    /**
     * A double, so fractional values such as 1.5 are kept, but decimal amounts may not be exact:
     * 0.1 + 0.2 yields 0.30000000000000004.
     */
    private double multiPrice;
    private String nationalNumber;

    /**
     * The only constructor, since there is no empty one, so every field must be supplied. The long
     * id comes first, and the int ids sit among the Strings in parameter order, so positions must
     * be matched carefully.
     */
    public AdminJobDetails(long id, String createDate, String updatedAt, int appThemeId, String publicNameQr,
                           String ownerName, String privateNumber, int categoryId, String publicNumber, String businessName,
                           String welcomeStatement, String welcomeSound, int appLayoutId, String businessLogo,
                           double multiPrice, String nationalNumber) {
        this.id = id;
        this.createDate = createDate;
        this.updatedAt = updatedAt;
        this.appThemeId = appThemeId;
        this.publicNameQr = publicNameQr;
        this.ownerName = ownerName;
        this.privateNumber = privateNumber;
        this.categoryId = categoryId;
        this.publicNumber = publicNumber;
        this.businessName = businessName;
        this.welcomeStatement = welcomeStatement;
        this.welcomeSound = welcomeSound;
        this.appLayoutId = appLayoutId;
        this.businessLogo = businessLogo;
        this.multiPrice = multiPrice;
        this.nationalNumber = nationalNumber;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getAppThemeId() {
        return appThemeId;
    }

    public void setAppThemeId(int appThemeId) {
        this.appThemeId = appThemeId;
    }

    public String getPublicNameQr() {
        return publicNameQr;
    }

    public void setPublicNameQr(String publicNameQr) {
        this.publicNameQr = publicNameQr;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPrivateNumber() {
        return privateNumber;
    }

    public void setPrivateNumber(String privateNumber) {
        this.privateNumber = privateNumber;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getPublicNumber() {
        return publicNumber;
    }

    public void setPublicNumber(String publicNumber) {
        this.publicNumber = publicNumber;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getWelcomeStatement() {
        return welcomeStatement;
    }

    public void setWelcomeStatement(String welcomeStatement) {
        this.welcomeStatement = welcomeStatement;
    }

    public String getWelcomeSound() {
        return welcomeSound;
    }

    public void setWelcomeSound(String welcomeSound) {
        this.welcomeSound = welcomeSound;
    }

    public int getAppLayoutId() {
        return appLayoutId;
    }

    public void setAppLayoutId(int appLayoutId) {
        this.appLayoutId = appLayoutId;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public double getMultiPrice() {
        return multiPrice;
    }

    public void setMultiPrice(double multiPrice) {
        this.multiPrice = multiPrice;
    }

    public String getNationalNumber() {
        return nationalNumber;
    }

    public void setNationalNumber(String nationalNumber) {
        this.nationalNumber = nationalNumber;
    }
}
