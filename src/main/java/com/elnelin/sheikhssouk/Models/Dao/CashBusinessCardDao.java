/*
 * Declares the Room queries for cached business cards. Writes go to the CashBusinessCard table,
 * while most reads run a shared SELECT that joins each card to its Category row and renames the
 * columns into a BusinessCard. Each read returns LiveData, so observers receive new results when
 * the queried tables change. The read methods differ only in the WHERE or ORDER BY text appended
 * to that shared SELECT.
 */
package com.elnelin.sheikhssouk.Models.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhssouk.Models.BusinessCard;
import com.elnelin.sheikhssouk.Models.Entities.CashBusinessCard;

import java.util.List;

/**
 * The Interface (Data Access Object) for CashBusinessCard Model; the reads join each card with its
 * Category.
 */
@Dao
public interface CashBusinessCardDao {
    /**
     * Ends with a space so that appended clauses stay separate words. The inner join leaves out
     * any card whose CategoryID has no Category row. category is the card's own category title,
     * and subCategory is the title of that category's parent, or null when it has none.
     */
    String businessCardColumns = "Select a.BusinessCardId as id, a.PublicNameQr as publicNameQr, a.CompanyName as companyName, a.JsonBusinessLogoPictures as jsonBusinessLogoPictures, a.CompanyLogoLink as companyLogoLink,a.WelcomeSoundLink as welcomeSoundLink,a.WelcomePhrase as welcomePhrase,a.ContactPhoneNumber as contactPhoneNumber, a.BusinessShopUrl as businessShopUrl,a.BusinessShopCk as businessShopCk,a.BusinessShopKc as businessShopKc,a.BusinessShopPriceMultiplier as businessShopPriceMultiplier,a.BusinessBlogUrl as businessBlogUrl,a.visibility_order as visibilityOrder,a.app_layout_id as appLayoutId,a.theme_id as themeId,a.last_sync as lastSync, a.CategoryID as categoryId , a.has_apk as hasApk, c.title as category , (select title from Category where id=c.parent_id) as subCategory From CashBusinessCard a inner join Category c on a.CategoryID = c.id ";

    /**
     * Insert a card, replacing the stored one with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CashBusinessCard cashBusinessCard);

    /**
     * Finds the row to remove by the entity's primary key.
     */
    @Delete
    void delete(CashBusinessCard cashBusinessCard);

    @Update
    void update(CashBusinessCard cashBusinessCard);

    /**
     * Delete all rows from CashBusinessCard Table.
     */
    @Query("Delete From CashBusinessCard")
    void truncate();

    /**
     * Update the card whose BusinessCardId is given.
     */
    @Query("update CashBusinessCard set PublicNameQr=:PublicNameQr, CompanyName=:CompanyName, CategoryID=:categoryId ,JsonBusinessLogoPictures=:JsonBusinessLogoPictures , CompanyLogoLink=:CompanyLogoLink, WelcomeSoundLink=:WelcomeSoundLink , WelcomePhrase=:WelcomePhrase,ContactPhoneNumber=:ContactPhoneNumber , BusinessShopUrl=:BusinessShopUrl ,BusinessShopPriceMultiplier=:PriceMultiplier, visibility_order=:visibilityOrder,app_layout_id=:appLayoutId , theme_id =:themeId ,last_sync=:lastSync where BusinessCardId=:businessCardId")
    void update(int businessCardId, String PublicNameQr, String CompanyName, int categoryId,
                String JsonBusinessLogoPictures, String CompanyLogoLink, String WelcomeSoundLink,
                String WelcomePhrase, String ContactPhoneNumber, String BusinessShopUrl,
                double PriceMultiplier, int visibilityOrder, int appLayoutId, int themeId, String lastSync);

    /**
     * Delete every card but the one whose BusinessCardId is given.
     */
    @Query("Delete From CashBusinessCard Where BusinessCardId != :businessCardId")
    void truncateExceptThis(int businessCardId);

    /**
     * Uses the shared joined SELECT, so a card whose category row is missing is not found here.
     */
    @Query(businessCardColumns + "Where BusinessCardId = :businessCardId")
    LiveData<BusinessCard> getBusinessCard(int businessCardId);

    @Query(businessCardColumns + "Order By visibility_order ASC")
    LiveData<List<BusinessCard>> getBusinessCards();

    /**
     * Reads the table alone, without the join, and returns the full entity; Limit 1 picks a single
     * row if several share the name.
     */
    @Query("Select * From CashBusinessCard Where PublicNameQr = :publicNameQr Limit 1")
    LiveData<CashBusinessCard> getBusinessCardByPublicNameQr(String publicNameQr);

    /**
     * Matches cards in the given category and in its direct children; for example id 5 also
     * returns cards whose category has parent_id 5, but not deeper levels.
     */
    @Query(businessCardColumns + "where c.id = :id or c.parent_id=:id")
    LiveData<List<BusinessCard>> getBusinessCardsByCategory(int id);

    /**
     * The key sits between % signs, so it matches anywhere in the text, and any % or _ inside it
     * also acts as a wildcard.
     */
    @Query(businessCardColumns + "Where LOWER(a.CompanyName) like '%' || :key || '%' or c.title like '%' || :key || '%' or c.description like '%' || :key || '%'")
    LiveData<List<BusinessCard>> getBusinessCardsByKey(String key);

    /**
     * The parentheses are required: AND binds tighter than OR, so without them the category test
     * would apply to the company name match only.
     */
    @Query(businessCardColumns + "where (c.id = :categoryId or c.parent_id=:categoryId) and (LOWER(a.CompanyName) like '%' || :key || '%' or c.title like '%' || :key || '%' or c.description like '%' || :key || '%')")
    LiveData<List<BusinessCard>> getBusinessCardsByCategoryAndKey(int categoryId, String key);
}
