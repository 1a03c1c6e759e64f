package com.elnelin.sheikhsoukstore.Models;

import com.elnelin.sheikhsoukstore.Models.Entities.CompleteStoreProduct;
import com.elnelin.sheikhsoukstore.Models.Entities.ProductVariation;

/**
 * One line of the cart: a product, the chosen variation (null for a simple product) and how many.
 * The cart is kept by Paper as a List of these.
 */
public class CartItem {

    private CompleteStoreProduct theProduct;
    private ProductVariation theProductVariation;
    private int itemCount;

    public CartItem() {
    }

    public CartItem(CompleteStoreProduct theProduct, int itemCount) {
        this.theProduct = theProduct;
        this.itemCount = itemCount;
    }

    public CartItem(CompleteStoreProduct theProduct, ProductVariation theProductVariation, int itemCount) {
        this.theProduct = theProduct;
        this.theProductVariation = theProductVariation;
        this.itemCount = itemCount;
    }

    public CompleteStoreProduct getTheProduct() {
        return theProduct;
    }

    public ProductVariation getTheProductVariation() {
        return theProductVariation;
    }

    public int getItemCount() {
        return itemCount;
    }
}
