/*
 * Stores one icon entry as mutable fields: its own id, the int idBusinessCard, an optional parent
 * id, name and functionality text, optional link and content strings, background media link and
 * type, an update stamp and three layout margins. The constructor sets all fifteen values, and
 * each getter and setter touches one field with no validation. The three margin fields are public
 * as well as having accessors, so code can change them directly or through the setters with the
 * same effect.
 */
package com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CashIcon {

    private int id;
    /**
     * Primitive int, unlike idParent, so it can never be null.
     */
    private int idBusinessCard;
    /**
     * Boxed Integer so it can hold null; the constructor parameter carries no nullness annotation,
     * and unboxing a null value into an int throws NullPointerException.
     */
    private Integer idParent;
    private String name;
    private String functionality;
    private String linkTitle;
    private String linkContent;
    private String content;
    private String linkContentType;
    /**
     * Media link and media type are both optional, and nothing here checks that they are set
     * together.
     */
    private String iconBackgroundMediaLink;
    private String iconBackgroundMediaType;

    private String updatedAt;

    /**
     * Public and mutable, so the getters and direct field access always return the same value; any
     * int, including negatives, is accepted.
     */
    public int imageMarginStart;
    public int textMarginStart;
    public int cardViewParentMarginTop;

    /** Start Constructor & Getters, Setters */
    public CashIcon(int id, int idBusinessCard, Integer idParent, @NonNull String name, @NonNull String functionality, @Nullable String linkTitle
                , @Nullable String linkContent, @Nullable String content, @NonNull String linkContentType
                , @Nullable String iconBackgroundMediaLink, @Nullable String iconBackgroundMediaType, @NonNull String updatedAt, int imageMarginStart, int textMarginStart
                , int cardViewParentMarginTop) {
        // Assigns each argument to its field as given; nullness annotations are not enforced at
        // runtime, and a null idParent is stored as null.
        this.id = id;
        this.idBusinessCard = idBusinessCard;
        this.idParent = idParent;
        this.name = name;
        this.functionality = functionality;
        this.linkTitle = linkTitle;
        this.linkContent = linkContent;
        this.content = content;
        this.linkContentType = linkContentType;
        this.iconBackgroundMediaLink = iconBackgroundMediaLink;
        this.iconBackgroundMediaType = iconBackgroundMediaType;
        this.updatedAt = updatedAt;
        this.imageMarginStart=imageMarginStart;
        this.textMarginStart=textMarginStart;
        this.cardViewParentMarginTop=cardViewParentMarginTop;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdBusinessCard() {
        return idBusinessCard;
    }

    public void setIdBusinessCard(int idBusinessCard) {
        this.idBusinessCard = idBusinessCard;
    }

    /**
     * Returns the boxed value, which may be null, so callers that need an int must check it first.
     */
    public Integer getIdParent() {
        return idParent;
    }

    public void setIdParent(Integer idParent) {
        this.idParent = idParent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFunctionality() {
        return functionality;
    }

    public void setFunctionality(String functionality) {
        this.functionality = functionality;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public void setLinkContent(String linkContent) {
        this.linkContent = linkContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkContentType() {
        return linkContentType;
    }

    public void setLinkContentType(String linkContentType) {
        this.linkContentType = linkContentType;
    }

    public String getIconBackgroundMediaLink() {
        return iconBackgroundMediaLink;
    }

    public void setIconBackgroundMediaLink(String iconBackgroundMediaLink) {
        this.iconBackgroundMediaLink = iconBackgroundMediaLink;
    }

    public String getIconBackgroundMediaType() {
        return iconBackgroundMediaType;
    }

    public void setIconBackgroundMediaType(String iconBackgroundMediaType) {
        this.iconBackgroundMediaType = iconBackgroundMediaType;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }


    /**
     * Returns the same value as the public field; the setter below is equivalent to assigning
     * imageMarginStart directly.
     */
    public int getImageMarginStart() {
        return this.imageMarginStart;
    }

    public void setImageMarginStart(int imageMarginStart) {
        this.imageMarginStart = imageMarginStart;
    }

    public int getTextMarginStart() {
        return textMarginStart;
    }

    public void setTextMarginStart(int textMarginStart) {
        this.textMarginStart = textMarginStart;
    }


    public int getCardViewParentMarginTop() {
        return cardViewParentMarginTop;
    }

    public void setCardViewParentMarginTop(int cardViewParentMarginTop) {
        this.cardViewParentMarginTop = cardViewParentMarginTop;
    }

    /** End Constructor & Getters, Setters */
}
