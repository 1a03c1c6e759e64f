/*
 * A Room entity for the Order table, where each row holds one delivery with its addresses, price,
 * distance, status and evaluation. The constructor stores every value exactly as given, with no
 * checks, and Room sets the id afterwards through setId. Any hand-written query against this table
 * must quote its name, because ORDER is an SQL keyword.
 */
package com.elnelin.sheikhsoukdelivery.model.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A delivery order. Status: 0 finished, 1 in progress, 2 available (OrderDao).
 */
@Entity(tableName = "Order")
public class Order {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID")
    private long id;

    /**
     * The creation, modify and delete dates are plain text. Nothing here parses them, so any
     * sorting or comparing of them happens on the raw strings.
     */
    @ColumnInfo(name = "CreationDate")
    private String creationDate;

    @ColumnInfo(name = "ModifyDate")
    private String modifyDate;

    @ColumnInfo(name = "DeleteDate")
    private String deleteDate;

    @ColumnInfo(name = "DestinationAddress")
    private String destinationAddress;

    @ColumnInfo(name = "StoreAddress")
    private String storeAddress;

    @ColumnInfo(name = "Details")
    private String details;

    @ColumnInfo(name = "Time")
    private String time;

    @ColumnInfo(name = "Price")
    private double price;

    @ColumnInfo(name = "Distance")
    private double distance;

    @ColumnInfo(name = "ClientID")
    private long clientId;

    /**
     * The constructor accepts any int here. Only the codes 0, 1 and 2 have a meaning in the
     * queries that filter by status.
     */
    @ColumnInfo(name = "Status")
    private int status;

    /**
     * The evaluation is stored as given, and nothing in this class limits its range.
     */
    @ColumnInfo(name = "Evaluation")
    private int evaluation;

    /**
     * Room also rebuilds rows through this constructor by matching parameter names to fields. The
     * id is not among the arguments and stays 0 until Room sets it.
     */
    public Order(String creationDate, String modifyDate, String deleteDate, String destinationAddress,
                 String storeAddress, String details, String time, double price, double distance,
                 long clientId, int status, int evaluation) {
        this.creationDate = creationDate;
        this.modifyDate = modifyDate;
        this.deleteDate = deleteDate;
        this.destinationAddress = destinationAddress;
        this.storeAddress = storeAddress;
        this.details = details;
        this.time = time;
        this.price = price;
        this.distance = distance;
        this.clientId = clientId;
        this.status = status;
        this.evaluation = evaluation;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getDeleteDate() {
        return deleteDate;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getDetails() {
        return details;
    }

    public String getTime() {
        return time;
    }

    public double getPrice() {
        return price;
    }

    public double getDistance() {
        return distance;
    }

    public long getClientId() {
        return clientId;
    }

    public int getStatus() {
        return status;
    }

    public int getEvaluation() {
        return evaluation;
    }
}
