/*
 * Declares storage access for TestBusinessCard records. Reads are observable LiveData looked up by
 * integer id, by a string key, or for all cards. Writes take a whole card; deleting by id returns
 * an int, and one lookup yields a plain String.
 */
package com.elnelin.sheikhsouklayouts.repositories.cashDatabase.daos;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.TestBusinessCard;

import java.util.List;

public interface BusinessCardDao {

    LiveData<TestBusinessCard> getBusinessCardByPublicNameQr(String public_name_qr);

    LiveData<TestBusinessCard> getBusinessCard(int business_card_id);

    LiveData<List<TestBusinessCard>> getBusinessCards();

    void insert(TestBusinessCard businessCard);

    void update(TestBusinessCard businessCard);

    void delete(TestBusinessCard businessCard);

    int deleteCardById(int business_card_id);

    String getBusinessCardLastSync(int business_card_id);

}
