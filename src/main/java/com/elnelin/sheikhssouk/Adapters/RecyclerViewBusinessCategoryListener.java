/*
 * Click callback whose generic method lets each call choose its argument type.
 */
package com.elnelin.sheikhssouk.Adapters;

public interface RecyclerViewBusinessCategoryListener {
    <T> void onClickListener(T t);
}
