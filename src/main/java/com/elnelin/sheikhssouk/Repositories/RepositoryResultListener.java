/*
 * Callback through which the repositories return one result, such as a saved image path, or null
 * once clearing finishes.
 */
package com.elnelin.sheikhssouk.Repositories;

public interface RepositoryResultListener<T> {
    void onDownLoadResult(T result);
}
