package com.elnelin.sheikhsoukstore.Models.Database;

/**
 * Type converters named by SheikhSoukStoreDB's @TypeConverters. Every column of the store's
 * entities is a String, an int, a Long or a byte[], which Room stores as they are, so none is
 * needed.
 */
public class Converters {
}
