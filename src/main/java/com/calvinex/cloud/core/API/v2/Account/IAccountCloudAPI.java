/*
 * Forwards the token refresh and both account queries to a single AccountCloudAPI instance held in
 * a static interface field, so every implementer uses the same object and its state.
 */
package com.calvinex.cloud.core.API.v2.Account;

import android.util.Pair;

import org.json.JSONObject;

public interface IAccountCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Account.IAccountCloudAPI {
    static AccountCloudAPI def = new AccountCloudAPI();

    @Override
    default public boolean refreshToken() {
        return def.refreshToken();
    }
    @Override
    default public Pair<Integer, JSONObject> getAccount() {
        return def.getAccount();
    }
    @Override
    default public Pair<Integer, JSONObject> getAccountCapabilities() {
        return def.getAccountCapabilities();
    }
}
