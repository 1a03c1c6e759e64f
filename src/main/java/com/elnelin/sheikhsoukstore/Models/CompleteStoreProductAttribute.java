package com.elnelin.sheikhsoukstore.Models;

import java.util.List;

/**
 * One attribute of a product ({name, options[]} in the product's "attributes" JSON).
 */
public class CompleteStoreProductAttribute {

    private String name;
    private List<String> optionsStringsList;

    public CompleteStoreProductAttribute(String name, List<String> optionsStringsList) {
        this.name = name;
        this.optionsStringsList = optionsStringsList;
    }

    public String getName() {
        return name;
    }

    public List<String> getOptionsStringsList() {
        return optionsStringsList;
    }
}
