package com.elnelin.sheikhsouklearn.Models.Entities;

import java.util.List;

/**
 * One level of the registration dialog's cascade: its label and the course tree nodes its spinner
 * offers.
 */
public class FilterFunctionality {
    private int index;
    private int level;
    private String function;
    private List<CourseTree> adminLearnPathList;

    public FilterFunctionality(int index, int level, String function, List<CourseTree> adminLearnPathList) {
        this.index = index;
        this.level = level;
        this.function = function;
        this.adminLearnPathList = adminLearnPathList;
    }

    public int getLevel() {
        return level;
    }

    public String getFunction() {
        return function;
    }

    public List<CourseTree> getAdminLearnPathList() {
        return adminLearnPathList;
    }
}
