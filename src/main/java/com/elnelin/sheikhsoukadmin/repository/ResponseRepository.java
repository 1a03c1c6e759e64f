/*
 * Callback pair through which the news repository hands back parsed rows and success flags.
 */
package com.elnelin.sheikhsoukadmin.repository;

public interface ResponseRepository {
    void onSuccess(Object response);

    void onSuccessBoolean(boolean response);
}
