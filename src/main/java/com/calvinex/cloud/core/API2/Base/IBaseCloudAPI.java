/*
 * Gives every implementing class one shared set of connection settings, credentials and HTTP
 * request helpers by forwarding each default method to a single BaseCloudAPI held in the
 * interface. Because that instance is static, the host, prefix path, protocol, token, share token,
 * headers and expiry monitor set through any implementor are seen by every other implementor that
 * does not override these methods. Higher-level classes such as the camera manager API call these
 * defaults to check credentials and send GET, POST, PUT and DELETE requests.
 */
package com.calvinex.cloud.core.API2.Base;

import android.util.Pair;

import com.calvinex.cloud.core.CloudCommon.CloudToken;
import com.calvinex.cloudsdk.Interfaces.ICompletionCallback;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IBaseCloudAPI extends com.calvinex.cloud.core.BaseAPI.Base.IBaseCloudAPI {
    /**
     * Interface fields are implicitly public static final, so this one BaseCloudAPI is created
     * once, when the interface is initialized, and is shared by every implementor. Changing the
     * token or host through one object changes it for all of them.
     */
    BaseCloudAPI def = new BaseCloudAPI();

    default void close() {
        def.close();
    }
    default int getReadTimeout() { return def.getReadTimeout(); }
    default int getConnectTimeout() { return def.getConnectTimeout(); }

    default void setHost(String host) {
        def.setHost(host);
    }
    default String getHost() {
        return def.getHost();
    }

    default void setPrefixPath(String prefixPath) {
        def.setPrefixPath(prefixPath);
    }
    default String getPrefixPath() {
        return def.getPrefixPath();
    }

    default void setProtocol(String protocol) {
        def.setProtocol(protocol);
    }
    default String getProtocol() {
        return def.getProtocol();
    }
    default URL makeURL(String path) {
        return def.makeURL(path);
    }

    default void setIdentityId(String id) {
        def.setIdentityId(id);
    }
    default String getIdentityId() {
        return def.getIdentityId();
    }

    default void setShareToken(String shareToken) {
        def.setShareToken(shareToken);
    }
    default String getShareToken() {
        return def.getShareToken();
    }

    default void setShareTokenExpire(String shareTokenExpire) {
        def.setShareTokenExpire(shareTokenExpire);
    }
    default String getShareTokenExpire() {
        return def.getShareTokenExpire();
    }
    default long getShareTokenExpireAsLong() {
        return def.getShareTokenExpireAsLong();
    }

    default void setCMAddress(String cmAddress) {
        def.setCMAddress(cmAddress);
    }
    default String getCMAddress() {
        return def.getCMAddress();
    }

    default boolean usedShareToken() {
        return def.usedShareToken();
    }

    default void setToken(CloudToken cloudToken) {
        def.setToken(cloudToken);
    }
    default CloudToken getToken() {
        return def.getToken();
    }
    default void resetToken() {
        def.resetToken();
    }
    default boolean tokenIsEmpty() {
        return def.tokenIsEmpty();
    }

    default void setHeaders(HashMap<String, String> headers) {
        def.setHeaders(headers);
    }

    /**
     * The "2" request forms return the status code paired with the response body string, so a
     * caller can act on the status even when the body is not usable JSON.
     */
    default Pair<Integer, String> executeGetRequest2(String urlString, ArrayList<Pair<String,String>> params) throws IOException {
        return def.executeGetRequest2(urlString, params);
    }
    default Pair<Integer, String> executeGetRequestWithoutHeaderToken(String urlString, ArrayList<Pair<String,String>> params) throws IOException {
        return def.executeGetRequestWithoutHeaderToken(urlString, params);
    }


    /**
     * The deprecated String-returning forms give only the body, so the caller cannot see the
     * status. resetCameraManager still uses this POST form and parses the body directly.
     */
    @Deprecated
    default String executePostRequest(String urlString, JSONObject jsonObj) throws IOException {
        return def.executePostRequest(urlString, jsonObj);
    }

    default Pair<Integer, String> executePostRequest2(String urlString, JSONObject jsonObj) throws IOException {
        return def.executePostRequest2(urlString, jsonObj);
    }

    default String executePostRequestArray(String urlString, JSONArray jsonObj) throws IOException {
        return def.executePostRequestArray(urlString, jsonObj);
    }


    @Deprecated
    default String executePutRequest(String urlString, JSONObject jsonObj) throws IOException {
        return def.executePutRequest(urlString, jsonObj);
    }
    default Pair<Integer, String> executePutRequest2(String urlString, JSONObject jsonObj) throws IOException {
        return def.executePutRequest2(urlString, jsonObj);
    }

    /**
     * This overload sends the delete with no query parameters by passing null for the list.
     */
    default Pair<Integer, String> executeDeleteRequest2(String urlString) throws IOException {
        return def.executeDeleteRequest2(urlString, null);
    }
    default Pair<Integer, String> executeDeleteRequest2(String urlString, ArrayList<Pair<String,String>> params) throws IOException {
        return def.executeDeleteRequest2(urlString, params);
    }


    /**
     * Stores the warning time, warning period and callback on the shared instance, so there is
     * only one expiry monitor setup for all implementors. Start, restart and stop all act on that
     * same monitor.
     */
    default void setExpireMonitorCallback(long tokenWarnTime, long tokenWarnPeriod, ICompletionCallback callback) {
        def.setExpireMonitorCallback(tokenWarnTime, tokenWarnPeriod, callback);
    }
    default void restartExpireMonitor() { def.restartExpireMonitor(); }
    default void startExpireTokenMonitor() { def.startExpireTokenMonitor(); }
    default void stopExpireTokenMonitor() {
        def.stopExpireTokenMonitor();
    }
}
