/*
 * Mutable holder for one skill entry. All four values are strings, set together by the constructor
 * and changeable one at a time through setters.
 */
package com.elnelin.sheikhssouk.Models;

public class CurriculumVitaeSkill {
    private String title;
    /**
     * Kept as text; any numeric use of this scale has to parse it first.
     */
    private String experience_scale;
    private String image_link;
    /**
     * Stored as a String, so comparing these values orders "10" before "2"; numeric ordering needs
     * parsing.
     */
    private String order_number;

    public CurriculumVitaeSkill(String title, String experience_scale, String image_link, String order_number) {
        this.title = title;
        this.experience_scale = experience_scale;
        this.image_link = image_link;
        this.order_number = order_number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExperience_scale() {
        return experience_scale;
    }

    public void setExperience_scale(String experience_scale) {
        this.experience_scale = experience_scale;
    }

    public String getImage_link() {
        return image_link;
    }

    public void setImage_link(String image_link) {
        this.image_link = image_link;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }
}
