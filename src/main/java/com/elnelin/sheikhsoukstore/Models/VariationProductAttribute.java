package com.elnelin.sheikhsoukstore.Models;

/**
 * One attribute of a variation ({name, option} in the variation's "attributes" JSON).
 */
public class VariationProductAttribute {

    private String name;
    private String option;

    public VariationProductAttribute(String name, String option) {
        this.name = name;
        this.option = option;
    }

    public String getName() {
        return name;
    }

    public String getOption() {
        return option;
    }
}
