package com.elnelin.sheikhssouk.Models;

import java.util.List;

/**
 * A functionality a business can have: its server key (nameEn), its Arabic label (nameAr), and
 * the narrower functionalities under it, if any.
 */
public class BusinessFunctionality {
    private String nameEn;
    private String nameAr;
    private List<BusinessFunctionality> subFunctionality;

    public BusinessFunctionality(String nameEn, String nameAr) {
        this.nameEn = nameEn;
        this.nameAr = nameAr;
    }

    public BusinessFunctionality(String nameEn, String nameAr, List<BusinessFunctionality> subFunctionality) {
        this.nameEn = nameEn;
        this.nameAr = nameAr;
        this.subFunctionality = subFunctionality;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    public List<BusinessFunctionality> getSubFunctionality() {
        return subFunctionality;
    }
}
