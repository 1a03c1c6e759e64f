/*
 * Async result callback: onSuccess carries the value, onError a message.
 */
package com.elnelin.sheikhssouk.Models;

public interface BusinessAccountResult<T> {
    void onSuccess(T t);

    void onError(String message);
}
