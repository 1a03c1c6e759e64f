/*
 * Click callback that takes an item of type T and returns X; the adapters here use Void.
 */
package com.elnelin.sheikhssouk.Adapters;

public interface RecyclerViewBusinessListener<T,X> {
    X onClickListener(T t);
}
