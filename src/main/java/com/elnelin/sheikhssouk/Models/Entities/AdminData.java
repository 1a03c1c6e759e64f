/*
 * Holds an admin's business card id, name and phone number together with four pairs of string
 * fields, each field holding the text of a JSON array of ids or of names and titles. The
 * constructor and setters store the raw strings without parsing them. Each ...List method parses
 * its own field with org.json every time it is called and returns a fresh list, so a setter change
 * shows up on the next call. A parse error is printed and ends the loop, and the method returns
 * whatever elements were added before the failure.
 */
package com.elnelin.sheikhssouk.Models.Entities;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class AdminData {

    private int admin_business_card_id;

    private String admin_name;

    private String admin_phoneNumber;

    /**
     * Text of a JSON array of integers, read by getVisual_identity_idsList. Its partner names
     * field is parsed separately, so nothing here keeps the two arrays the same length or order.
     */
    private String visual_identity_ids;

    public String getVisual_identity_names() {
        return visual_identity_names;
    }

    public void setVisual_identity_names(String visual_identity_names) {
        this.visual_identity_names = visual_identity_names;
    }

    public String getLatest_news_titles() {
        return latest_news_titles;
    }

    public void setLatest_news_titles(String latest_news_titles) {
        this.latest_news_titles = latest_news_titles;
    }

    private String visual_identity_names;

    /**
     * Holds a JSON array of integers, like the other *_ids fields, and pairs with main_icon_names
     * only by position.
     */
    private String main_icon_ids;

    private String main_icon_names;

    private String sub_icon_ids;

    private String sub_icon_names;

    private String latest_news_ids;

    /**
     * Holds a JSON array of strings, read element by element with getString in
     * getLatest_news_titlesList.
     */
    private String latest_news_titles;

    /**
     * Stores every argument as given. Malformed JSON is not detected here; it only shows up later
     * as a short or empty list from a ...List method.
     */
    public AdminData(int admin_business_card_id, String admin_name, String admin_phoneNumber, String visual_identity_ids, String visual_identity_names, String main_icon_ids, String main_icon_names, String sub_icon_ids, String sub_icon_names, String latest_news_ids, String latest_news_titles) {
        this.admin_business_card_id = admin_business_card_id;
        this.admin_name = admin_name;
        this.admin_phoneNumber = admin_phoneNumber;
        this.visual_identity_ids = visual_identity_ids;
        this.visual_identity_names = visual_identity_names;
        this.main_icon_ids = main_icon_ids;
        this.main_icon_names = main_icon_names;
        this.sub_icon_ids = sub_icon_ids;
        this.sub_icon_names = sub_icon_names;
        this.latest_news_ids = latest_news_ids;
        this.latest_news_titles = latest_news_titles;
    }

    public int getAdmin_business_card_id() {
        return admin_business_card_id;
    }

    public void setAdmin_business_card_id(int admin_business_card_id) {
        this.admin_business_card_id = admin_business_card_id;
    }

    public String getAdmin_name() {
        return admin_name;
    }

    public void setAdmin_name(String admin_name) {
        this.admin_name = admin_name;
    }

    public String getAdmin_phoneNumber() {
        return admin_phoneNumber;
    }

    public void setAdmin_phoneNumber(String admin_phoneNumber) {
        this.admin_phoneNumber = admin_phoneNumber;
    }

    public String getVisual_identity_ids() {
        return visual_identity_ids;
    }

    public void setVisual_identity_ids(String visual_identity_ids) {
        this.visual_identity_ids = visual_identity_ids;
    }

    public String getMain_icon_ids() {
        return main_icon_ids;
    }

    public void setMain_icon_ids(String main_icon_ids) {
        this.main_icon_ids = main_icon_ids;
    }

    public String getMain_icon_names() {
        return main_icon_names;
    }

    public void setMain_icon_names(String main_icon_names) {
        this.main_icon_names = main_icon_names;
    }

    public String getSub_icon_ids() {
        return sub_icon_ids;
    }

    public void setSub_icon_ids(String sub_icon_ids) {
        this.sub_icon_ids = sub_icon_ids;
    }

    public String getSub_icon_names() {
        return sub_icon_names;
    }

    public void setSub_icon_names(String sub_icon_names) {
        this.sub_icon_names = sub_icon_names;
    }

    public String getLatest_news_ids() {
        return latest_news_ids;
    }

    public void setLatest_news_ids(String latest_news_ids) {
        this.latest_news_ids = latest_news_ids;
    }

    /**
     * Parses visual_identity_ids into integers: "[3,7]" gives [3, 7] and "[]" gives an empty list.
     * A JSONException from an unparseable string or a non-numeric element is printed and
     * swallowed, and the list built so far is returned, so "[3,\"x\",7]" yields [3].
     */
    public List<Integer> getVisual_identity_idsList(){
        List<Integer> visual_identity_idsList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(visual_identity_ids);
            for(int i = 0; i < jsonArray.length(); i++){
                visual_identity_idsList.add(jsonArray.getInt(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return visual_identity_idsList;
    }

    /**
     * Works like the id parser but reads each element with getString. Callers that pair this list
     * with the ids list by index depend on both JSON strings having the same length and order;
     * neither method checks this.
     */
    public List<String> getVisual_identity_namesList(){
        List<String> visual_identity_namesList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(visual_identity_names);
            for(int i = 0; i < jsonArray.length(); i++){
                visual_identity_namesList.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return visual_identity_namesList;
    }


    /**
     * Uses the same parse, catch and return-partial pattern as getVisual_identity_idsList, applied
     * to main_icon_ids.
     */
    public List<Integer> getMain_icon_idsList(){
        List<Integer> main_icon_idsList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(main_icon_ids);
            for(int i = 0; i < jsonArray.length(); i++){
                main_icon_idsList.add(jsonArray.getInt(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return main_icon_idsList;
    }

    /**
     * Turns main_icon_names into a list of strings, stopping at the first element that raises a
     * JSONException.
     */
    public List<String> getMain_icon_namesList(){
        List<String> main_icon_namesList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(main_icon_names);
            for(int i = 0; i < jsonArray.length(); i++){
                main_icon_namesList.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return main_icon_namesList;
    }

    /**
     * Parses sub_icon_ids into integers. An unparseable string gives an empty list.
     */
    public List<Integer> getSub_icon_idsList(){
        List<Integer> sub_icon_idsList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(sub_icon_ids);
            for(int i = 0; i < jsonArray.length(); i++){
                sub_icon_idsList.add(jsonArray.getInt(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sub_icon_idsList;
    }

    /**
     * Parses sub_icon_names into strings, with the same printed-and-swallowed error handling.
     */
    public List<String> getSub_icon_namesList(){
        List<String> sub_icon_namesList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(sub_icon_names);
            for(int i = 0; i < jsonArray.length(); i++){
                sub_icon_namesList.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sub_icon_namesList;
    }

    /**
     * Parses latest_news_ids. A new list is built on every call, so editing the returned list does
     * not change the stored JSON text.
     */
    public List<Integer> getLatest_news_idsList(){
        List<Integer> latest_news_idsList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(latest_news_ids);
            for(int i = 0; i < jsonArray.length(); i++){
                latest_news_idsList.add(jsonArray.getInt(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return latest_news_idsList;
    }

    /**
     * Parses latest_news_titles into strings. Its index i is meant to sit beside index i of
     * getLatest_news_idsList, but only if both stored arrays line up.
     */
    public List<String> getLatest_news_titlesList(){
        List<String> latest_news_titlesList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(latest_news_titles);
            for(int i = 0; i < jsonArray.length(); i++){
                latest_news_titlesList.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return latest_news_titlesList;
    }
}
