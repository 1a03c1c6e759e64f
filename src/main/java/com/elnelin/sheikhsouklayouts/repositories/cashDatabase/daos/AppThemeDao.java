/*
 * Declares the reads and writes for stored app themes, each keyed by an integer theme id. Reads
 * come back either as a plain object or as observable LiveData.
 */
package com.elnelin.sheikhsouklayouts.repositories.cashDatabase.daos;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;

public interface AppThemeDao {

    CashAppTheme getAppThemeObj(int theme_id);

    LiveData<CashAppTheme> getAppTheme(int theme_id);


    void insert(CashAppTheme theme);

    void update(CashAppTheme theme);

    void delete(CashAppTheme theme);

    void deleteAll();

    int deleteAppThemeById(int theme_id);

}
