package com.calvinex.cloud.core.API2.v2.Account;

import android.util.Pair;

import com.calvinex.cloud.core.API2.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.CloudCommon.CloudToken;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account end points: the signed-in user's account, its capabilities and a fresh access token.
 */
class AccountCloudAPI implements IBaseCloudAPI, IAccountCloudAPI {
    private static String TAG = "AccountCloudAPI";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public AccountCloudAPI() {
        Log.v("AccountCloudAPI default constructor: " + this);
    }

    /** Asks for a new access token and keeps it; false without a token or when the answer holds none. */
    @Override
    public boolean refreshToken() {
        if (getToken().isEmpty())
            return false;
        try {
            Pair<Integer, String> resp = executeGetRequest2(CloudAPIEndPoints.ACCOUNT_TOKEN(), null);
            CloudToken token = new CloudToken(new JSONObject(resp.second));
            if (token.isEmpty())
                return false;
            setToken(token);
            return true;
        } catch (IOException | JSONException | NullPointerException e) {
            Log.e("refreshToken error: " + e);
            return false;
        }
    }

    @Override
    public Pair<Integer, JSONObject> getAccount() {
        return getJson(CloudAPIEndPoints.ACCOUNT());
    }

    @Override
    public Pair<Integer, JSONObject> getAccountCapabilities() {
        return getJson(CloudAPIEndPoints.ACCOUNT_CAPABILITIES());
    }

    /** The status and the JSON body of a GET; (0, null) when the request fails. */
    private Pair<Integer, JSONObject> getJson(String endPoint) {
        try {
            Pair<Integer, String> resp = executeGetRequest2(endPoint, null);
            return new Pair<>(resp.first, new JSONObject(resp.second));
        } catch (IOException | JSONException | NullPointerException e) {
            Log.e("GET " + endPoint + " error: " + e);
            return new Pair<>(0, null);
        }
    }
}
