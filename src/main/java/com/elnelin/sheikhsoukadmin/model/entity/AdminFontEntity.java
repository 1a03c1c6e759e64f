package com.elnelin.sheikhsoukadmin.model.entity;

/**
 * A font the server offers, cached in admin_font_entity. The spinners show it by toString().
 */
public class AdminFontEntity {

    private int id;
    private String name;

    public AdminFontEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

}
