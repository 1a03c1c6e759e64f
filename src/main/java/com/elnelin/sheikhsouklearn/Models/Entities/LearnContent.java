/*
 * Holds the two lists that Gson fills from one learning content response: course tree nodes under
 * the JSON key courses_tree and lectures under the_lectures. RepositoryLearnContent syncs each
 * list into its own table and skips a list that is null because its key was absent.
 */
package com.elnelin.sheikhsouklearn.Models.Entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LearnContent {
    @SerializedName("courses_tree")
    private List<CourseTree> courseTreeList;

    @SerializedName("the_lectures")
    private List<TheLectures> theLecturesList;

    public LearnContent(List<CourseTree> courseTreeList, List<TheLectures> theLecturesList) {
        this.courseTreeList = courseTreeList;
        this.theLecturesList = theLecturesList;
    }

    public List<CourseTree> getCourseTreeList() {
        return courseTreeList;
    }

    public void setCourseTreeList(List<CourseTree> courseTreeList) {
        this.courseTreeList = courseTreeList;
    }

    public List<TheLectures> getTheLecturesList() {
        return theLecturesList;
    }

    public void setTheLecturesList(List<TheLectures> theLecturesList) {
        this.theLecturesList = theLecturesList;
    }
}
