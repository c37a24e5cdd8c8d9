// Stand-in for ReactNativePjSip's SipServiceCommand: no SIP stack runs; it keeps the accounts set and broadcasts them on start.
package com.carusto.ReactNativePjSip;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class SipServiceCommand {

    private static final String TAG = "SipServiceCommand";
    private static final Map<String, SipAccountData> accounts = new LinkedHashMap<>();
    private static boolean debugLogging;

    public static synchronized void start(Context context) {
        JSONArray list = new JSONArray();
        try {
            for (SipAccountData account : accounts.values()) list.put(account.toJson());
            Intent intent = new Intent("com.carusto.account.started");
            intent.setPackage(context.getPackageName());
            intent.putExtra("data", new JSONObject().put("accounts", list).toString());
            context.sendBroadcast(intent);
        } catch (JSONException e) {
            Log.e(TAG, "account list", e);
        }
    }

    public static synchronized void stop(Context context) {
        log("stop");
    }

    public static synchronized void setAccount(Context context, SipAccountData data) {
        accounts.put(data.getIdUri(), data);
        log("setAccount " + data.getIdUri());
    }

    /** There is no SIP server to ask, so nothing is answered. */
    public static synchronized void getAccount(Context context, String accountId) {
        log("getAccount " + accountId);
    }

    /** There is no SIP server to register with, so no registration change is broadcast. */
    public static synchronized void getRegistrationStatus(Context context, String accountId) {
        log("getRegistrationStatus " + accountId);
    }

    public static synchronized void enableSipDebugLogging(boolean enabled) {
        debugLogging = enabled;
    }

    private static void log(String message) {
        if (debugLogging) Log.d(TAG, message);
    }
}
