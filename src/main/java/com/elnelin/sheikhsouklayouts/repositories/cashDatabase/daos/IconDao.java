/*
 * Declares storage access for CashIcon records grouped under a business card id. Reads come back
 * as LiveData or as a plain list, some projected into BusinessData or an Integer. Sub-icons are
 * found by parent icon id together with a theme id. Removal works per object, per icon id, per
 * card, or for every row.
 */
package com.elnelin.sheikhsouklayouts.repositories.cashDatabase.daos;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsouklayouts.models.BusinessData;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashIcon;

import java.util.List;

public interface IconDao {

    LiveData<List<CashIcon>> getIcons(int business_card_id);

    List<CashIcon> getIconsList(int business_card_id);

    LiveData<List<BusinessData>> getBusinessData(int business_card_id);

    LiveData<List<BusinessData>> getSubIcons(int parent_icon_id, int theme_id);

    LiveData<Integer> getBusinessFunctionality(
        String business_function,
        int business_card_id
    );

    void insert(CashIcon icon);

    void update(CashIcon icon);

    void delete(CashIcon icon);

    void delete(int icon_id);

    void deleteAll();

    int deleteIconsByBusinessCardId(int business_card_id);
}
