/*
 * Declares Room operations on the admin_news table: a replace-on-conflict insert, delete and
 * update, a LiveData lookup by id, listing with the highest rowid first, substring search over
 * news_content, and clearing the table.
 */
package com.elnelin.sheikhsoukadmin.model.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsoukadmin.model.entity.AdminNews;

import java.util.List;

@Dao
public interface AdminNewsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AdminNews news);

    @Delete
    void delete(AdminNews news);

    @Update
    void update(AdminNews news);

    /**
     * Emits the news with this id, or null when there is none.
     */
    @Query("Select * from admin_news Where id = :latestNewsId")
    LiveData<AdminNews> getLatestNews(int latestNewsId);

    @Query("select * from admin_news order by rowid DESC")
    LiveData<List<AdminNews>> getAll();

    /**
     * The search text is wrapped in % on both sides, so "rain" matches any news_content containing
     * it.
     */
    @Query("select * from admin_news where news_content LIKE '%' || :search || '%' order by rowid DESC")
    LiveData<List<AdminNews>> search(String search);

    @Query("Delete From admin_news")
    void truncate();
}
