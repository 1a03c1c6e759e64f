/*
 * A Room entity for the Client table. Order rows point at a client by storing this row's id in
 * their ClientID column.
 */
package com.elnelin.sheikhsoukdelivery.model.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A client who places orders (Order.ClientID).
 */
@Entity(tableName = "Client")
public class Client {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID")
    private long id;

    @ColumnInfo(name = "Name")
    private String name;

    @ColumnInfo(name = "PhoneNumber")
    private String phoneNumber;

    @ColumnInfo(name = "Address")
    private String address;

    /**
     * The id is left at 0 so that Room generates it on insert. Reading a row sets it afterwards
     * through setId.
     */
    public Client(String name, String phoneNumber, String address) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.address = address;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAddress() {
        return address;
    }
}
