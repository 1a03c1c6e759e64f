package com.elnelin.sheikhssouk.Models;

/**
 * The functionalities a business has, as the server sends them with a signed-in admin's card.
 */
public class Functionality {
    public boolean blog;
    public boolean learn;
    public boolean normal;
    public boolean curriculumVitae;
    public boolean delivery;
    public boolean gallery;
    public boolean webApp;
    public boolean news_feed;
    public boolean shopping;
}
