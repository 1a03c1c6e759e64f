package com.elnelin.sheikhsoukadmin.model;

/**
 * Constant names are lowercase, and name() and valueOf() use them exactly as written.
 */
public enum  AdminDetailsLayoutType {
    text,
    image,
    customText,
    color,
    spinner,
    customSpinner,
}
