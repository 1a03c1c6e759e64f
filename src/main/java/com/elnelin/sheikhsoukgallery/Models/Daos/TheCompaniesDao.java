/*
 * Declares the company data operations: insert, update, delete and clear all; look up one company
 * by id, either as LiveData or at once; and list all companies or those of a city, the latter also
 * as ids only.
 */
package com.elnelin.sheikhsoukgallery.Models.Daos;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukgallery.Models.Entities.TheCompanies;

import java.util.List;

public interface TheCompaniesDao {

    void insert(TheCompanies company);

    void delete(TheCompanies company);

    void update(TheCompanies company);

    void truncate();

    LiveData<TheCompanies> getTheCompaniesById(int id);

    TheCompanies instantGetTheCompaniesById(int id);

    LiveData<List<TheCompanies>> getTheCompaniesList();

    LiveData<List<Integer>> getTheCompaniesIdsListByCity(int cityId);

    LiveData<List<TheCompanies>> getTheCompaniesListByCity(int cityId);

}
