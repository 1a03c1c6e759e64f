package com.elnelin.sheikhsoukdelivery.model.dao;

import retrofit2.Call;

/**
 * The delivery server's API on https://iot.example/. The request that getStringResponse makes is
 * not known: nothing in the app calls the downloads that use it (RepositoryAccount, RepositoryClient
 * and RepositoryOrder downloadData), so it carries no HTTP annotation yet.
 */
public interface JsonHolderApi {
    Call<String> getStringResponse(String logger);
}
