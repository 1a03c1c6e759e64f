/*
 * Callback interface through which a repository returns a response of type T.
 */
package com.elnelin.sheikhsoukadmin.repository;

public interface AdminRepositoryListener<T> {
    void onResponse(T response);
}
