/*
 * Declares the data operations for TheSetting: insert, delete, update, truncate, and a LiveData
 * list of all settings.
 */
package com.elnelin.sheikhsoukstore.Models.Dao;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukstore.Models.Entities.TheSetting;

import java.util.List;

public interface TheSettingsDao {

    void insert(TheSetting theSetting);

    void delete(TheSetting theSetting);

    void update(TheSetting theSetting);

    void truncate();

    LiveData<List<TheSetting>> getTheSettingsList();

}
