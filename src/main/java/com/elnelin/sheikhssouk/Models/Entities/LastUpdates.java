/*
 * Plain holder for one update-log entry: an id, a table name, a time kept as text, and a business
 * card id. All four are set by the constructor and can be changed through the setters.
 */
package com.elnelin.sheikhssouk.Models.Entities;

public class LastUpdates {

    private int lastUpdateId;

    private String tableName;

    /**
     * Stored exactly as given; nothing here parses, validates or compares it as a time.
     */
    private String lastUpdateTime;

    /**
     * A plain int with no link to any card object in this class.
     */
    private int lastUpdateBusinessCardId;

    public LastUpdates(int lastUpdateId, String tableName, String lastUpdateTime, int lastUpdateBusinessCardId) {
        this.lastUpdateId = lastUpdateId;
        this.tableName = tableName;
        this.lastUpdateTime = lastUpdateTime;
        this.lastUpdateBusinessCardId = lastUpdateBusinessCardId;
    }

    public int getLastUpdateId() {
        return lastUpdateId;
    }

    public void setLastUpdateId(int lastUpdateId) {
        this.lastUpdateId = lastUpdateId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getLastUpdateBusinessCardId() {
        return lastUpdateBusinessCardId;
    }

    public void setLastUpdateBusinessCardId(int lastUpdateBusinessCardId) {
        this.lastUpdateBusinessCardId = lastUpdateBusinessCardId;
    }
}
