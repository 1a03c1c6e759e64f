/*
 * Generic one-method callback that takes a result of type T and returns X.
 */
package com.elnelin.sheikhsouklayouts.repositories;

public interface RepositoryLayoutListener<T, X> {
    X result(T result);
}
