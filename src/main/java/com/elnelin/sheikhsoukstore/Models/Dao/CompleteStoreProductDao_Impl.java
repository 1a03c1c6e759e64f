/*
 * Stores and reads CompleteStoreProduct rows in a Room SQLite database. The constructor builds
 * reusable insert, delete, update and clear statements, and each public method runs either one of
 * them or a SELECT. Writes go through an adapter that binds a product's fields to numbered
 * placeholders in the fixed column order of its SQL text. Each write runs in a begin,
 * mark-successful, end transaction, so a failure rolls it back. Reads open a cursor, look up each
 * column index by name once, rebuild each row with the 66-argument constructor and then set
 * localId on its own. The LiveData methods run their query on the database's query executor and
 * run it again whenever the invalidation tracker reports a change to the CompleteStoreProduct
 * table, while the plain list and count methods query once on the calling thread.
 */
package com.elnelin.sheikhsoukstore.Models.Dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnelin.sheikhsoukstore.Models.Entities.CompleteStoreProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements CompleteStoreProductDao. It holds the database and four write helpers, all created
 * once in the constructor, while each query method builds its own RoomSQLiteQuery per call. Every
 * field is final, so all inserts, deletes and updates on one instance share the same SQL text and
 * binding code for its whole life. A maintainer who adds a column must change the insert SQL, both
 * bind methods and every read block together, because each of them lists the columns by hand.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CompleteStoreProductDao_Impl implements CompleteStoreProductDao {
  // Database handle used by every method. It supplies transactions, raw queries, the query
  // executor that runs LiveData work, and the invalidation tracker that the LiveData results
  // subscribe to. Each write helper below is also built around this same handle, so all of them
  // act on one database.
  private final RoomDatabase __db;

  // Writes a whole product with INSERT OR REPLACE. As a Room insertion adapter, it hands out one
  // shared compiled statement per call and takes it back afterwards, so repeated inserts reuse
  // that statement instead of preparing the SQL again.
  private final EntityInsertionAdapter __insertionAdapterOfCompleteStoreProduct;

  // Removes one row matched by localId. Only getLocalId is read from the product passed in, so its
  // other fields may be stale or null without changing which row is deleted.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCompleteStoreProduct;

  // Rewrites every column of the row whose localId equals the product's localId. A product with no
  // matching row changes nothing, and the statement itself raises no error for it.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCompleteStoreProduct;

  // Shared DELETE statement with no WHERE clause, acquired and released by truncate. Because it is
  // shared, repeated calls reuse one compiled statement rather than preparing the SQL each time.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  // Only stores the database and creates the four helper objects. Each helper's createQuery is
  // called later, when its statement is first needed, so the constructor itself runs no SQL.
  public CompleteStoreProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list and the placeholder list in this SQL must stay in the same order as the bind
    // calls below, because placeholder N receives whatever bind writes at index N. For example,
    // adding a column in the middle of the SQL without shifting every later index by one would
    // store each following value in its neighbouring column.
    this.__insertionAdapterOfCompleteStoreProduct = new EntityInsertionAdapter<CompleteStoreProduct>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a unique or primary key
        // first deletes the old row, so inserting the same product twice overwrites it instead of
        // throwing. nullif(?, 0) turns a localId of 0 into NULL. If localId is an integer primary
        // key, SQLite then picks the next rowid itself, so a new product can be inserted with
        // localId left at 0.
        return "INSERT OR REPLACE INTO `CompleteStoreProduct`(`localId`,`id`,`name`,`slug`,`permalink`,`date_created`,`date_created_gmt`,`date_modified`,`date_modified_gmt`,`type`,`status`,`featured`,`catalog_visibility`,`description`,`short_description`,`sku`,`price`,`regular_price`,`sale_price`,`date_on_sale_from`,`date_on_sale_from_gmt`,`date_on_sale_to`,`date_on_sale_to_gmt`,`price_html`,`on_sale`,`purchasable`,`total_sales`,`virtual`,`downloadable`,`downloads`,`download_limit`,`download_expiry`,`external_url`,`button_text`,`tax_status`,`tax_class`,`manage_stock`,`stock_quantity`,`stock_status`,`backorders`,`backorders_allowed`,`backordered`,`sold_individually`,`weight`,`dimensions`,`shipping_required`,`shipping_taxable`,`shipping_class`,`shipping_class_id`,`reviews_allowed`,`average_rating`,`rating_count`,`related_ids`,`upsell_ids`,`cross_sell_ids`,`parent_id`,`purchase_note`,`categories`,`tags`,`images`,`attributes`,`default_attributes`,`variations`,`grouped_products`,`menu_order`,`meta_data`,`_links`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter once for each product, between acquiring and running the statement.
      // It only binds values and never executes anything, and it must set all 67 placeholders, one
      // for each column named in the INSERT text.
      @Override
      public void bind(SupportSQLiteStatement stmt, CompleteStoreProduct value) {
        // Positions 1 and 2 are the numeric keys, both widened to long for bindLong. A localId of
        // 0 is stored as NULL through the nullif in the SQL, while id is stored exactly as given
        // and has no special value.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        // Every remaining field is text. A null from its getter binds SQL NULL instead of calling
        // bindString, which does not accept null. Because of this, a missing field stays NULL in
        // the row rather than failing the insert or being stored as the word null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlug());
        }
        if (value.getPermalink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPermalink());
        }
        // Date fields are stored as the strings supplied, with no parsing or time zone conversion
        // here. The local and _gmt variants go to separate columns, and nothing checks that they
        // agree.
        if (value.getDate_created() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate_created());
        }
        if (value.getDate_created_gmt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate_created_gmt());
        }
        if (value.getDate_modified() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDate_modified());
        }
        if (value.getDate_modified_gmt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDate_modified_gmt());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        // featured is stored as text. getFeaturedProductsList later compares this column to the
        // literal 'true', so only a value spelled exactly that way makes a product show up in the
        // featured list.
        if (value.getFeatured() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFeatured());
        }
        if (value.getCatalog_visibility() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCatalog_visibility());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        if (value.getShort_description() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getShort_description());
        }
        if (value.getSku() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSku());
        }
        // The price fields are bound as plain strings, so no number is checked or normalised on
        // the way in. Code that needs arithmetic on them has to parse the text after reading it
        // back.
        if (value.getPrice() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPrice());
        }
        if (value.getRegular_price() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRegular_price());
        }
        if (value.getSale_price() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSale_price());
        }
        if (value.getDate_on_sale_from() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDate_on_sale_from());
        }
        if (value.getDate_on_sale_from_gmt() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDate_on_sale_from_gmt());
        }
        if (value.getDate_on_sale_to() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDate_on_sale_to());
        }
        if (value.getDate_on_sale_to_gmt() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDate_on_sale_to_gmt());
        }
        if (value.getPrice_html() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPrice_html());
        }
        if (value.getOn_sale() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOn_sale());
        }
        if (value.getPurchasable() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPurchasable());
        }
        if (value.getTotal_sales() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTotal_sales());
        }
        if (value.getVirtual() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVirtual());
        }
        if (value.getDownloadable() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDownloadable());
        }
        if (value.getDownloads() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDownloads());
        }
        if (value.getDownload_limit() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDownload_limit());
        }
        if (value.getDownload_expiry() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDownload_expiry());
        }
        if (value.getExternal_url() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getExternal_url());
        }
        if (value.getButton_text() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getButton_text());
        }
        if (value.getTax_status() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getTax_status());
        }
        if (value.getTax_class() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getTax_class());
        }
        if (value.getManage_stock() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getManage_stock());
        }
        if (value.getStock_quantity() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getStock_quantity());
        }
        if (value.getStock_status() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getStock_status());
        }
        if (value.getBackorders() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getBackorders());
        }
        if (value.getBackorders_allowed() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getBackorders_allowed());
        }
        if (value.getBackordered() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getBackordered());
        }
        if (value.getSold_individually() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getSold_individually());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getWeight());
        }
        if (value.getDimensions() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getDimensions());
        }
        if (value.getShipping_required() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getShipping_required());
        }
        if (value.getShipping_taxable() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getShipping_taxable());
        }
        if (value.getShipping_class() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getShipping_class());
        }
        if (value.getShipping_class_id() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getShipping_class_id());
        }
        if (value.getReviews_allowed() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getReviews_allowed());
        }
        if (value.getAverage_rating() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getAverage_rating());
        }
        if (value.getRating_count() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getRating_count());
        }
        // Lists such as related_ids are stored as one text value each. SQL can reach inside them
        // only by text matching, as the category filters below do with the categories column.
        if (value.getRelated_ids() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getRelated_ids());
        }
        if (value.getUpsell_ids() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getUpsell_ids());
        }
        if (value.getCross_sell_ids() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getCross_sell_ids());
        }
        if (value.getParent_id() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getParent_id());
        }
        if (value.getPurchase_note() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getPurchase_note());
        }
        // categories is the column that getTheProductFilteredList and getProductsCountByCategory
        // search by substring. Whatever text format is written here therefore decides what those
        // two filters match.
        if (value.getCategories() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getCategories());
        }
        if (value.getTags() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getTags());
        }
        if (value.getImages() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getImages());
        }
        if (value.getAttributes() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getAttributes());
        }
        if (value.getDefault_attributes() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getDefault_attributes());
        }
        if (value.getVariations() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getVariations());
        }
        if (value.getGrouped_products() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getGrouped_products());
        }
        // menu_order is bound as text and is the sort key of getCompleteStoreProductsList, so the
        // value written here decides where the product appears in that list.
        if (value.getMenu_order() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getMenu_order());
        }
        if (value.getMeta_data() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getMeta_data());
        }
        // _links is the last field, at position 67. It matches the final column and the final
        // placeholder of the INSERT text, so adding a field means appending one more column, one
        // more placeholder and one more bind at index 68.
        if (value.get_links() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.get_links());
        }
      }
    };
    // The delete adapter uses localId alone. Two rows with the same id but different localId
    // values are therefore separate rows, and deleting one of them leaves the other in place.
    this.__deletionAdapterOfCompleteStoreProduct = new EntityDeletionOrUpdateAdapter<CompleteStoreProduct>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CompleteStoreProduct` WHERE `localId` = ?";
      }

      // Only the key is bound, so the cost of a delete does not depend on how many fields the
      // product has.
      @Override
      public void bind(SupportSQLiteStatement stmt, CompleteStoreProduct value) {
        // A product that still holds localId 0 matches no row written through insert, because the
        // nullif in the insert SQL never stores 0 there. Such a delete removes nothing.
        stmt.bindLong(1, value.getLocalId());
      }
    };
    // With UPDATE OR ABORT, new values that break a constraint undo the statement and throw. The
    // exception reaches update, which then skips setTransactionSuccessful, so the whole
    // transaction is rolled back as well.
    this.__updateAdapterOfCompleteStoreProduct = new EntityDeletionOrUpdateAdapter<CompleteStoreProduct>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes localId itself, bound to the same value as the WHERE key, so the
        // key never changes through this statement. The 67 SET placeholders plus the one WHERE
        // placeholder make 68 in total.
        return "UPDATE OR ABORT `CompleteStoreProduct` SET `localId` = ?,`id` = ?,`name` = ?,`slug` = ?,`permalink` = ?,`date_created` = ?,`date_created_gmt` = ?,`date_modified` = ?,`date_modified_gmt` = ?,`type` = ?,`status` = ?,`featured` = ?,`catalog_visibility` = ?,`description` = ?,`short_description` = ?,`sku` = ?,`price` = ?,`regular_price` = ?,`sale_price` = ?,`date_on_sale_from` = ?,`date_on_sale_from_gmt` = ?,`date_on_sale_to` = ?,`date_on_sale_to_gmt` = ?,`price_html` = ?,`on_sale` = ?,`purchasable` = ?,`total_sales` = ?,`virtual` = ?,`downloadable` = ?,`downloads` = ?,`download_limit` = ?,`download_expiry` = ?,`external_url` = ?,`button_text` = ?,`tax_status` = ?,`tax_class` = ?,`manage_stock` = ?,`stock_quantity` = ?,`stock_status` = ?,`backorders` = ?,`backorders_allowed` = ?,`backordered` = ?,`sold_individually` = ?,`weight` = ?,`dimensions` = ?,`shipping_required` = ?,`shipping_taxable` = ?,`shipping_class` = ?,`shipping_class_id` = ?,`reviews_allowed` = ?,`average_rating` = ?,`rating_count` = ?,`related_ids` = ?,`upsell_ids` = ?,`cross_sell_ids` = ?,`parent_id` = ?,`purchase_note` = ?,`categories` = ?,`tags` = ?,`images` = ?,`attributes` = ?,`default_attributes` = ?,`variations` = ?,`grouped_products` = ?,`menu_order` = ?,`meta_data` = ?,`_links` = ? WHERE `localId` = ?";
      }

      // Positions 1 to 67 repeat the insert binding field for field, and position 68 then binds
      // the key again for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, CompleteStoreProduct value) {
        // Here localId is bound as it is, with no nullif. An update with localId 0 therefore looks
        // for a row keyed 0 and finds none written by insert.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlug());
        }
        if (value.getPermalink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPermalink());
        }
        if (value.getDate_created() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate_created());
        }
        if (value.getDate_created_gmt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate_created_gmt());
        }
        if (value.getDate_modified() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDate_modified());
        }
        if (value.getDate_modified_gmt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDate_modified_gmt());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getFeatured() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFeatured());
        }
        if (value.getCatalog_visibility() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCatalog_visibility());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        if (value.getShort_description() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getShort_description());
        }
        if (value.getSku() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSku());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPrice());
        }
        if (value.getRegular_price() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRegular_price());
        }
        if (value.getSale_price() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSale_price());
        }
        if (value.getDate_on_sale_from() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDate_on_sale_from());
        }
        if (value.getDate_on_sale_from_gmt() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDate_on_sale_from_gmt());
        }
        if (value.getDate_on_sale_to() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDate_on_sale_to());
        }
        if (value.getDate_on_sale_to_gmt() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDate_on_sale_to_gmt());
        }
        if (value.getPrice_html() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPrice_html());
        }
        if (value.getOn_sale() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOn_sale());
        }
        if (value.getPurchasable() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPurchasable());
        }
        if (value.getTotal_sales() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTotal_sales());
        }
        if (value.getVirtual() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVirtual());
        }
        if (value.getDownloadable() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDownloadable());
        }
        if (value.getDownloads() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDownloads());
        }
        if (value.getDownload_limit() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDownload_limit());
        }
        if (value.getDownload_expiry() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDownload_expiry());
        }
        if (value.getExternal_url() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getExternal_url());
        }
        if (value.getButton_text() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getButton_text());
        }
        if (value.getTax_status() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getTax_status());
        }
        if (value.getTax_class() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getTax_class());
        }
        if (value.getManage_stock() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getManage_stock());
        }
        if (value.getStock_quantity() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getStock_quantity());
        }
        if (value.getStock_status() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getStock_status());
        }
        if (value.getBackorders() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getBackorders());
        }
        if (value.getBackorders_allowed() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getBackorders_allowed());
        }
        if (value.getBackordered() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getBackordered());
        }
        if (value.getSold_individually() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getSold_individually());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getWeight());
        }
        if (value.getDimensions() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getDimensions());
        }
        if (value.getShipping_required() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getShipping_required());
        }
        if (value.getShipping_taxable() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getShipping_taxable());
        }
        if (value.getShipping_class() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getShipping_class());
        }
        if (value.getShipping_class_id() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getShipping_class_id());
        }
        if (value.getReviews_allowed() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getReviews_allowed());
        }
        if (value.getAverage_rating() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getAverage_rating());
        }
        if (value.getRating_count() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getRating_count());
        }
        if (value.getRelated_ids() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getRelated_ids());
        }
        if (value.getUpsell_ids() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getUpsell_ids());
        }
        if (value.getCross_sell_ids() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getCross_sell_ids());
        }
        if (value.getParent_id() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getParent_id());
        }
        if (value.getPurchase_note() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getPurchase_note());
        }
        if (value.getCategories() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getCategories());
        }
        if (value.getTags() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getTags());
        }
        if (value.getImages() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getImages());
        }
        if (value.getAttributes() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getAttributes());
        }
        if (value.getDefault_attributes() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getDefault_attributes());
        }
        if (value.getVariations() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getVariations());
        }
        if (value.getGrouped_products() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getGrouped_products());
        }
        if (value.getMenu_order() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getMenu_order());
        }
        if (value.getMeta_data() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getMeta_data());
        }
        if (value.get_links() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.get_links());
        }
        // Position 68 is the WHERE localId placeholder. It must be the last bind because it comes
        // after all SET placeholders in the SQL text, and binding the key anywhere else would
        // shift the SET values.
        stmt.bindLong(68, value.getLocalId());
      }
    };
    // Statement used by truncate. As a SharedSQLiteStatement, one compiled statement is handed out
    // by acquire and must come back through release. A caller that acquires while it is still held
    // gets a newly prepared statement instead of the shared one.
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of the table. It is the only statement in this class with no WHERE
        // clause, so nothing limits how many rows it removes.
        final String _query = "Delete From CompleteStoreProduct";
        return _query;
      }
    };
  }

  // Inserts or replaces one product inside its own transaction. The adapter acquires its
  // statement, binds the product, runs the insert and releases the statement. A constraint or I/O
  // failure throws before setTransactionSuccessful, so endTransaction rolls the write back and the
  // exception reaches the caller.
  @Override
  public void insert(final CompleteStoreProduct completeStoreProduct) {
    __db.beginTransaction();
    try {
      // The adapter's insert runs the statement, and the new rowid it returns is discarded, so
      // callers cannot learn the localId assigned to a product from this method.
      __insertionAdapterOfCompleteStoreProduct.insert(completeStoreProduct);
      // Marking success must be the last step inside try. Anything that throws before it leaves
      // the transaction unmarked, and endTransaction treats an unmarked transaction as a rollback.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is closed on both success and failure. After a commit, the
      // invalidation tracker sees the changed table and the LiveData queries from this class run
      // again.
      __db.endTransaction();
    }
  }

  // Deletes the row keyed by the product's localId in one transaction. handle returns the number
  // of rows removed, but that count is dropped here, so deleting a missing row gives no signal to
  // the caller.
  @Override
  public void delete(final CompleteStoreProduct completeStoreProduct) {
    __db.beginTransaction();
    try {
      // handle acquires the shared delete statement, binds the localId, executes it and releases
      // the statement again, all inside the transaction opened just above.
      __deletionAdapterOfCompleteStoreProduct.handle(completeStoreProduct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the row keyed by localId inside a transaction. As with delete, the affected-row
  // count from handle is dropped, so updating a product that was never inserted quietly does
  // nothing.
  @Override
  public void update(final CompleteStoreProduct completeStoreProduct) {
    __db.beginTransaction();
    try {
      // A constraint failure inside handle throws past setTransactionSuccessful on the next line,
      // so the partial update is rolled back by endTransaction in finally.
      __updateAdapterOfCompleteStoreProduct.handle(completeStoreProduct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table. The statement is acquired before the transaction begins and released only
  // after endTransaction, inside finally, so it goes back to the shared slot even when the delete
  // throws.
  @Override
  public void truncate() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed. That count is not used, so an
      // already empty table and a full one look the same to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must follow endTransaction and must happen on every path. If it were skipped, the
      // shared statement would stay marked as in use, and each later truncate would have to
      // prepare a fresh statement.
      __preparedStmtOfTruncate.release(_stmt);
    }
  }

  // Returns every product, sorted by menu_order ascending, as LiveData. The query does not run
  // here: the statement is prepared now, and ComputableLiveData runs compute on the query executor
  // once the LiveData becomes active, then again after each invalidation.
  @Override
  public LiveData<List<CompleteStoreProduct>> getCompleteStoreProductsList() {
    final String _sql = "Select * From CompleteStoreProduct Order By menu_order ASC ";
    // Acquires a pooled query object with zero arguments. It is kept for the whole life of the
    // LiveData and released only in finalize, because every recompute runs this same statement
    // again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<CompleteStoreProduct>>(__db.getQueryExecutor()) {
      // Created on the first compute and then kept. The field is needed because the tracker holds
      // the observer only weakly, so this reference is what keeps the observer alive for as long
      // as the LiveData wrapper lives.
      private Observer _observer;

      @Override
      protected List<CompleteStoreProduct> compute() {
        // Registers the table observer only once, on the first compute, which runs on the executor
        // thread. Later computes skip this block, so observers do not pile up as the list
        // refreshes.
        if (_observer == null) {
          _observer = new Observer("CompleteStoreProduct") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any committed write to CompleteStoreProduct marks this LiveData stale. invalidate
              // then schedules compute again, which queries the whole table once more and posts
              // the new list.
              invalidate();
            }
          };
          // Weak registration lets the LiveData be garbage collected once nothing references it,
          // instead of being kept alive by the database's tracker.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the SELECT on the executor thread. The cursor is closed in finally, so an exception
        // while mapping a row does not leave it open.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indices are looked up by name once per query, not once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a
          // table lacking any of these 67 columns fails at once instead of returning half-filled
          // objects.
          final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfPermalink = _cursor.getColumnIndexOrThrow("permalink");
          final int _cursorIndexOfDate_created = _cursor.getColumnIndexOrThrow("date_created");
          final int _cursorIndexOfDate_created_gmt = _cursor.getColumnIndexOrThrow("date_created_gmt");
          final int _cursorIndexOfDate_modified = _cursor.getColumnIndexOrThrow("date_modified");
          final int _cursorIndexOfDate_modified_gmt = _cursor.getColumnIndexOrThrow("date_modified_gmt");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
          final int _cursorIndexOfCatalogVisibility = _cursor.getColumnIndexOrThrow("catalog_visibility");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfShortDescription = _cursor.getColumnIndexOrThrow("short_description");
          final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfRegularPrice = _cursor.getColumnIndexOrThrow("regular_price");
          final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
          final int _cursorIndexOfDateOnSaleFrom = _cursor.getColumnIndexOrThrow("date_on_sale_from");
          final int _cursorIndexOfDateOnSaleFromGmt = _cursor.getColumnIndexOrThrow("date_on_sale_from_gmt");
          final int _cursorIndexOfDateOnSaleTo = _cursor.getColumnIndexOrThrow("date_on_sale_to");
          final int _cursorIndexOfDateOnSaleToGmt = _cursor.getColumnIndexOrThrow("date_on_sale_to_gmt");
          final int _cursorIndexOfPriceHtml = _cursor.getColumnIndexOrThrow("price_html");
          final int _cursorIndexOfOnSale = _cursor.getColumnIndexOrThrow("on_sale");
          final int _cursorIndexOfPurchasable = _cursor.getColumnIndexOrThrow("purchasable");
          final int _cursorIndexOfTotalSales = _cursor.getColumnIndexOrThrow("total_sales");
          final int _cursorIndexOfVirtual = _cursor.getColumnIndexOrThrow("virtual");
          final int _cursorIndexOfDownloadable = _cursor.getColumnIndexOrThrow("downloadable");
          final int _cursorIndexOfDownloads = _cursor.getColumnIndexOrThrow("downloads");
          final int _cursorIndexOfDownloadLimit = _cursor.getColumnIndexOrThrow("download_limit");
          final int _cursorIndexOfDownloadExpiry = _cursor.getColumnIndexOrThrow("download_expiry");
          final int _cursorIndexOfExternalUrl = _cursor.getColumnIndexOrThrow("external_url");
          final int _cursorIndexOfButtonText = _cursor.getColumnIndexOrThrow("button_text");
          final int _cursorIndexOfTaxStatus = _cursor.getColumnIndexOrThrow("tax_status");
          final int _cursorIndexOfTaxClass = _cursor.getColumnIndexOrThrow("tax_class");
          final int _cursorIndexOfManageStock = _cursor.getColumnIndexOrThrow("manage_stock");
          final int _cursorIndexOfStockQuantity = _cursor.getColumnIndexOrThrow("stock_quantity");
          final int _cursorIndexOfStockStatus = _cursor.getColumnIndexOrThrow("stock_status");
          final int _cursorIndexOfBackorders = _cursor.getColumnIndexOrThrow("backorders");
          final int _cursorIndexOfBackordersAllowed = _cursor.getColumnIndexOrThrow("backorders_allowed");
          final int _cursorIndexOfBackordered = _cursor.getColumnIndexOrThrow("backordered");
          final int _cursorIndexOfSoldIndividually = _cursor.getColumnIndexOrThrow("sold_individually");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
          final int _cursorIndexOfDimensions = _cursor.getColumnIndexOrThrow("dimensions");
          final int _cursorIndexOfShippingRequired = _cursor.getColumnIndexOrThrow("shipping_required");
          final int _cursorIndexOfShippingTaxable = _cursor.getColumnIndexOrThrow("shipping_taxable");
          final int _cursorIndexOfShippingClass = _cursor.getColumnIndexOrThrow("shipping_class");
          final int _cursorIndexOfShippingClassId = _cursor.getColumnIndexOrThrow("shipping_class_id");
          final int _cursorIndexOfReviewsAllowed = _cursor.getColumnIndexOrThrow("reviews_allowed");
          final int _cursorIndexOfAverageRating = _cursor.getColumnIndexOrThrow("average_rating");
          final int _cursorIndexOfRatingCount = _cursor.getColumnIndexOrThrow("rating_count");
          final int _cursorIndexOfRelatedIds = _cursor.getColumnIndexOrThrow("related_ids");
          final int _cursorIndexOfUpsellIds = _cursor.getColumnIndexOrThrow("upsell_ids");
          final int _cursorIndexOfCrossSellIds = _cursor.getColumnIndexOrThrow("cross_sell_ids");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
          final int _cursorIndexOfPurchaseNote = _cursor.getColumnIndexOrThrow("purchase_note");
          final int _cursorIndexOfCategories = _cursor.getColumnIndexOrThrow("categories");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
          final int _cursorIndexOfAttributes = _cursor.getColumnIndexOrThrow("attributes");
          final int _cursorIndexOfDefaultAttributes = _cursor.getColumnIndexOrThrow("default_attributes");
          final int _cursorIndexOfVariations = _cursor.getColumnIndexOrThrow("variations");
          final int _cursorIndexOfGroupedProducts = _cursor.getColumnIndexOrThrow("grouped_products");
          final int _cursorIndexOfMenuOrder = _cursor.getColumnIndexOrThrow("menu_order");
          final int _cursorIndexOfMetaData = _cursor.getColumnIndexOrThrow("meta_data");
          final int _cursorIndex_links = _cursor.getColumnIndexOrThrow("_links");
          // The list is sized to the cursor's row count up front. An empty table gives an empty
          // list, never null.
          final List<CompleteStoreProduct> _result = new ArrayList<CompleteStoreProduct>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // returns false after the last one, which ends the loop.
          while(_cursor.moveToNext()) {
            final int _tmpId;
            // id is read with getInt, a 32-bit read, even though it was bound with bindLong.
            // localId is read the same way further down.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            // getString returns null for a NULL column, so a field that was null when inserted
            // comes back null rather than as text.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpPermalink;
            _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
            final String _tmpDate_created;
            _tmpDate_created = _cursor.getString(_cursorIndexOfDate_created);
            final String _tmpDate_created_gmt;
            _tmpDate_created_gmt = _cursor.getString(_cursorIndexOfDate_created_gmt);
            final String _tmpDate_modified;
            _tmpDate_modified = _cursor.getString(_cursorIndexOfDate_modified);
            final String _tmpDate_modified_gmt;
            _tmpDate_modified_gmt = _cursor.getString(_cursorIndexOfDate_modified_gmt);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpFeatured;
            _tmpFeatured = _cursor.getString(_cursorIndexOfFeatured);
            final String _tmpCatalog_visibility;
            _tmpCatalog_visibility = _cursor.getString(_cursorIndexOfCatalogVisibility);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpShort_description;
            _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            final String _tmpRegular_price;
            _tmpRegular_price = _cursor.getString(_cursorIndexOfRegularPrice);
            final String _tmpSale_price;
            _tmpSale_price = _cursor.getString(_cursorIndexOfSalePrice);
            final String _tmpDate_on_sale_from;
            _tmpDate_on_sale_from = _cursor.getString(_cursorIndexOfDateOnSaleFrom);
            final String _tmpDate_on_sale_from_gmt;
            _tmpDate_on_sale_from_gmt = _cursor.getString(_cursorIndexOfDateOnSaleFromGmt);
            final String _tmpDate_on_sale_to;
            _tmpDate_on_sale_to = _cursor.getString(_cursorIndexOfDateOnSaleTo);
            final String _tmpDate_on_sale_to_gmt;
            _tmpDate_on_sale_to_gmt = _cursor.getString(_cursorIndexOfDateOnSaleToGmt);
            final String _tmpPrice_html;
            _tmpPrice_html = _cursor.getString(_cursorIndexOfPriceHtml);
            final String _tmpOn_sale;
            _tmpOn_sale = _cursor.getString(_cursorIndexOfOnSale);
            final String _tmpPurchasable;
            _tmpPurchasable = _cursor.getString(_cursorIndexOfPurchasable);
            final String _tmpTotal_sales;
            _tmpTotal_sales = _cursor.getString(_cursorIndexOfTotalSales);
            final String _tmpVirtual;
            _tmpVirtual = _cursor.getString(_cursorIndexOfVirtual);
            final String _tmpDownloadable;
            _tmpDownloadable = _cursor.getString(_cursorIndexOfDownloadable);
            final String _tmpDownloads;
            _tmpDownloads = _cursor.getString(_cursorIndexOfDownloads);
            final String _tmpDownload_limit;
            _tmpDownload_limit = _cursor.getString(_cursorIndexOfDownloadLimit);
            final String _tmpDownload_expiry;
            _tmpDownload_expiry = _cursor.getString(_cursorIndexOfDownloadExpiry);
            final String _tmpExternal_url;
            _tmpExternal_url = _cursor.getString(_cursorIndexOfExternalUrl);
            final String _tmpButton_text;
            _tmpButton_text = _cursor.getString(_cursorIndexOfButtonText);
            final String _tmpTax_status;
            _tmpTax_status = _cursor.getString(_cursorIndexOfTaxStatus);
            final String _tmpTax_class;
            _tmpTax_class = _cursor.getString(_cursorIndexOfTaxClass);
            final String _tmpManage_stock;
            _tmpManage_stock = _cursor.getString(_cursorIndexOfManageStock);
            final String _tmpStock_quantity;
            _tmpStock_quantity = _cursor.getString(_cursorIndexOfStockQuantity);
            final String _tmpStock_status;
            _tmpStock_status = _cursor.getString(_cursorIndexOfStockStatus);
            final String _tmpBackorders;
            _tmpBackorders = _cursor.getString(_cursorIndexOfBackorders);
            final String _tmpBackorders_allowed;
            _tmpBackorders_allowed = _cursor.getString(_cursorIndexOfBackordersAllowed);
            final String _tmpBackordered;
            _tmpBackordered = _cursor.getString(_cursorIndexOfBackordered);
            final String _tmpSold_individually;
            _tmpSold_individually = _cursor.getString(_cursorIndexOfSoldIndividually);
            final String _tmpWeight;
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            final String _tmpDimensions;
            _tmpDimensions = _cursor.getString(_cursorIndexOfDimensions);
            final String _tmpShipping_required;
            _tmpShipping_required = _cursor.getString(_cursorIndexOfShippingRequired);
            final String _tmpShipping_taxable;
            _tmpShipping_taxable = _cursor.getString(_cursorIndexOfShippingTaxable);
            final String _tmpShipping_class;
            _tmpShipping_class = _cursor.getString(_cursorIndexOfShippingClass);
            final String _tmpShipping_class_id;
            _tmpShipping_class_id = _cursor.getString(_cursorIndexOfShippingClassId);
            final String _tmpReviews_allowed;
            _tmpReviews_allowed = _cursor.getString(_cursorIndexOfReviewsAllowed);
            final String _tmpAverage_rating;
            _tmpAverage_rating = _cursor.getString(_cursorIndexOfAverageRating);
            final String _tmpRating_count;
            _tmpRating_count = _cursor.getString(_cursorIndexOfRatingCount);
            final String _tmpRelated_ids;
            _tmpRelated_ids = _cursor.getString(_cursorIndexOfRelatedIds);
            final String _tmpUpsell_ids;
            _tmpUpsell_ids = _cursor.getString(_cursorIndexOfUpsellIds);
            final String _tmpCross_sell_ids;
            _tmpCross_sell_ids = _cursor.getString(_cursorIndexOfCrossSellIds);
            final String _tmpParent_id;
            _tmpParent_id = _cursor.getString(_cursorIndexOfParentId);
            final String _tmpPurchase_note;
            _tmpPurchase_note = _cursor.getString(_cursorIndexOfPurchaseNote);
            final String _tmpCategories;
            _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            final String _tmpImages;
            _tmpImages = _cursor.getString(_cursorIndexOfImages);
            final String _tmpAttributes;
            _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            final String _tmpDefault_attributes;
            _tmpDefault_attributes = _cursor.getString(_cursorIndexOfDefaultAttributes);
            final String _tmpVariations;
            _tmpVariations = _cursor.getString(_cursorIndexOfVariations);
            final String _tmpGrouped_products;
            _tmpGrouped_products = _cursor.getString(_cursorIndexOfGroupedProducts);
            final String _tmpMenu_order;
            _tmpMenu_order = _cursor.getString(_cursorIndexOfMenuOrder);
            final String _tmpMeta_data;
            _tmpMeta_data = _cursor.getString(_cursorIndexOfMetaData);
            final String _tmp_links;
            _tmp_links = _cursor.getString(_cursorIndex_links);
            // The values go to the constructor in the same field order used for binding. localId
            // is not a constructor parameter, so it has to be set separately on the next line.
            final CompleteStoreProduct _item = new CompleteStoreProduct(_tmpId,_tmpName,_tmpSlug,_tmpPermalink,_tmpDate_created,_tmpDate_created_gmt,_tmpDate_modified,_tmpDate_modified_gmt,_tmpType,_tmpStatus,_tmpFeatured,_tmpCatalog_visibility,_tmpDescription,_tmpShort_description,_tmpSku,_tmpPrice,_tmpRegular_price,_tmpSale_price,_tmpDate_on_sale_from,_tmpDate_on_sale_from_gmt,_tmpDate_on_sale_to,_tmpDate_on_sale_to_gmt,_tmpPrice_html,_tmpOn_sale,_tmpPurchasable,_tmpTotal_sales,_tmpVirtual,_tmpDownloadable,_tmpDownloads,_tmpDownload_limit,_tmpDownload_expiry,_tmpExternal_url,_tmpButton_text,_tmpTax_status,_tmpTax_class,_tmpManage_stock,_tmpStock_quantity,_tmpStock_status,_tmpBackorders,_tmpBackorders_allowed,_tmpBackordered,_tmpSold_individually,_tmpWeight,_tmpDimensions,_tmpShipping_required,_tmpShipping_taxable,_tmpShipping_class,_tmpShipping_class_id,_tmpReviews_allowed,_tmpAverage_rating,_tmpRating_count,_tmpRelated_ids,_tmpUpsell_ids,_tmpCross_sell_ids,_tmpParent_id,_tmpPurchase_note,_tmpCategories,_tmpTags,_tmpImages,_tmpAttributes,_tmpDefault_attributes,_tmpVariations,_tmpGrouped_products,_tmpMenu_order,_tmpMeta_data,_tmp_links);
            // Without this call the object would keep whatever localId the constructor leaves, and
            // a later delete or update using it would not find this row.
            _item.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here frees the cursor on every compute. The statement is not released, because
          // the next compute runs it again.
          _cursor.close();
        }
      }

      // Returns the pooled query object when this ComputableLiveData is garbage collected. When
      // finalize runs is up to the collector, so the pool slot may stay taken for a while after
      // the LiveData is no longer used.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Uses the same row mapping as the LiveData list, but orders by id descending and runs at once
  // on the calling thread, returning a plain list. Nothing observes the table, so the result is a
  // snapshot that later writes do not change.
  @Override
  public List<CompleteStoreProduct> getCompleteStoreProductsListWithoutLiveData() {
    final String _sql = "Select * From CompleteStoreProduct Order By id Desc";
    // The query object is used only once, so unlike in the LiveData methods it is released in
    // finally as soon as the rows have been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs right here, so any I/O error or missing-column exception reaches the caller
    // directly instead of an executor thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
      final int _cursorIndexOfPermalink = _cursor.getColumnIndexOrThrow("permalink");
      final int _cursorIndexOfDateCreated = _cursor.getColumnIndexOrThrow("date_created");
      final int _cursorIndexOfDateCreatedGmt = _cursor.getColumnIndexOrThrow("date_created_gmt");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final int _cursorIndexOfDateModifiedGmt = _cursor.getColumnIndexOrThrow("date_modified_gmt");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
      final int _cursorIndexOfCatalogVisibility = _cursor.getColumnIndexOrThrow("catalog_visibility");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfShortDescription = _cursor.getColumnIndexOrThrow("short_description");
      final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfRegularPrice = _cursor.getColumnIndexOrThrow("regular_price");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
      final int _cursorIndexOfDateOnSaleFrom = _cursor.getColumnIndexOrThrow("date_on_sale_from");
      final int _cursorIndexOfDateOnSaleFromGmt = _cursor.getColumnIndexOrThrow("date_on_sale_from_gmt");
      final int _cursorIndexOfDateOnSaleTo = _cursor.getColumnIndexOrThrow("date_on_sale_to");
      final int _cursorIndexOfDateOnSaleToGmt = _cursor.getColumnIndexOrThrow("date_on_sale_to_gmt");
      final int _cursorIndexOfPriceHtml = _cursor.getColumnIndexOrThrow("price_html");
      final int _cursorIndexOfOnSale = _cursor.getColumnIndexOrThrow("on_sale");
      final int _cursorIndexOfPurchasable = _cursor.getColumnIndexOrThrow("purchasable");
      final int _cursorIndexOfTotalSales = _cursor.getColumnIndexOrThrow("total_sales");
      final int _cursorIndexOfVirtual = _cursor.getColumnIndexOrThrow("virtual");
      final int _cursorIndexOfDownloadable = _cursor.getColumnIndexOrThrow("downloadable");
      final int _cursorIndexOfDownloads = _cursor.getColumnIndexOrThrow("downloads");
      final int _cursorIndexOfDownloadLimit = _cursor.getColumnIndexOrThrow("download_limit");
      final int _cursorIndexOfDownloadExpiry = _cursor.getColumnIndexOrThrow("download_expiry");
      final int _cursorIndexOfExternalUrl = _cursor.getColumnIndexOrThrow("external_url");
      final int _cursorIndexOfButtonText = _cursor.getColumnIndexOrThrow("button_text");
      final int _cursorIndexOfTaxStatus = _cursor.getColumnIndexOrThrow("tax_status");
      final int _cursorIndexOfTaxClass = _cursor.getColumnIndexOrThrow("tax_class");
      final int _cursorIndexOfManageStock = _cursor.getColumnIndexOrThrow("manage_stock");
      final int _cursorIndexOfStockQuantity = _cursor.getColumnIndexOrThrow("stock_quantity");
      final int _cursorIndexOfStockStatus = _cursor.getColumnIndexOrThrow("stock_status");
      final int _cursorIndexOfBackorders = _cursor.getColumnIndexOrThrow("backorders");
      final int _cursorIndexOfBackordersAllowed = _cursor.getColumnIndexOrThrow("backorders_allowed");
      final int _cursorIndexOfBackordered = _cursor.getColumnIndexOrThrow("backordered");
      final int _cursorIndexOfSoldIndividually = _cursor.getColumnIndexOrThrow("sold_individually");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfDimensions = _cursor.getColumnIndexOrThrow("dimensions");
      final int _cursorIndexOfShippingRequired = _cursor.getColumnIndexOrThrow("shipping_required");
      final int _cursorIndexOfShippingTaxable = _cursor.getColumnIndexOrThrow("shipping_taxable");
      final int _cursorIndexOfShippingClass = _cursor.getColumnIndexOrThrow("shipping_class");
      final int _cursorIndexOfShippingClassId = _cursor.getColumnIndexOrThrow("shipping_class_id");
      final int _cursorIndexOfReviewsAllowed = _cursor.getColumnIndexOrThrow("reviews_allowed");
      final int _cursorIndexOfAverageRating = _cursor.getColumnIndexOrThrow("average_rating");
      final int _cursorIndexOfRatingCount = _cursor.getColumnIndexOrThrow("rating_count");
      final int _cursorIndexOfRelatedIds = _cursor.getColumnIndexOrThrow("related_ids");
      final int _cursorIndexOfUpsellIds = _cursor.getColumnIndexOrThrow("upsell_ids");
      final int _cursorIndexOfCrossSellIds = _cursor.getColumnIndexOrThrow("cross_sell_ids");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
      final int _cursorIndexOfPurchaseNote = _cursor.getColumnIndexOrThrow("purchase_note");
      final int _cursorIndexOfCategories = _cursor.getColumnIndexOrThrow("categories");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
      final int _cursorIndexOfAttributes = _cursor.getColumnIndexOrThrow("attributes");
      final int _cursorIndexOfDefaultAttributes = _cursor.getColumnIndexOrThrow("default_attributes");
      final int _cursorIndexOfVariations = _cursor.getColumnIndexOrThrow("variations");
      final int _cursorIndexOfGroupedProducts = _cursor.getColumnIndexOrThrow("grouped_products");
      final int _cursorIndexOfMenuOrder = _cursor.getColumnIndexOrThrow("menu_order");
      final int _cursorIndexOfMetaData = _cursor.getColumnIndexOrThrow("meta_data");
      final int _cursorIndexOfLinks = _cursor.getColumnIndexOrThrow("_links");
      // A table with, for example, 12 rows gives a list of 12 products, the one with the highest
      // id first. An empty table gives an empty list.
      final List<CompleteStoreProduct> _result = new ArrayList<CompleteStoreProduct>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final String _tmpPermalink;
        _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
        final String _tmpDate_created;
        _tmpDate_created = _cursor.getString(_cursorIndexOfDateCreated);
        final String _tmpDate_created_gmt;
        _tmpDate_created_gmt = _cursor.getString(_cursorIndexOfDateCreatedGmt);
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        final String _tmpDate_modified_gmt;
        _tmpDate_modified_gmt = _cursor.getString(_cursorIndexOfDateModifiedGmt);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpFeatured;
        _tmpFeatured = _cursor.getString(_cursorIndexOfFeatured);
        final String _tmpCatalog_visibility;
        _tmpCatalog_visibility = _cursor.getString(_cursorIndexOfCatalogVisibility);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpShort_description;
        _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
        final String _tmpSku;
        _tmpSku = _cursor.getString(_cursorIndexOfSku);
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        final String _tmpRegular_price;
        _tmpRegular_price = _cursor.getString(_cursorIndexOfRegularPrice);
        final String _tmpSale_price;
        _tmpSale_price = _cursor.getString(_cursorIndexOfSalePrice);
        final String _tmpDate_on_sale_from;
        _tmpDate_on_sale_from = _cursor.getString(_cursorIndexOfDateOnSaleFrom);
        final String _tmpDate_on_sale_from_gmt;
        _tmpDate_on_sale_from_gmt = _cursor.getString(_cursorIndexOfDateOnSaleFromGmt);
        final String _tmpDate_on_sale_to;
        _tmpDate_on_sale_to = _cursor.getString(_cursorIndexOfDateOnSaleTo);
        final String _tmpDate_on_sale_to_gmt;
        _tmpDate_on_sale_to_gmt = _cursor.getString(_cursorIndexOfDateOnSaleToGmt);
        final String _tmpPrice_html;
        _tmpPrice_html = _cursor.getString(_cursorIndexOfPriceHtml);
        final String _tmpOn_sale;
        _tmpOn_sale = _cursor.getString(_cursorIndexOfOnSale);
        final String _tmpPurchasable;
        _tmpPurchasable = _cursor.getString(_cursorIndexOfPurchasable);
        final String _tmpTotal_sales;
        _tmpTotal_sales = _cursor.getString(_cursorIndexOfTotalSales);
        final String _tmpVirtual;
        _tmpVirtual = _cursor.getString(_cursorIndexOfVirtual);
        final String _tmpDownloadable;
        _tmpDownloadable = _cursor.getString(_cursorIndexOfDownloadable);
        final String _tmpDownloads;
        _tmpDownloads = _cursor.getString(_cursorIndexOfDownloads);
        final String _tmpDownload_limit;
        _tmpDownload_limit = _cursor.getString(_cursorIndexOfDownloadLimit);
        final String _tmpDownload_expiry;
        _tmpDownload_expiry = _cursor.getString(_cursorIndexOfDownloadExpiry);
        final String _tmpExternal_url;
        _tmpExternal_url = _cursor.getString(_cursorIndexOfExternalUrl);
        final String _tmpButton_text;
        _tmpButton_text = _cursor.getString(_cursorIndexOfButtonText);
        final String _tmpTax_status;
        _tmpTax_status = _cursor.getString(_cursorIndexOfTaxStatus);
        final String _tmpTax_class;
        _tmpTax_class = _cursor.getString(_cursorIndexOfTaxClass);
        final String _tmpManage_stock;
        _tmpManage_stock = _cursor.getString(_cursorIndexOfManageStock);
        final String _tmpStock_quantity;
        _tmpStock_quantity = _cursor.getString(_cursorIndexOfStockQuantity);
        final String _tmpStock_status;
        _tmpStock_status = _cursor.getString(_cursorIndexOfStockStatus);
        final String _tmpBackorders;
        _tmpBackorders = _cursor.getString(_cursorIndexOfBackorders);
        final String _tmpBackorders_allowed;
        _tmpBackorders_allowed = _cursor.getString(_cursorIndexOfBackordersAllowed);
        final String _tmpBackordered;
        _tmpBackordered = _cursor.getString(_cursorIndexOfBackordered);
        final String _tmpSold_individually;
        _tmpSold_individually = _cursor.getString(_cursorIndexOfSoldIndividually);
        final String _tmpWeight;
        _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        final String _tmpDimensions;
        _tmpDimensions = _cursor.getString(_cursorIndexOfDimensions);
        final String _tmpShipping_required;
        _tmpShipping_required = _cursor.getString(_cursorIndexOfShippingRequired);
        final String _tmpShipping_taxable;
        _tmpShipping_taxable = _cursor.getString(_cursorIndexOfShippingTaxable);
        final String _tmpShipping_class;
        _tmpShipping_class = _cursor.getString(_cursorIndexOfShippingClass);
        final String _tmpShipping_class_id;
        _tmpShipping_class_id = _cursor.getString(_cursorIndexOfShippingClassId);
        final String _tmpReviews_allowed;
        _tmpReviews_allowed = _cursor.getString(_cursorIndexOfReviewsAllowed);
        final String _tmpAverage_rating;
        _tmpAverage_rating = _cursor.getString(_cursorIndexOfAverageRating);
        final String _tmpRating_count;
        _tmpRating_count = _cursor.getString(_cursorIndexOfRatingCount);
        final String _tmpRelated_ids;
        _tmpRelated_ids = _cursor.getString(_cursorIndexOfRelatedIds);
        final String _tmpUpsell_ids;
        _tmpUpsell_ids = _cursor.getString(_cursorIndexOfUpsellIds);
        final String _tmpCross_sell_ids;
        _tmpCross_sell_ids = _cursor.getString(_cursorIndexOfCrossSellIds);
        final String _tmpParent_id;
        _tmpParent_id = _cursor.getString(_cursorIndexOfParentId);
        final String _tmpPurchase_note;
        _tmpPurchase_note = _cursor.getString(_cursorIndexOfPurchaseNote);
        final String _tmpCategories;
        _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        final String _tmpImages;
        _tmpImages = _cursor.getString(_cursorIndexOfImages);
        final String _tmpAttributes;
        _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
        final String _tmpDefault_attributes;
        _tmpDefault_attributes = _cursor.getString(_cursorIndexOfDefaultAttributes);
        final String _tmpVariations;
        _tmpVariations = _cursor.getString(_cursorIndexOfVariations);
        final String _tmpGrouped_products;
        _tmpGrouped_products = _cursor.getString(_cursorIndexOfGroupedProducts);
        final String _tmpMenu_order;
        _tmpMenu_order = _cursor.getString(_cursorIndexOfMenuOrder);
        final String _tmpMeta_data;
        _tmpMeta_data = _cursor.getString(_cursorIndexOfMetaData);
        final String _tmp_links;
        _tmp_links = _cursor.getString(_cursorIndexOfLinks);
        // The constructor receives the same 66 values in the same order as in the LiveData list,
        // so both lists build identical objects for the same row.
        final CompleteStoreProduct _item = new CompleteStoreProduct(_tmpId,_tmpName,_tmpSlug,_tmpPermalink,_tmpDate_created,_tmpDate_created_gmt,_tmpDate_modified,_tmpDate_modified_gmt,_tmpType,_tmpStatus,_tmpFeatured,_tmpCatalog_visibility,_tmpDescription,_tmpShort_description,_tmpSku,_tmpPrice,_tmpRegular_price,_tmpSale_price,_tmpDate_on_sale_from,_tmpDate_on_sale_from_gmt,_tmpDate_on_sale_to,_tmpDate_on_sale_to_gmt,_tmpPrice_html,_tmpOn_sale,_tmpPurchasable,_tmpTotal_sales,_tmpVirtual,_tmpDownloadable,_tmpDownloads,_tmpDownload_limit,_tmpDownload_expiry,_tmpExternal_url,_tmpButton_text,_tmpTax_status,_tmpTax_class,_tmpManage_stock,_tmpStock_quantity,_tmpStock_status,_tmpBackorders,_tmpBackorders_allowed,_tmpBackordered,_tmpSold_individually,_tmpWeight,_tmpDimensions,_tmpShipping_required,_tmpShipping_taxable,_tmpShipping_class,_tmpShipping_class_id,_tmpReviews_allowed,_tmpAverage_rating,_tmpRating_count,_tmpRelated_ids,_tmpUpsell_ids,_tmpCross_sell_ids,_tmpParent_id,_tmpPurchase_note,_tmpCategories,_tmpTags,_tmpImages,_tmpAttributes,_tmpDefault_attributes,_tmpVariations,_tmpGrouped_products,_tmpMenu_order,_tmpMeta_data,_tmp_links);
        // localId is set after construction here too, so products from this list can be passed
        // straight to delete or update.
        _item.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both steps run in finally, so they
      // also happen when mapping throws.
      _cursor.close();
      // Releasing returns the query object to Room's shared pool, where the next acquire call can
      // reuse it.
      _statement.release();
    }
  }

  // Emits the product whose id equals productId, or null when there is none, and emits again after
  // each change to the table. The id is bound when this method runs, so one returned LiveData
  // always follows the same productId.
  @Override
  public LiveData<CompleteStoreProduct> getCompleteStoreProductById(final int productId) {
    final String _sql = "Select * From CompleteStoreProduct Where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // productId is an int widened to long for binding and compared to the id column with SQL =.
    _statement.bindLong(_argIndex, productId);
    // The bound statement is captured by the anonymous class, so every recompute looks up the same
    // id without binding it again.
    return new ComputableLiveData<CompleteStoreProduct>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected CompleteStoreProduct compute() {
        // This observer is registered on the first compute. After that, any write to the table,
        // even one to a different product, makes this single-product LiveData query again.
        if (_observer == null) {
          _observer = new Observer("CompleteStoreProduct") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each recompute reads at most one row, but the cursor is still closed in finally on every
        // path.
        final Cursor _cursor = __db.query(_statement);
        try {
          // The same 67 columns are looked up as in the list queries, because the constructor
          // needs every field even for one product.
          final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfPermalink = _cursor.getColumnIndexOrThrow("permalink");
          final int _cursorIndexOfDate_created = _cursor.getColumnIndexOrThrow("date_created");
          final int _cursorIndexOfDate_created_gmt = _cursor.getColumnIndexOrThrow("date_created_gmt");
          final int _cursorIndexOfDate_modified = _cursor.getColumnIndexOrThrow("date_modified");
          final int _cursorIndexOfDate_modified_gmt = _cursor.getColumnIndexOrThrow("date_modified_gmt");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
          final int _cursorIndexOfCatalogVisibility = _cursor.getColumnIndexOrThrow("catalog_visibility");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfShortDescription = _cursor.getColumnIndexOrThrow("short_description");
          final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfRegularPrice = _cursor.getColumnIndexOrThrow("regular_price");
          final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
          final int _cursorIndexOfDateOnSaleFrom = _cursor.getColumnIndexOrThrow("date_on_sale_from");
          final int _cursorIndexOfDateOnSaleFromGmt = _cursor.getColumnIndexOrThrow("date_on_sale_from_gmt");
          final int _cursorIndexOfDateOnSaleTo = _cursor.getColumnIndexOrThrow("date_on_sale_to");
          final int _cursorIndexOfDateOnSaleToGmt = _cursor.getColumnIndexOrThrow("date_on_sale_to_gmt");
          final int _cursorIndexOfPriceHtml = _cursor.getColumnIndexOrThrow("price_html");
          final int _cursorIndexOfOnSale = _cursor.getColumnIndexOrThrow("on_sale");
          final int _cursorIndexOfPurchasable = _cursor.getColumnIndexOrThrow("purchasable");
          final int _cursorIndexOfTotalSales = _cursor.getColumnIndexOrThrow("total_sales");
          final int _cursorIndexOfVirtual = _cursor.getColumnIndexOrThrow("virtual");
          final int _cursorIndexOfDownloadable = _cursor.getColumnIndexOrThrow("downloadable");
          final int _cursorIndexOfDownloads = _cursor.getColumnIndexOrThrow("downloads");
          final int _cursorIndexOfDownloadLimit = _cursor.getColumnIndexOrThrow("download_limit");
          final int _cursorIndexOfDownloadExpiry = _cursor.getColumnIndexOrThrow("download_expiry");
          final int _cursorIndexOfExternalUrl = _cursor.getColumnIndexOrThrow("external_url");
          final int _cursorIndexOfButtonText = _cursor.getColumnIndexOrThrow("button_text");
          final int _cursorIndexOfTaxStatus = _cursor.getColumnIndexOrThrow("tax_status");
          final int _cursorIndexOfTaxClass = _cursor.getColumnIndexOrThrow("tax_class");
          final int _cursorIndexOfManageStock = _cursor.getColumnIndexOrThrow("manage_stock");
          final int _cursorIndexOfStockQuantity = _cursor.getColumnIndexOrThrow("stock_quantity");
          final int _cursorIndexOfStockStatus = _cursor.getColumnIndexOrThrow("stock_status");
          final int _cursorIndexOfBackorders = _cursor.getColumnIndexOrThrow("backorders");
          final int _cursorIndexOfBackordersAllowed = _cursor.getColumnIndexOrThrow("backorders_allowed");
          final int _cursorIndexOfBackordered = _cursor.getColumnIndexOrThrow("backordered");
          final int _cursorIndexOfSoldIndividually = _cursor.getColumnIndexOrThrow("sold_individually");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
          final int _cursorIndexOfDimensions = _cursor.getColumnIndexOrThrow("dimensions");
          final int _cursorIndexOfShippingRequired = _cursor.getColumnIndexOrThrow("shipping_required");
          final int _cursorIndexOfShippingTaxable = _cursor.getColumnIndexOrThrow("shipping_taxable");
          final int _cursorIndexOfShippingClass = _cursor.getColumnIndexOrThrow("shipping_class");
          final int _cursorIndexOfShippingClassId = _cursor.getColumnIndexOrThrow("shipping_class_id");
          final int _cursorIndexOfReviewsAllowed = _cursor.getColumnIndexOrThrow("reviews_allowed");
          final int _cursorIndexOfAverageRating = _cursor.getColumnIndexOrThrow("average_rating");
          final int _cursorIndexOfRatingCount = _cursor.getColumnIndexOrThrow("rating_count");
          final int _cursorIndexOfRelatedIds = _cursor.getColumnIndexOrThrow("related_ids");
          final int _cursorIndexOfUpsellIds = _cursor.getColumnIndexOrThrow("upsell_ids");
          final int _cursorIndexOfCrossSellIds = _cursor.getColumnIndexOrThrow("cross_sell_ids");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
          final int _cursorIndexOfPurchaseNote = _cursor.getColumnIndexOrThrow("purchase_note");
          final int _cursorIndexOfCategories = _cursor.getColumnIndexOrThrow("categories");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
          final int _cursorIndexOfAttributes = _cursor.getColumnIndexOrThrow("attributes");
          final int _cursorIndexOfDefaultAttributes = _cursor.getColumnIndexOrThrow("default_attributes");
          final int _cursorIndexOfVariations = _cursor.getColumnIndexOrThrow("variations");
          final int _cursorIndexOfGroupedProducts = _cursor.getColumnIndexOrThrow("grouped_products");
          final int _cursorIndexOfMenuOrder = _cursor.getColumnIndexOrThrow("menu_order");
          final int _cursorIndexOfMetaData = _cursor.getColumnIndexOrThrow("meta_data");
          final int _cursorIndex_links = _cursor.getColumnIndexOrThrow("_links");
          // Declared final without an initializer, so each branch below must assign it exactly
          // once before the return.
          final CompleteStoreProduct _result;
          // Only the first row is used. If several rows share the same id, which one comes first
          // is not defined without ORDER BY, and the rest are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpPermalink;
            _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
            final String _tmpDate_created;
            _tmpDate_created = _cursor.getString(_cursorIndexOfDate_created);
            final String _tmpDate_created_gmt;
            _tmpDate_created_gmt = _cursor.getString(_cursorIndexOfDate_created_gmt);
            final String _tmpDate_modified;
            _tmpDate_modified = _cursor.getString(_cursorIndexOfDate_modified);
            final String _tmpDate_modified_gmt;
            _tmpDate_modified_gmt = _cursor.getString(_cursorIndexOfDate_modified_gmt);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpFeatured;
            _tmpFeatured = _cursor.getString(_cursorIndexOfFeatured);
            final String _tmpCatalog_visibility;
            _tmpCatalog_visibility = _cursor.getString(_cursorIndexOfCatalogVisibility);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpShort_description;
            _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            final String _tmpRegular_price;
            _tmpRegular_price = _cursor.getString(_cursorIndexOfRegularPrice);
            final String _tmpSale_price;
            _tmpSale_price = _cursor.getString(_cursorIndexOfSalePrice);
            final String _tmpDate_on_sale_from;
            _tmpDate_on_sale_from = _cursor.getString(_cursorIndexOfDateOnSaleFrom);
            final String _tmpDate_on_sale_from_gmt;
            _tmpDate_on_sale_from_gmt = _cursor.getString(_cursorIndexOfDateOnSaleFromGmt);
            final String _tmpDate_on_sale_to;
            _tmpDate_on_sale_to = _cursor.getString(_cursorIndexOfDateOnSaleTo);
            final String _tmpDate_on_sale_to_gmt;
            _tmpDate_on_sale_to_gmt = _cursor.getString(_cursorIndexOfDateOnSaleToGmt);
            final String _tmpPrice_html;
            _tmpPrice_html = _cursor.getString(_cursorIndexOfPriceHtml);
            final String _tmpOn_sale;
            _tmpOn_sale = _cursor.getString(_cursorIndexOfOnSale);
            final String _tmpPurchasable;
            _tmpPurchasable = _cursor.getString(_cursorIndexOfPurchasable);
            final String _tmpTotal_sales;
            _tmpTotal_sales = _cursor.getString(_cursorIndexOfTotalSales);
            final String _tmpVirtual;
            _tmpVirtual = _cursor.getString(_cursorIndexOfVirtual);
            final String _tmpDownloadable;
            _tmpDownloadable = _cursor.getString(_cursorIndexOfDownloadable);
            final String _tmpDownloads;
            _tmpDownloads = _cursor.getString(_cursorIndexOfDownloads);
            final String _tmpDownload_limit;
            _tmpDownload_limit = _cursor.getString(_cursorIndexOfDownloadLimit);
            final String _tmpDownload_expiry;
            _tmpDownload_expiry = _cursor.getString(_cursorIndexOfDownloadExpiry);
            final String _tmpExternal_url;
            _tmpExternal_url = _cursor.getString(_cursorIndexOfExternalUrl);
            final String _tmpButton_text;
            _tmpButton_text = _cursor.getString(_cursorIndexOfButtonText);
            final String _tmpTax_status;
            _tmpTax_status = _cursor.getString(_cursorIndexOfTaxStatus);
            final String _tmpTax_class;
            _tmpTax_class = _cursor.getString(_cursorIndexOfTaxClass);
            final String _tmpManage_stock;
            _tmpManage_stock = _cursor.getString(_cursorIndexOfManageStock);
            final String _tmpStock_quantity;
            _tmpStock_quantity = _cursor.getString(_cursorIndexOfStockQuantity);
            final String _tmpStock_status;
            _tmpStock_status = _cursor.getString(_cursorIndexOfStockStatus);
            final String _tmpBackorders;
            _tmpBackorders = _cursor.getString(_cursorIndexOfBackorders);
            final String _tmpBackorders_allowed;
            _tmpBackorders_allowed = _cursor.getString(_cursorIndexOfBackordersAllowed);
            final String _tmpBackordered;
            _tmpBackordered = _cursor.getString(_cursorIndexOfBackordered);
            final String _tmpSold_individually;
            _tmpSold_individually = _cursor.getString(_cursorIndexOfSoldIndividually);
            final String _tmpWeight;
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            final String _tmpDimensions;
            _tmpDimensions = _cursor.getString(_cursorIndexOfDimensions);
            final String _tmpShipping_required;
            _tmpShipping_required = _cursor.getString(_cursorIndexOfShippingRequired);
            final String _tmpShipping_taxable;
            _tmpShipping_taxable = _cursor.getString(_cursorIndexOfShippingTaxable);
            final String _tmpShipping_class;
            _tmpShipping_class = _cursor.getString(_cursorIndexOfShippingClass);
            final String _tmpShipping_class_id;
            _tmpShipping_class_id = _cursor.getString(_cursorIndexOfShippingClassId);
            final String _tmpReviews_allowed;
            _tmpReviews_allowed = _cursor.getString(_cursorIndexOfReviewsAllowed);
            final String _tmpAverage_rating;
            _tmpAverage_rating = _cursor.getString(_cursorIndexOfAverageRating);
            final String _tmpRating_count;
            _tmpRating_count = _cursor.getString(_cursorIndexOfRatingCount);
            final String _tmpRelated_ids;
            _tmpRelated_ids = _cursor.getString(_cursorIndexOfRelatedIds);
            final String _tmpUpsell_ids;
            _tmpUpsell_ids = _cursor.getString(_cursorIndexOfUpsellIds);
            final String _tmpCross_sell_ids;
            _tmpCross_sell_ids = _cursor.getString(_cursorIndexOfCrossSellIds);
            final String _tmpParent_id;
            _tmpParent_id = _cursor.getString(_cursorIndexOfParentId);
            final String _tmpPurchase_note;
            _tmpPurchase_note = _cursor.getString(_cursorIndexOfPurchaseNote);
            final String _tmpCategories;
            _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            final String _tmpImages;
            _tmpImages = _cursor.getString(_cursorIndexOfImages);
            final String _tmpAttributes;
            _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            final String _tmpDefault_attributes;
            _tmpDefault_attributes = _cursor.getString(_cursorIndexOfDefaultAttributes);
            final String _tmpVariations;
            _tmpVariations = _cursor.getString(_cursorIndexOfVariations);
            final String _tmpGrouped_products;
            _tmpGrouped_products = _cursor.getString(_cursorIndexOfGroupedProducts);
            final String _tmpMenu_order;
            _tmpMenu_order = _cursor.getString(_cursorIndexOfMenuOrder);
            final String _tmpMeta_data;
            _tmpMeta_data = _cursor.getString(_cursorIndexOfMetaData);
            final String _tmp_links;
            _tmp_links = _cursor.getString(_cursorIndex_links);
            _result = new CompleteStoreProduct(_tmpId,_tmpName,_tmpSlug,_tmpPermalink,_tmpDate_created,_tmpDate_created_gmt,_tmpDate_modified,_tmpDate_modified_gmt,_tmpType,_tmpStatus,_tmpFeatured,_tmpCatalog_visibility,_tmpDescription,_tmpShort_description,_tmpSku,_tmpPrice,_tmpRegular_price,_tmpSale_price,_tmpDate_on_sale_from,_tmpDate_on_sale_from_gmt,_tmpDate_on_sale_to,_tmpDate_on_sale_to_gmt,_tmpPrice_html,_tmpOn_sale,_tmpPurchasable,_tmpTotal_sales,_tmpVirtual,_tmpDownloadable,_tmpDownloads,_tmpDownload_limit,_tmpDownload_expiry,_tmpExternal_url,_tmpButton_text,_tmpTax_status,_tmpTax_class,_tmpManage_stock,_tmpStock_quantity,_tmpStock_status,_tmpBackorders,_tmpBackorders_allowed,_tmpBackordered,_tmpSold_individually,_tmpWeight,_tmpDimensions,_tmpShipping_required,_tmpShipping_taxable,_tmpShipping_class,_tmpShipping_class_id,_tmpReviews_allowed,_tmpAverage_rating,_tmpRating_count,_tmpRelated_ids,_tmpUpsell_ids,_tmpCross_sell_ids,_tmpParent_id,_tmpPurchase_note,_tmpCategories,_tmpTags,_tmpImages,_tmpAttributes,_tmpDefault_attributes,_tmpVariations,_tmpGrouped_products,_tmpMenu_order,_tmpMeta_data,_tmp_links);
            // localId is set on the single result so that it can be passed straight to update or
            // delete.
            _result.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
          } else {
            // No matching row gives null, which the LiveData hands to its observers as the value.
            // Observers must therefore handle null, for example after the product has been
            // deleted.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed whether a row was found or not.
          _cursor.close();
        }
      }

      // As in the other LiveData methods, the statement holding the bound productId is returned to
      // the pool only when this object is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Returns the products whose categories text contains categoryName anywhere, as LiveData
  // refreshed on each change to the table. The match is a plain substring test on the stored text
  // and does not parse the categories field.
  @Override
  public LiveData<List<CompleteStoreProduct>> getTheProductFilteredList(
      final String categoryName) {
    // The search pattern is built in SQL. With categoryName "Shoe" it becomes '%Shoe%', which
    // matches any categories text containing Shoe, Shoes included. SQLite's LIKE ignores ASCII
    // case by default, and a % or _ inside the name acts as a wildcard.
    final String _sql = "Select * From CompleteStoreProduct Where categories Like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL. In SQL, '%' || NULL || '%' is NULL and LIKE NULL is never true, so
    // the list comes back empty rather than holding every product.
    if (categoryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryName);
    }
    // There is no ORDER BY, so products in each emitted list come in whatever order SQLite returns
    // them, and that order may change between recomputes.
    return new ComputableLiveData<List<CompleteStoreProduct>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<CompleteStoreProduct> compute() {
        // The first compute registers the observer, so the filter is applied again after every
        // committed write to the table, not only after changes to categories.
        if (_observer == null) {
          _observer = new Observer("CompleteStoreProduct") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The query runs with the pattern bound when getTheProductFilteredList was called. A new
        // category needs a new call and a new LiveData.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfPermalink = _cursor.getColumnIndexOrThrow("permalink");
          final int _cursorIndexOfDate_created = _cursor.getColumnIndexOrThrow("date_created");
          final int _cursorIndexOfDate_created_gmt = _cursor.getColumnIndexOrThrow("date_created_gmt");
          final int _cursorIndexOfDate_modified = _cursor.getColumnIndexOrThrow("date_modified");
          final int _cursorIndexOfDate_modified_gmt = _cursor.getColumnIndexOrThrow("date_modified_gmt");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
          final int _cursorIndexOfCatalogVisibility = _cursor.getColumnIndexOrThrow("catalog_visibility");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfShortDescription = _cursor.getColumnIndexOrThrow("short_description");
          final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfRegularPrice = _cursor.getColumnIndexOrThrow("regular_price");
          final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
          final int _cursorIndexOfDateOnSaleFrom = _cursor.getColumnIndexOrThrow("date_on_sale_from");
          final int _cursorIndexOfDateOnSaleFromGmt = _cursor.getColumnIndexOrThrow("date_on_sale_from_gmt");
          final int _cursorIndexOfDateOnSaleTo = _cursor.getColumnIndexOrThrow("date_on_sale_to");
          final int _cursorIndexOfDateOnSaleToGmt = _cursor.getColumnIndexOrThrow("date_on_sale_to_gmt");
          final int _cursorIndexOfPriceHtml = _cursor.getColumnIndexOrThrow("price_html");
          final int _cursorIndexOfOnSale = _cursor.getColumnIndexOrThrow("on_sale");
          final int _cursorIndexOfPurchasable = _cursor.getColumnIndexOrThrow("purchasable");
          final int _cursorIndexOfTotalSales = _cursor.getColumnIndexOrThrow("total_sales");
          final int _cursorIndexOfVirtual = _cursor.getColumnIndexOrThrow("virtual");
          final int _cursorIndexOfDownloadable = _cursor.getColumnIndexOrThrow("downloadable");
          final int _cursorIndexOfDownloads = _cursor.getColumnIndexOrThrow("downloads");
          final int _cursorIndexOfDownloadLimit = _cursor.getColumnIndexOrThrow("download_limit");
          final int _cursorIndexOfDownloadExpiry = _cursor.getColumnIndexOrThrow("download_expiry");
          final int _cursorIndexOfExternalUrl = _cursor.getColumnIndexOrThrow("external_url");
          final int _cursorIndexOfButtonText = _cursor.getColumnIndexOrThrow("button_text");
          final int _cursorIndexOfTaxStatus = _cursor.getColumnIndexOrThrow("tax_status");
          final int _cursorIndexOfTaxClass = _cursor.getColumnIndexOrThrow("tax_class");
          final int _cursorIndexOfManageStock = _cursor.getColumnIndexOrThrow("manage_stock");
          final int _cursorIndexOfStockQuantity = _cursor.getColumnIndexOrThrow("stock_quantity");
          final int _cursorIndexOfStockStatus = _cursor.getColumnIndexOrThrow("stock_status");
          final int _cursorIndexOfBackorders = _cursor.getColumnIndexOrThrow("backorders");
          final int _cursorIndexOfBackordersAllowed = _cursor.getColumnIndexOrThrow("backorders_allowed");
          final int _cursorIndexOfBackordered = _cursor.getColumnIndexOrThrow("backordered");
          final int _cursorIndexOfSoldIndividually = _cursor.getColumnIndexOrThrow("sold_individually");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
          final int _cursorIndexOfDimensions = _cursor.getColumnIndexOrThrow("dimensions");
          final int _cursorIndexOfShippingRequired = _cursor.getColumnIndexOrThrow("shipping_required");
          final int _cursorIndexOfShippingTaxable = _cursor.getColumnIndexOrThrow("shipping_taxable");
          final int _cursorIndexOfShippingClass = _cursor.getColumnIndexOrThrow("shipping_class");
          final int _cursorIndexOfShippingClassId = _cursor.getColumnIndexOrThrow("shipping_class_id");
          final int _cursorIndexOfReviewsAllowed = _cursor.getColumnIndexOrThrow("reviews_allowed");
          final int _cursorIndexOfAverageRating = _cursor.getColumnIndexOrThrow("average_rating");
          final int _cursorIndexOfRatingCount = _cursor.getColumnIndexOrThrow("rating_count");
          final int _cursorIndexOfRelatedIds = _cursor.getColumnIndexOrThrow("related_ids");
          final int _cursorIndexOfUpsellIds = _cursor.getColumnIndexOrThrow("upsell_ids");
          final int _cursorIndexOfCrossSellIds = _cursor.getColumnIndexOrThrow("cross_sell_ids");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
          final int _cursorIndexOfPurchaseNote = _cursor.getColumnIndexOrThrow("purchase_note");
          final int _cursorIndexOfCategories = _cursor.getColumnIndexOrThrow("categories");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
          final int _cursorIndexOfAttributes = _cursor.getColumnIndexOrThrow("attributes");
          final int _cursorIndexOfDefaultAttributes = _cursor.getColumnIndexOrThrow("default_attributes");
          final int _cursorIndexOfVariations = _cursor.getColumnIndexOrThrow("variations");
          final int _cursorIndexOfGroupedProducts = _cursor.getColumnIndexOrThrow("grouped_products");
          final int _cursorIndexOfMenuOrder = _cursor.getColumnIndexOrThrow("menu_order");
          final int _cursorIndexOfMetaData = _cursor.getColumnIndexOrThrow("meta_data");
          final int _cursorIndex_links = _cursor.getColumnIndexOrThrow("_links");
          // If no categories text contains the name, the result is an empty list, never null.
          final List<CompleteStoreProduct> _result = new ArrayList<CompleteStoreProduct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpPermalink;
            _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
            final String _tmpDate_created;
            _tmpDate_created = _cursor.getString(_cursorIndexOfDate_created);
            final String _tmpDate_created_gmt;
            _tmpDate_created_gmt = _cursor.getString(_cursorIndexOfDate_created_gmt);
            final String _tmpDate_modified;
            _tmpDate_modified = _cursor.getString(_cursorIndexOfDate_modified);
            final String _tmpDate_modified_gmt;
            _tmpDate_modified_gmt = _cursor.getString(_cursorIndexOfDate_modified_gmt);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpFeatured;
            _tmpFeatured = _cursor.getString(_cursorIndexOfFeatured);
            final String _tmpCatalog_visibility;
            _tmpCatalog_visibility = _cursor.getString(_cursorIndexOfCatalogVisibility);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpShort_description;
            _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            final String _tmpRegular_price;
            _tmpRegular_price = _cursor.getString(_cursorIndexOfRegularPrice);
            final String _tmpSale_price;
            _tmpSale_price = _cursor.getString(_cursorIndexOfSalePrice);
            final String _tmpDate_on_sale_from;
            _tmpDate_on_sale_from = _cursor.getString(_cursorIndexOfDateOnSaleFrom);
            final String _tmpDate_on_sale_from_gmt;
            _tmpDate_on_sale_from_gmt = _cursor.getString(_cursorIndexOfDateOnSaleFromGmt);
            final String _tmpDate_on_sale_to;
            _tmpDate_on_sale_to = _cursor.getString(_cursorIndexOfDateOnSaleTo);
            final String _tmpDate_on_sale_to_gmt;
            _tmpDate_on_sale_to_gmt = _cursor.getString(_cursorIndexOfDateOnSaleToGmt);
            final String _tmpPrice_html;
            _tmpPrice_html = _cursor.getString(_cursorIndexOfPriceHtml);
            final String _tmpOn_sale;
            _tmpOn_sale = _cursor.getString(_cursorIndexOfOnSale);
            final String _tmpPurchasable;
            _tmpPurchasable = _cursor.getString(_cursorIndexOfPurchasable);
            final String _tmpTotal_sales;
            _tmpTotal_sales = _cursor.getString(_cursorIndexOfTotalSales);
            final String _tmpVirtual;
            _tmpVirtual = _cursor.getString(_cursorIndexOfVirtual);
            final String _tmpDownloadable;
            _tmpDownloadable = _cursor.getString(_cursorIndexOfDownloadable);
            final String _tmpDownloads;
            _tmpDownloads = _cursor.getString(_cursorIndexOfDownloads);
            final String _tmpDownload_limit;
            _tmpDownload_limit = _cursor.getString(_cursorIndexOfDownloadLimit);
            final String _tmpDownload_expiry;
            _tmpDownload_expiry = _cursor.getString(_cursorIndexOfDownloadExpiry);
            final String _tmpExternal_url;
            _tmpExternal_url = _cursor.getString(_cursorIndexOfExternalUrl);
            final String _tmpButton_text;
            _tmpButton_text = _cursor.getString(_cursorIndexOfButtonText);
            final String _tmpTax_status;
            _tmpTax_status = _cursor.getString(_cursorIndexOfTaxStatus);
            final String _tmpTax_class;
            _tmpTax_class = _cursor.getString(_cursorIndexOfTaxClass);
            final String _tmpManage_stock;
            _tmpManage_stock = _cursor.getString(_cursorIndexOfManageStock);
            final String _tmpStock_quantity;
            _tmpStock_quantity = _cursor.getString(_cursorIndexOfStockQuantity);
            final String _tmpStock_status;
            _tmpStock_status = _cursor.getString(_cursorIndexOfStockStatus);
            final String _tmpBackorders;
            _tmpBackorders = _cursor.getString(_cursorIndexOfBackorders);
            final String _tmpBackorders_allowed;
            _tmpBackorders_allowed = _cursor.getString(_cursorIndexOfBackordersAllowed);
            final String _tmpBackordered;
            _tmpBackordered = _cursor.getString(_cursorIndexOfBackordered);
            final String _tmpSold_individually;
            _tmpSold_individually = _cursor.getString(_cursorIndexOfSoldIndividually);
            final String _tmpWeight;
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            final String _tmpDimensions;
            _tmpDimensions = _cursor.getString(_cursorIndexOfDimensions);
            final String _tmpShipping_required;
            _tmpShipping_required = _cursor.getString(_cursorIndexOfShippingRequired);
            final String _tmpShipping_taxable;
            _tmpShipping_taxable = _cursor.getString(_cursorIndexOfShippingTaxable);
            final String _tmpShipping_class;
            _tmpShipping_class = _cursor.getString(_cursorIndexOfShippingClass);
            final String _tmpShipping_class_id;
            _tmpShipping_class_id = _cursor.getString(_cursorIndexOfShippingClassId);
            final String _tmpReviews_allowed;
            _tmpReviews_allowed = _cursor.getString(_cursorIndexOfReviewsAllowed);
            final String _tmpAverage_rating;
            _tmpAverage_rating = _cursor.getString(_cursorIndexOfAverageRating);
            final String _tmpRating_count;
            _tmpRating_count = _cursor.getString(_cursorIndexOfRatingCount);
            final String _tmpRelated_ids;
            _tmpRelated_ids = _cursor.getString(_cursorIndexOfRelatedIds);
            final String _tmpUpsell_ids;
            _tmpUpsell_ids = _cursor.getString(_cursorIndexOfUpsellIds);
            final String _tmpCross_sell_ids;
            _tmpCross_sell_ids = _cursor.getString(_cursorIndexOfCrossSellIds);
            final String _tmpParent_id;
            _tmpParent_id = _cursor.getString(_cursorIndexOfParentId);
            final String _tmpPurchase_note;
            _tmpPurchase_note = _cursor.getString(_cursorIndexOfPurchaseNote);
            final String _tmpCategories;
            _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            final String _tmpImages;
            _tmpImages = _cursor.getString(_cursorIndexOfImages);
            final String _tmpAttributes;
            _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            final String _tmpDefault_attributes;
            _tmpDefault_attributes = _cursor.getString(_cursorIndexOfDefaultAttributes);
            final String _tmpVariations;
            _tmpVariations = _cursor.getString(_cursorIndexOfVariations);
            final String _tmpGrouped_products;
            _tmpGrouped_products = _cursor.getString(_cursorIndexOfGroupedProducts);
            final String _tmpMenu_order;
            _tmpMenu_order = _cursor.getString(_cursorIndexOfMenuOrder);
            final String _tmpMeta_data;
            _tmpMeta_data = _cursor.getString(_cursorIndexOfMetaData);
            final String _tmp_links;
            _tmp_links = _cursor.getString(_cursorIndex_links);
            final CompleteStoreProduct _item = new CompleteStoreProduct(_tmpId,_tmpName,_tmpSlug,_tmpPermalink,_tmpDate_created,_tmpDate_created_gmt,_tmpDate_modified,_tmpDate_modified_gmt,_tmpType,_tmpStatus,_tmpFeatured,_tmpCatalog_visibility,_tmpDescription,_tmpShort_description,_tmpSku,_tmpPrice,_tmpRegular_price,_tmpSale_price,_tmpDate_on_sale_from,_tmpDate_on_sale_from_gmt,_tmpDate_on_sale_to,_tmpDate_on_sale_to_gmt,_tmpPrice_html,_tmpOn_sale,_tmpPurchasable,_tmpTotal_sales,_tmpVirtual,_tmpDownloadable,_tmpDownloads,_tmpDownload_limit,_tmpDownload_expiry,_tmpExternal_url,_tmpButton_text,_tmpTax_status,_tmpTax_class,_tmpManage_stock,_tmpStock_quantity,_tmpStock_status,_tmpBackorders,_tmpBackorders_allowed,_tmpBackordered,_tmpSold_individually,_tmpWeight,_tmpDimensions,_tmpShipping_required,_tmpShipping_taxable,_tmpShipping_class,_tmpShipping_class_id,_tmpReviews_allowed,_tmpAverage_rating,_tmpRating_count,_tmpRelated_ids,_tmpUpsell_ids,_tmpCross_sell_ids,_tmpParent_id,_tmpPurchase_note,_tmpCategories,_tmpTags,_tmpImages,_tmpAttributes,_tmpDefault_attributes,_tmpVariations,_tmpGrouped_products,_tmpMenu_order,_tmpMeta_data,_tmp_links);
            // localId comes from the cursor here too, so filtered products can be deleted or
            // updated directly.
            _item.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement, holding the bound category name, stays taken until this object is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Counts the products that match the same substring rule as getTheProductFilteredList,
  // synchronously on the calling thread. It does not subscribe to changes, so it must be called
  // again after writes.
  @Override
  public int getProductsCountByCategory(final String categoryName) {
    // For example, with categoryName "Bag" and categories texts "Bags", "Handbag" and "Shoes", the
    // count is 2, since LIKE ignores ASCII case and finds "bag" inside "Handbag".
    final String _sql = "Select count(*) From CompleteStoreProduct Where categories Like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the LiveData filter, a null name binds NULL, the LIKE is never true, and the count is
    // 0.
    if (categoryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count(*) always produces exactly one row, so the else branch is only a guard. Column 0 is
      // the only column in the result.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after the single read, since nothing needs it again.
      _statement.release();
    }
  }

  // Returns up to limit products whose featured column holds exactly the text 'true', as LiveData
  // that refreshes on each change to the table.
  @Override
  public LiveData<List<CompleteStoreProduct>> getFeaturedProductsList(final int limit) {
    // = is a case-sensitive text comparison here, so a row storing 'True' or '1' is not featured.
    // There is no ORDER BY, so which matching rows fill the limit is up to SQLite.
    final String _sql = "Select * From CompleteStoreProduct Where featured = 'true' Limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite treats a negative LIMIT as no limit and LIMIT 0 as no rows. For example, limit 5 with
    // 8 featured rows gives 5 products, and limit 5 with 3 featured rows gives 3.
    _statement.bindLong(_argIndex, limit);
    return new ComputableLiveData<List<CompleteStoreProduct>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<CompleteStoreProduct> compute() {
        // The observer is registered on the first compute, so un-featuring a product, or featuring
        // one, re-runs the query and changes the emitted list.
        if (_observer == null) {
          _observer = new Observer("CompleteStoreProduct") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each run applies the limit that was bound when getFeaturedProductsList was called,
        // because the statement is kept and never bound again.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfPermalink = _cursor.getColumnIndexOrThrow("permalink");
          final int _cursorIndexOfDate_created = _cursor.getColumnIndexOrThrow("date_created");
          final int _cursorIndexOfDate_created_gmt = _cursor.getColumnIndexOrThrow("date_created_gmt");
          final int _cursorIndexOfDate_modified = _cursor.getColumnIndexOrThrow("date_modified");
          final int _cursorIndexOfDate_modified_gmt = _cursor.getColumnIndexOrThrow("date_modified_gmt");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
          final int _cursorIndexOfCatalogVisibility = _cursor.getColumnIndexOrThrow("catalog_visibility");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfShortDescription = _cursor.getColumnIndexOrThrow("short_description");
          final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfRegularPrice = _cursor.getColumnIndexOrThrow("regular_price");
          final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
          final int _cursorIndexOfDateOnSaleFrom = _cursor.getColumnIndexOrThrow("date_on_sale_from");
          final int _cursorIndexOfDateOnSaleFromGmt = _cursor.getColumnIndexOrThrow("date_on_sale_from_gmt");
          final int _cursorIndexOfDateOnSaleTo = _cursor.getColumnIndexOrThrow("date_on_sale_to");
          final int _cursorIndexOfDateOnSaleToGmt = _cursor.getColumnIndexOrThrow("date_on_sale_to_gmt");
          final int _cursorIndexOfPriceHtml = _cursor.getColumnIndexOrThrow("price_html");
          final int _cursorIndexOfOnSale = _cursor.getColumnIndexOrThrow("on_sale");
          final int _cursorIndexOfPurchasable = _cursor.getColumnIndexOrThrow("purchasable");
          final int _cursorIndexOfTotalSales = _cursor.getColumnIndexOrThrow("total_sales");
          final int _cursorIndexOfVirtual = _cursor.getColumnIndexOrThrow("virtual");
          final int _cursorIndexOfDownloadable = _cursor.getColumnIndexOrThrow("downloadable");
          final int _cursorIndexOfDownloads = _cursor.getColumnIndexOrThrow("downloads");
          final int _cursorIndexOfDownloadLimit = _cursor.getColumnIndexOrThrow("download_limit");
          final int _cursorIndexOfDownloadExpiry = _cursor.getColumnIndexOrThrow("download_expiry");
          final int _cursorIndexOfExternalUrl = _cursor.getColumnIndexOrThrow("external_url");
          final int _cursorIndexOfButtonText = _cursor.getColumnIndexOrThrow("button_text");
          final int _cursorIndexOfTaxStatus = _cursor.getColumnIndexOrThrow("tax_status");
          final int _cursorIndexOfTaxClass = _cursor.getColumnIndexOrThrow("tax_class");
          final int _cursorIndexOfManageStock = _cursor.getColumnIndexOrThrow("manage_stock");
          final int _cursorIndexOfStockQuantity = _cursor.getColumnIndexOrThrow("stock_quantity");
          final int _cursorIndexOfStockStatus = _cursor.getColumnIndexOrThrow("stock_status");
          final int _cursorIndexOfBackorders = _cursor.getColumnIndexOrThrow("backorders");
          final int _cursorIndexOfBackordersAllowed = _cursor.getColumnIndexOrThrow("backorders_allowed");
          final int _cursorIndexOfBackordered = _cursor.getColumnIndexOrThrow("backordered");
          final int _cursorIndexOfSoldIndividually = _cursor.getColumnIndexOrThrow("sold_individually");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
          final int _cursorIndexOfDimensions = _cursor.getColumnIndexOrThrow("dimensions");
          final int _cursorIndexOfShippingRequired = _cursor.getColumnIndexOrThrow("shipping_required");
          final int _cursorIndexOfShippingTaxable = _cursor.getColumnIndexOrThrow("shipping_taxable");
          final int _cursorIndexOfShippingClass = _cursor.getColumnIndexOrThrow("shipping_class");
          final int _cursorIndexOfShippingClassId = _cursor.getColumnIndexOrThrow("shipping_class_id");
          final int _cursorIndexOfReviewsAllowed = _cursor.getColumnIndexOrThrow("reviews_allowed");
          final int _cursorIndexOfAverageRating = _cursor.getColumnIndexOrThrow("average_rating");
          final int _cursorIndexOfRatingCount = _cursor.getColumnIndexOrThrow("rating_count");
          final int _cursorIndexOfRelatedIds = _cursor.getColumnIndexOrThrow("related_ids");
          final int _cursorIndexOfUpsellIds = _cursor.getColumnIndexOrThrow("upsell_ids");
          final int _cursorIndexOfCrossSellIds = _cursor.getColumnIndexOrThrow("cross_sell_ids");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
          final int _cursorIndexOfPurchaseNote = _cursor.getColumnIndexOrThrow("purchase_note");
          final int _cursorIndexOfCategories = _cursor.getColumnIndexOrThrow("categories");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
          final int _cursorIndexOfAttributes = _cursor.getColumnIndexOrThrow("attributes");
          final int _cursorIndexOfDefaultAttributes = _cursor.getColumnIndexOrThrow("default_attributes");
          final int _cursorIndexOfVariations = _cursor.getColumnIndexOrThrow("variations");
          final int _cursorIndexOfGroupedProducts = _cursor.getColumnIndexOrThrow("grouped_products");
          final int _cursorIndexOfMenuOrder = _cursor.getColumnIndexOrThrow("menu_order");
          final int _cursorIndexOfMetaData = _cursor.getColumnIndexOrThrow("meta_data");
          final int _cursorIndex_links = _cursor.getColumnIndexOrThrow("_links");
          // The list can hold fewer than limit products, and is empty when no row has featured set
          // to 'true'.
          final List<CompleteStoreProduct> _result = new ArrayList<CompleteStoreProduct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpPermalink;
            _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
            final String _tmpDate_created;
            _tmpDate_created = _cursor.getString(_cursorIndexOfDate_created);
            final String _tmpDate_created_gmt;
            _tmpDate_created_gmt = _cursor.getString(_cursorIndexOfDate_created_gmt);
            final String _tmpDate_modified;
            _tmpDate_modified = _cursor.getString(_cursorIndexOfDate_modified);
            final String _tmpDate_modified_gmt;
            _tmpDate_modified_gmt = _cursor.getString(_cursorIndexOfDate_modified_gmt);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpFeatured;
            _tmpFeatured = _cursor.getString(_cursorIndexOfFeatured);
            final String _tmpCatalog_visibility;
            _tmpCatalog_visibility = _cursor.getString(_cursorIndexOfCatalogVisibility);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpShort_description;
            _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            final String _tmpRegular_price;
            _tmpRegular_price = _cursor.getString(_cursorIndexOfRegularPrice);
            final String _tmpSale_price;
            _tmpSale_price = _cursor.getString(_cursorIndexOfSalePrice);
            final String _tmpDate_on_sale_from;
            _tmpDate_on_sale_from = _cursor.getString(_cursorIndexOfDateOnSaleFrom);
            final String _tmpDate_on_sale_from_gmt;
            _tmpDate_on_sale_from_gmt = _cursor.getString(_cursorIndexOfDateOnSaleFromGmt);
            final String _tmpDate_on_sale_to;
            _tmpDate_on_sale_to = _cursor.getString(_cursorIndexOfDateOnSaleTo);
            final String _tmpDate_on_sale_to_gmt;
            _tmpDate_on_sale_to_gmt = _cursor.getString(_cursorIndexOfDateOnSaleToGmt);
            final String _tmpPrice_html;
            _tmpPrice_html = _cursor.getString(_cursorIndexOfPriceHtml);
            final String _tmpOn_sale;
            _tmpOn_sale = _cursor.getString(_cursorIndexOfOnSale);
            final String _tmpPurchasable;
            _tmpPurchasable = _cursor.getString(_cursorIndexOfPurchasable);
            final String _tmpTotal_sales;
            _tmpTotal_sales = _cursor.getString(_cursorIndexOfTotalSales);
            final String _tmpVirtual;
            _tmpVirtual = _cursor.getString(_cursorIndexOfVirtual);
            final String _tmpDownloadable;
            _tmpDownloadable = _cursor.getString(_cursorIndexOfDownloadable);
            final String _tmpDownloads;
            _tmpDownloads = _cursor.getString(_cursorIndexOfDownloads);
            final String _tmpDownload_limit;
            _tmpDownload_limit = _cursor.getString(_cursorIndexOfDownloadLimit);
            final String _tmpDownload_expiry;
            _tmpDownload_expiry = _cursor.getString(_cursorIndexOfDownloadExpiry);
            final String _tmpExternal_url;
            _tmpExternal_url = _cursor.getString(_cursorIndexOfExternalUrl);
            final String _tmpButton_text;
            _tmpButton_text = _cursor.getString(_cursorIndexOfButtonText);
            final String _tmpTax_status;
            _tmpTax_status = _cursor.getString(_cursorIndexOfTaxStatus);
            final String _tmpTax_class;
            _tmpTax_class = _cursor.getString(_cursorIndexOfTaxClass);
            final String _tmpManage_stock;
            _tmpManage_stock = _cursor.getString(_cursorIndexOfManageStock);
            final String _tmpStock_quantity;
            _tmpStock_quantity = _cursor.getString(_cursorIndexOfStockQuantity);
            final String _tmpStock_status;
            _tmpStock_status = _cursor.getString(_cursorIndexOfStockStatus);
            final String _tmpBackorders;
            _tmpBackorders = _cursor.getString(_cursorIndexOfBackorders);
            final String _tmpBackorders_allowed;
            _tmpBackorders_allowed = _cursor.getString(_cursorIndexOfBackordersAllowed);
            final String _tmpBackordered;
            _tmpBackordered = _cursor.getString(_cursorIndexOfBackordered);
            final String _tmpSold_individually;
            _tmpSold_individually = _cursor.getString(_cursorIndexOfSoldIndividually);
            final String _tmpWeight;
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            final String _tmpDimensions;
            _tmpDimensions = _cursor.getString(_cursorIndexOfDimensions);
            final String _tmpShipping_required;
            _tmpShipping_required = _cursor.getString(_cursorIndexOfShippingRequired);
            final String _tmpShipping_taxable;
            _tmpShipping_taxable = _cursor.getString(_cursorIndexOfShippingTaxable);
            final String _tmpShipping_class;
            _tmpShipping_class = _cursor.getString(_cursorIndexOfShippingClass);
            final String _tmpShipping_class_id;
            _tmpShipping_class_id = _cursor.getString(_cursorIndexOfShippingClassId);
            final String _tmpReviews_allowed;
            _tmpReviews_allowed = _cursor.getString(_cursorIndexOfReviewsAllowed);
            final String _tmpAverage_rating;
            _tmpAverage_rating = _cursor.getString(_cursorIndexOfAverageRating);
            final String _tmpRating_count;
            _tmpRating_count = _cursor.getString(_cursorIndexOfRatingCount);
            final String _tmpRelated_ids;
            _tmpRelated_ids = _cursor.getString(_cursorIndexOfRelatedIds);
            final String _tmpUpsell_ids;
            _tmpUpsell_ids = _cursor.getString(_cursorIndexOfUpsellIds);
            final String _tmpCross_sell_ids;
            _tmpCross_sell_ids = _cursor.getString(_cursorIndexOfCrossSellIds);
            final String _tmpParent_id;
            _tmpParent_id = _cursor.getString(_cursorIndexOfParentId);
            final String _tmpPurchase_note;
            _tmpPurchase_note = _cursor.getString(_cursorIndexOfPurchaseNote);
            final String _tmpCategories;
            _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            final String _tmpImages;
            _tmpImages = _cursor.getString(_cursorIndexOfImages);
            final String _tmpAttributes;
            _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            final String _tmpDefault_attributes;
            _tmpDefault_attributes = _cursor.getString(_cursorIndexOfDefaultAttributes);
            final String _tmpVariations;
            _tmpVariations = _cursor.getString(_cursorIndexOfVariations);
            final String _tmpGrouped_products;
            _tmpGrouped_products = _cursor.getString(_cursorIndexOfGroupedProducts);
            final String _tmpMenu_order;
            _tmpMenu_order = _cursor.getString(_cursorIndexOfMenuOrder);
            final String _tmpMeta_data;
            _tmpMeta_data = _cursor.getString(_cursorIndexOfMetaData);
            final String _tmp_links;
            _tmp_links = _cursor.getString(_cursorIndex_links);
            final CompleteStoreProduct _item = new CompleteStoreProduct(_tmpId,_tmpName,_tmpSlug,_tmpPermalink,_tmpDate_created,_tmpDate_created_gmt,_tmpDate_modified,_tmpDate_modified_gmt,_tmpType,_tmpStatus,_tmpFeatured,_tmpCatalog_visibility,_tmpDescription,_tmpShort_description,_tmpSku,_tmpPrice,_tmpRegular_price,_tmpSale_price,_tmpDate_on_sale_from,_tmpDate_on_sale_from_gmt,_tmpDate_on_sale_to,_tmpDate_on_sale_to_gmt,_tmpPrice_html,_tmpOn_sale,_tmpPurchasable,_tmpTotal_sales,_tmpVirtual,_tmpDownloadable,_tmpDownloads,_tmpDownload_limit,_tmpDownload_expiry,_tmpExternal_url,_tmpButton_text,_tmpTax_status,_tmpTax_class,_tmpManage_stock,_tmpStock_quantity,_tmpStock_status,_tmpBackorders,_tmpBackorders_allowed,_tmpBackordered,_tmpSold_individually,_tmpWeight,_tmpDimensions,_tmpShipping_required,_tmpShipping_taxable,_tmpShipping_class,_tmpShipping_class_id,_tmpReviews_allowed,_tmpAverage_rating,_tmpRating_count,_tmpRelated_ids,_tmpUpsell_ids,_tmpCross_sell_ids,_tmpParent_id,_tmpPurchase_note,_tmpCategories,_tmpTags,_tmpImages,_tmpAttributes,_tmpDefault_attributes,_tmpVariations,_tmpGrouped_products,_tmpMenu_order,_tmpMeta_data,_tmp_links);
            // Featured products carry their localId like those from every other query, so they can
            // be passed straight to update.
            _item.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement holding the bound limit is returned to the pool only when this object
      // is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Builds an IN list sized to the array, so the SQL text differs for each array length. For
  // example, three ids produce "Select * From CompleteStoreProduct Where id In (?,?,?)" with three
  // bound arguments.
  @Override
  public LiveData<List<CompleteStoreProduct>> getCompleteStoreProductsByIds(
      final Integer[] productsIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * From CompleteStoreProduct Where id In (");
    // A null array throws NullPointerException here, before any query object is acquired.
    final int _inputSize = productsIds.length;
    // appendPlaceholders writes one ? per element, separated by commas. A zero-length array gives
    // an empty list, which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The "0 +" counts the fixed arguments, of which there are none, plus the IN arguments.
    // acquire needs this exact count to size the statement's bind slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound now, at call time, so changing the array afterwards does not change what
    // the LiveData looks up.
    for (Integer _item : productsIds) {
      // A null element binds NULL. Since id = NULL is never true, that element simply matches no
      // row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      // The index moves on after every element, null or not, which keeps each element on its own
      // placeholder.
      _argIndex ++;
    }
    // Rows come back in table order, not array order. An id listed twice still returns its row
    // once, because IN only tests membership.
    return new ComputableLiveData<List<CompleteStoreProduct>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<CompleteStoreProduct> compute() {
        // The observer is registered on the first compute, so a write to any product, listed or
        // not, re-runs this IN query.
        if (_observer == null) {
          _observer = new Observer("CompleteStoreProduct") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The statement carries all the ids bound above, and each recompute runs it as it is.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfPermalink = _cursor.getColumnIndexOrThrow("permalink");
          final int _cursorIndexOfDate_created = _cursor.getColumnIndexOrThrow("date_created");
          final int _cursorIndexOfDate_created_gmt = _cursor.getColumnIndexOrThrow("date_created_gmt");
          final int _cursorIndexOfDate_modified = _cursor.getColumnIndexOrThrow("date_modified");
          final int _cursorIndexOfDate_modified_gmt = _cursor.getColumnIndexOrThrow("date_modified_gmt");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
          final int _cursorIndexOfCatalogVisibility = _cursor.getColumnIndexOrThrow("catalog_visibility");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfShortDescription = _cursor.getColumnIndexOrThrow("short_description");
          final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfRegularPrice = _cursor.getColumnIndexOrThrow("regular_price");
          final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
          final int _cursorIndexOfDateOnSaleFrom = _cursor.getColumnIndexOrThrow("date_on_sale_from");
          final int _cursorIndexOfDateOnSaleFromGmt = _cursor.getColumnIndexOrThrow("date_on_sale_from_gmt");
          final int _cursorIndexOfDateOnSaleTo = _cursor.getColumnIndexOrThrow("date_on_sale_to");
          final int _cursorIndexOfDateOnSaleToGmt = _cursor.getColumnIndexOrThrow("date_on_sale_to_gmt");
          final int _cursorIndexOfPriceHtml = _cursor.getColumnIndexOrThrow("price_html");
          final int _cursorIndexOfOnSale = _cursor.getColumnIndexOrThrow("on_sale");
          final int _cursorIndexOfPurchasable = _cursor.getColumnIndexOrThrow("purchasable");
          final int _cursorIndexOfTotalSales = _cursor.getColumnIndexOrThrow("total_sales");
          final int _cursorIndexOfVirtual = _cursor.getColumnIndexOrThrow("virtual");
          final int _cursorIndexOfDownloadable = _cursor.getColumnIndexOrThrow("downloadable");
          final int _cursorIndexOfDownloads = _cursor.getColumnIndexOrThrow("downloads");
          final int _cursorIndexOfDownloadLimit = _cursor.getColumnIndexOrThrow("download_limit");
          final int _cursorIndexOfDownloadExpiry = _cursor.getColumnIndexOrThrow("download_expiry");
          final int _cursorIndexOfExternalUrl = _cursor.getColumnIndexOrThrow("external_url");
          final int _cursorIndexOfButtonText = _cursor.getColumnIndexOrThrow("button_text");
          final int _cursorIndexOfTaxStatus = _cursor.getColumnIndexOrThrow("tax_status");
          final int _cursorIndexOfTaxClass = _cursor.getColumnIndexOrThrow("tax_class");
          final int _cursorIndexOfManageStock = _cursor.getColumnIndexOrThrow("manage_stock");
          final int _cursorIndexOfStockQuantity = _cursor.getColumnIndexOrThrow("stock_quantity");
          final int _cursorIndexOfStockStatus = _cursor.getColumnIndexOrThrow("stock_status");
          final int _cursorIndexOfBackorders = _cursor.getColumnIndexOrThrow("backorders");
          final int _cursorIndexOfBackordersAllowed = _cursor.getColumnIndexOrThrow("backorders_allowed");
          final int _cursorIndexOfBackordered = _cursor.getColumnIndexOrThrow("backordered");
          final int _cursorIndexOfSoldIndividually = _cursor.getColumnIndexOrThrow("sold_individually");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
          final int _cursorIndexOfDimensions = _cursor.getColumnIndexOrThrow("dimensions");
          final int _cursorIndexOfShippingRequired = _cursor.getColumnIndexOrThrow("shipping_required");
          final int _cursorIndexOfShippingTaxable = _cursor.getColumnIndexOrThrow("shipping_taxable");
          final int _cursorIndexOfShippingClass = _cursor.getColumnIndexOrThrow("shipping_class");
          final int _cursorIndexOfShippingClassId = _cursor.getColumnIndexOrThrow("shipping_class_id");
          final int _cursorIndexOfReviewsAllowed = _cursor.getColumnIndexOrThrow("reviews_allowed");
          final int _cursorIndexOfAverageRating = _cursor.getColumnIndexOrThrow("average_rating");
          final int _cursorIndexOfRatingCount = _cursor.getColumnIndexOrThrow("rating_count");
          final int _cursorIndexOfRelatedIds = _cursor.getColumnIndexOrThrow("related_ids");
          final int _cursorIndexOfUpsellIds = _cursor.getColumnIndexOrThrow("upsell_ids");
          final int _cursorIndexOfCrossSellIds = _cursor.getColumnIndexOrThrow("cross_sell_ids");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
          final int _cursorIndexOfPurchaseNote = _cursor.getColumnIndexOrThrow("purchase_note");
          final int _cursorIndexOfCategories = _cursor.getColumnIndexOrThrow("categories");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
          final int _cursorIndexOfAttributes = _cursor.getColumnIndexOrThrow("attributes");
          final int _cursorIndexOfDefaultAttributes = _cursor.getColumnIndexOrThrow("default_attributes");
          final int _cursorIndexOfVariations = _cursor.getColumnIndexOrThrow("variations");
          final int _cursorIndexOfGroupedProducts = _cursor.getColumnIndexOrThrow("grouped_products");
          final int _cursorIndexOfMenuOrder = _cursor.getColumnIndexOrThrow("menu_order");
          final int _cursorIndexOfMetaData = _cursor.getColumnIndexOrThrow("meta_data");
          final int _cursorIndex_links = _cursor.getColumnIndexOrThrow("_links");
          // The list holds at most one product per distinct stored row that matches, so it can be
          // shorter than the array when ids are missing or repeated.
          final List<CompleteStoreProduct> _result = new ArrayList<CompleteStoreProduct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpPermalink;
            _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
            final String _tmpDate_created;
            _tmpDate_created = _cursor.getString(_cursorIndexOfDate_created);
            final String _tmpDate_created_gmt;
            _tmpDate_created_gmt = _cursor.getString(_cursorIndexOfDate_created_gmt);
            final String _tmpDate_modified;
            _tmpDate_modified = _cursor.getString(_cursorIndexOfDate_modified);
            final String _tmpDate_modified_gmt;
            _tmpDate_modified_gmt = _cursor.getString(_cursorIndexOfDate_modified_gmt);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpFeatured;
            _tmpFeatured = _cursor.getString(_cursorIndexOfFeatured);
            final String _tmpCatalog_visibility;
            _tmpCatalog_visibility = _cursor.getString(_cursorIndexOfCatalogVisibility);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpShort_description;
            _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            final String _tmpRegular_price;
            _tmpRegular_price = _cursor.getString(_cursorIndexOfRegularPrice);
            final String _tmpSale_price;
            _tmpSale_price = _cursor.getString(_cursorIndexOfSalePrice);
            final String _tmpDate_on_sale_from;
            _tmpDate_on_sale_from = _cursor.getString(_cursorIndexOfDateOnSaleFrom);
            final String _tmpDate_on_sale_from_gmt;
            _tmpDate_on_sale_from_gmt = _cursor.getString(_cursorIndexOfDateOnSaleFromGmt);
            final String _tmpDate_on_sale_to;
            _tmpDate_on_sale_to = _cursor.getString(_cursorIndexOfDateOnSaleTo);
            final String _tmpDate_on_sale_to_gmt;
            _tmpDate_on_sale_to_gmt = _cursor.getString(_cursorIndexOfDateOnSaleToGmt);
            final String _tmpPrice_html;
            _tmpPrice_html = _cursor.getString(_cursorIndexOfPriceHtml);
            final String _tmpOn_sale;
            _tmpOn_sale = _cursor.getString(_cursorIndexOfOnSale);
            final String _tmpPurchasable;
            _tmpPurchasable = _cursor.getString(_cursorIndexOfPurchasable);
            final String _tmpTotal_sales;
            _tmpTotal_sales = _cursor.getString(_cursorIndexOfTotalSales);
            final String _tmpVirtual;
            _tmpVirtual = _cursor.getString(_cursorIndexOfVirtual);
            final String _tmpDownloadable;
            _tmpDownloadable = _cursor.getString(_cursorIndexOfDownloadable);
            final String _tmpDownloads;
            _tmpDownloads = _cursor.getString(_cursorIndexOfDownloads);
            final String _tmpDownload_limit;
            _tmpDownload_limit = _cursor.getString(_cursorIndexOfDownloadLimit);
            final String _tmpDownload_expiry;
            _tmpDownload_expiry = _cursor.getString(_cursorIndexOfDownloadExpiry);
            final String _tmpExternal_url;
            _tmpExternal_url = _cursor.getString(_cursorIndexOfExternalUrl);
            final String _tmpButton_text;
            _tmpButton_text = _cursor.getString(_cursorIndexOfButtonText);
            final String _tmpTax_status;
            _tmpTax_status = _cursor.getString(_cursorIndexOfTaxStatus);
            final String _tmpTax_class;
            _tmpTax_class = _cursor.getString(_cursorIndexOfTaxClass);
            final String _tmpManage_stock;
            _tmpManage_stock = _cursor.getString(_cursorIndexOfManageStock);
            final String _tmpStock_quantity;
            _tmpStock_quantity = _cursor.getString(_cursorIndexOfStockQuantity);
            final String _tmpStock_status;
            _tmpStock_status = _cursor.getString(_cursorIndexOfStockStatus);
            final String _tmpBackorders;
            _tmpBackorders = _cursor.getString(_cursorIndexOfBackorders);
            final String _tmpBackorders_allowed;
            _tmpBackorders_allowed = _cursor.getString(_cursorIndexOfBackordersAllowed);
            final String _tmpBackordered;
            _tmpBackordered = _cursor.getString(_cursorIndexOfBackordered);
            final String _tmpSold_individually;
            _tmpSold_individually = _cursor.getString(_cursorIndexOfSoldIndividually);
            final String _tmpWeight;
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            final String _tmpDimensions;
            _tmpDimensions = _cursor.getString(_cursorIndexOfDimensions);
            final String _tmpShipping_required;
            _tmpShipping_required = _cursor.getString(_cursorIndexOfShippingRequired);
            final String _tmpShipping_taxable;
            _tmpShipping_taxable = _cursor.getString(_cursorIndexOfShippingTaxable);
            final String _tmpShipping_class;
            _tmpShipping_class = _cursor.getString(_cursorIndexOfShippingClass);
            final String _tmpShipping_class_id;
            _tmpShipping_class_id = _cursor.getString(_cursorIndexOfShippingClassId);
            final String _tmpReviews_allowed;
            _tmpReviews_allowed = _cursor.getString(_cursorIndexOfReviewsAllowed);
            final String _tmpAverage_rating;
            _tmpAverage_rating = _cursor.getString(_cursorIndexOfAverageRating);
            final String _tmpRating_count;
            _tmpRating_count = _cursor.getString(_cursorIndexOfRatingCount);
            final String _tmpRelated_ids;
            _tmpRelated_ids = _cursor.getString(_cursorIndexOfRelatedIds);
            final String _tmpUpsell_ids;
            _tmpUpsell_ids = _cursor.getString(_cursorIndexOfUpsellIds);
            final String _tmpCross_sell_ids;
            _tmpCross_sell_ids = _cursor.getString(_cursorIndexOfCrossSellIds);
            final String _tmpParent_id;
            _tmpParent_id = _cursor.getString(_cursorIndexOfParentId);
            final String _tmpPurchase_note;
            _tmpPurchase_note = _cursor.getString(_cursorIndexOfPurchaseNote);
            final String _tmpCategories;
            _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            final String _tmpImages;
            _tmpImages = _cursor.getString(_cursorIndexOfImages);
            final String _tmpAttributes;
            _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            final String _tmpDefault_attributes;
            _tmpDefault_attributes = _cursor.getString(_cursorIndexOfDefaultAttributes);
            final String _tmpVariations;
            _tmpVariations = _cursor.getString(_cursorIndexOfVariations);
            final String _tmpGrouped_products;
            _tmpGrouped_products = _cursor.getString(_cursorIndexOfGroupedProducts);
            final String _tmpMenu_order;
            _tmpMenu_order = _cursor.getString(_cursorIndexOfMenuOrder);
            final String _tmpMeta_data;
            _tmpMeta_data = _cursor.getString(_cursorIndexOfMetaData);
            final String _tmp_links;
            _tmp_links = _cursor.getString(_cursorIndex_links);
            final CompleteStoreProduct _item = new CompleteStoreProduct(_tmpId,_tmpName,_tmpSlug,_tmpPermalink,_tmpDate_created,_tmpDate_created_gmt,_tmpDate_modified,_tmpDate_modified_gmt,_tmpType,_tmpStatus,_tmpFeatured,_tmpCatalog_visibility,_tmpDescription,_tmpShort_description,_tmpSku,_tmpPrice,_tmpRegular_price,_tmpSale_price,_tmpDate_on_sale_from,_tmpDate_on_sale_from_gmt,_tmpDate_on_sale_to,_tmpDate_on_sale_to_gmt,_tmpPrice_html,_tmpOn_sale,_tmpPurchasable,_tmpTotal_sales,_tmpVirtual,_tmpDownloadable,_tmpDownloads,_tmpDownload_limit,_tmpDownload_expiry,_tmpExternal_url,_tmpButton_text,_tmpTax_status,_tmpTax_class,_tmpManage_stock,_tmpStock_quantity,_tmpStock_status,_tmpBackorders,_tmpBackorders_allowed,_tmpBackordered,_tmpSold_individually,_tmpWeight,_tmpDimensions,_tmpShipping_required,_tmpShipping_taxable,_tmpShipping_class,_tmpShipping_class_id,_tmpReviews_allowed,_tmpAverage_rating,_tmpRating_count,_tmpRelated_ids,_tmpUpsell_ids,_tmpCross_sell_ids,_tmpParent_id,_tmpPurchase_note,_tmpCategories,_tmpTags,_tmpImages,_tmpAttributes,_tmpDefault_attributes,_tmpVariations,_tmpGrouped_products,_tmpMenu_order,_tmpMeta_data,_tmp_links);
            // localId is restored on each product, as in every other read here, so the results can
            // be passed back to update or delete.
            _item.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement with its bound ids is reused by
          // the next compute.
          _cursor.close();
        }
      }

      // The pooled statement for this id list is returned to Room's pool only when this object is
      // garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
