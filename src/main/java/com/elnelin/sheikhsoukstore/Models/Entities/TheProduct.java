/*
 * Defines a Room entity holding one product: an int key, seven descriptive text columns and an
 * icon kept as raw bytes. Room reads and writes it through the single constructor and the getter
 * and setter pairs, which only store and return the fields.
 */
package com.elnelin.sheikhsoukstore.Models.Entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table "TheProduct": a product of the older product list (ActionGetProducts).
 */
@Entity(tableName = "TheProduct")
public class TheProduct {

    @PrimaryKey
    private int productId;
    private String productDate;
    private String productName;
    private String productExcerpt;
    private String productDescription;
    private String productCategory;
    private String productSubCategory;
    /**
     * Room stores a byte array as a BLOB column, and the bytes are kept exactly as passed in.
     */
    private byte[] productIconImage;

    /**
     * As the only constructor, with parameter names equal to the field names, it is the one Room
     * uses to rebuild rows.
     */
    public TheProduct(int productId, String productDate, String productName, String productExcerpt, String productDescription, String productCategory, String productSubCategory, byte[] productIconImage) {
        this.productId = productId;
        this.productDate = productDate;
        this.productName = productName;
        this.productExcerpt = productExcerpt;
        this.productDescription = productDescription;
        this.productCategory = productCategory;
        this.productSubCategory = productSubCategory;
        this.productIconImage = productIconImage;
    }

    public int getProductId() { return productId; }
    public void setProductId(int productId) { this.productId = productId; }
    public String getProductDate() { return productDate; }
    public void setProductDate(String productDate) { this.productDate = productDate; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getProductExcerpt() { return productExcerpt; }
    public void setProductExcerpt(String productExcerpt) { this.productExcerpt = productExcerpt; }
    public String getProductDescription() { return productDescription; }
    public void setProductDescription(String productDescription) { this.productDescription = productDescription; }
    public String getProductCategory() { return productCategory; }
    public void setProductCategory(String productCategory) { this.productCategory = productCategory; }
    public String getProductSubCategory() { return productSubCategory; }
    public void setProductSubCategory(String productSubCategory) { this.productSubCategory = productSubCategory; }
    /**
     * Returns the held array itself, so a caller that edits it also edits this product's icon.
     */
    public byte[] getProductIconImage() { return productIconImage; }
    public void setProductIconImage(byte[] productIconImage) { this.productIconImage = productIconImage; }
}
