/*
 * Declares the contract shared by the cloud API groups. It covers token and share-token state with
 * its expiry monitor and callback, and connection settings such as protocol, host, prefix path,
 * management address, timeouts and extra headers. It also declares HTTP helpers for GET, POST, PUT
 * and DELETE, each keyed by an endpoint name and able to throw IOException.
 */
package com.calvinex.cloud.core.BaseAPI.Base;

import android.util.Pair;

import com.calvinex.cloud.core.CloudCommon.CloudToken;
import com.calvinex.cloudsdk.Interfaces.ICompletionCallback;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IBaseCloudAPI {

    void setToken(CloudToken token);
    CloudToken getToken();
    boolean tokenIsEmpty();

    void setShareToken(String token);

    String getShareToken();

    void startExpireTokenMonitor();

    void stopExpireTokenMonitor();

    void resetToken();

    void setHeaders(HashMap<String, String> headers);


    int getConnectTimeout();

    int getReadTimeout();

    /**
     * The deprecated forms return only the body text. The matching methods ending in 2 return a
     * Pair of an Integer status with the String body.
     */
    @Deprecated
    String executePutRequest(String requestName, JSONObject postData) throws IOException;

    Pair<Integer, String> executePutRequest2(String requestName, JSONObject postData) throws IOException;

    @Deprecated
    String executePostRequest(String requestName, JSONObject postData) throws IOException;

    Pair<Integer, String> executePostRequest2(String requestName, JSONObject postData) throws IOException;


    /**
     * This is the only POST helper that takes a JSONArray body, and it returns just the body text.
     */
    String executePostRequestArray(String requestName, JSONArray postData) throws IOException;

    Pair<Integer, String> executeGetRequestWithoutHeaderToken(String requestName, ArrayList<Pair<String, String>> headers) throws IOException;

    Pair<Integer, String> executeGetRequest2(String requestName, ArrayList<Pair<String, String>> headers) throws IOException;

    Pair<Integer, String> executeDeleteRequest2(String requestName) throws IOException;

    Pair<Integer, String> executeDeleteRequest2(String requestName, ArrayList<Pair<String, String>> jsonData) throws IOException;

    void close();

    URL makeURL(String requestName);

    String getProtocol();

    void setProtocol(String protocol);

    String getHost();

    void setHost(String host);

    String getIdentityId();

    void setIdentityId(String identityId);

    void restartExpireMonitor();

    boolean usedShareToken();

    void setCMAddress(String address);

    String getCMAddress();

    String getPrefixPath();

    String getShareTokenExpire();

    long getShareTokenExpireAsLong();

    void setShareTokenExpire(String shareTokenExpire);

    /**
     * Takes two durations, a timeout and a warning threshold, along with the callback to invoke;
     * their units are not stated here.
     */
    void setExpireMonitorCallback(long timeout, long timeoutWarn, ICompletionCallback completionCallback);

    void setPrefixPath(String prefixPath);

}
