/*
 * Holds one logo picture's source string in its src field.
 */
package com.elnelin.sheikhsouklayouts.models;

public class JsonBusinessLogoPicture {
    public String src;
}
