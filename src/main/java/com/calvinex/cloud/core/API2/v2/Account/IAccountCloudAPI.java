/*
 * Exposes account calls (token refresh, account details and capabilities) by forwarding each
 * default to one static AccountCloudAPI shared by every implementor.
 */
package com.calvinex.cloud.core.API2.v2.Account;

import android.util.Pair;

import org.json.JSONObject;

public interface IAccountCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Account.IAccountCloudAPI {
    AccountCloudAPI def = new AccountCloudAPI();

    default boolean refreshToken() { return def.refreshToken(); }

    default Pair<Integer, JSONObject> getAccount() { return def.getAccount(); }
    default Pair<Integer, JSONObject> getAccountCapabilities() { return def.getAccountCapabilities(); }
}
