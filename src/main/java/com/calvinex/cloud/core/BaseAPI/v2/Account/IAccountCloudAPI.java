/*
 * Declares two calls that return an integer-and-JSON pair, and one that returns a boolean.
 */
package com.calvinex.cloud.core.BaseAPI.v2.Account;

import android.util.Pair;

import org.json.JSONObject;

public interface IAccountCloudAPI {

    // Account

    Pair<Integer, JSONObject> getAccount();
    Pair<Integer, JSONObject> getAccountCapabilities();

    // Token APIs

    boolean refreshToken();
}
