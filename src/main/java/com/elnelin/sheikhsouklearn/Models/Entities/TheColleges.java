package com.elnelin.sheikhsouklearn.Models.Entities;

/**
 * One college row (table TheColleges); CollegeID is supplied by the caller, not generated.
 */
public class TheColleges {
    private int collegeID;
    private String collegeName;

    public TheColleges(int collegeID, String collegeName) {
        this.collegeID = collegeID;
        this.collegeName = collegeName;
    }

    public int getCollegeID() {
        return collegeID;
    }

    public String getCollegeName() {
        return collegeName;
    }
}
