/*
 * Room maps this class to the Account table, with each field's column name set in @ColumnInfo.
 * Rows are built through the constructor, and Room reads them back into the same object. The row
 * id is not a constructor argument, so it is filled in separately.
 */
package com.elnelin.sheikhsoukdelivery.model.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The courier's account, made by FragmentSignUp.
 */
@Entity(tableName = "Account")
public class Account {

    /**
     * The id stays 0 until the row is inserted, and Room treats that 0 as unset, so SQLite assigns
     * the next rowid. Because the field is private and absent from the constructor, Room writes a
     * read id back through setId.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID")
    private long id;

    @ColumnInfo(name = "FirstName")
    private String firstName;

    @ColumnInfo(name = "LastName")
    private String lastName;

    /**
     * After sign-up, MainActivity finds the saved row by this value to learn its generated id, so
     * that lookup relies on each phone number belonging to one account.
     */
    @ColumnInfo(name = "PhoneNumber")
    private String phoneNumber;

    @ColumnInfo(name = "Password")
    private String password;

    @ColumnInfo(name = "EmailAddress")
    private String emailAddress;

    @ColumnInfo(name = "Address")
    private String address;

    @ColumnInfo(name = "Vehicle")
    private String vehicle;

    @ColumnInfo(name = "Ability")
    private String ability;

    /**
     * Room reads rows through this constructor by matching each parameter name to a field name.
     * Renaming a parameter without renaming its field breaks that mapping.
     */
    public Account(String firstName, String lastName, String phoneNumber, String password,
                   String emailAddress, String address, String vehicle, String ability) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.emailAddress = emailAddress;
        this.address = address;
        this.vehicle = vehicle;
        this.ability = ability;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPassword() {
        return password;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getAddress() {
        return address;
    }

    public String getVehicle() {
        return vehicle;
    }

    public String getAbility() {
        return ability;
    }
}
