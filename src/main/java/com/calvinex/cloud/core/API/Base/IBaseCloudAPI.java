/*
 * Supplies default implementations of the base cloud API contract by forwarding every call to one
 * BaseCloudAPI instance held in a static interface field. Any class that implements this interface
 * without overriding these methods reads and writes that same instance, including its host, prefix
 * path, protocol, identity, tokens, headers and expiry monitor, so a token set through one
 * implementer is seen by the others. The request helpers come in a String-returning form and a
 * Pair form whose first element callers such as updateCameraManager treat as the status code.
 */
package com.calvinex.cloud.core.API.Base;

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
     * Interface fields are implicitly public, static and final, so this instance is created once
     * when the interface is initialized and is never replaced; every default method below
     * delegates to it.
     */
    static BaseCloudAPI def = new BaseCloudAPI();
    /**
     * Overriding one of these methods in an implementing class bypasses the shared instance only
     * for that method, while the others keep using def.
     */
    @Override
    default public void close() {
        def.close();
    }
    @Override
    default public int getReadTimeout() {
        return def.getReadTimeout();
    }
    @Override
    default int getConnectTimeout() {
        return def.getConnectTimeout();
    }
    @Override
    default void setHost(String host) {
        def.setHost(host);
    }
    @Override
    default String getHost() {
        return def.getHost();
    }
    @Override
    default void setPrefixPath(String prefixPath) {
        def.setPrefixPath(prefixPath);
    }
    @Override
    default String getPrefixPath() {
        return def.getPrefixPath();
    }
    @Override
    default void setProtocol(String protocol) {
        def.setProtocol(protocol);
    }
    @Override
    default String getProtocol() {
        return def.getProtocol();
    }
    @Override
    default URL makeURL(String template) {
        return def.makeURL(template);
    }
    @Override
    default void setIdentityId(String identityId) {
        def.setIdentityId(identityId);
    }
    @Override
    default String getIdentityId() {
        return def.getIdentityId();
    }
    @Override
    default void setShareToken(String Token) {
        def.setShareToken(Token);
    }
    @Override
    default String getShareToken() {
        return def.getShareToken();
    }
    @Override
    default void setShareTokenExpire(String Token) {
        def.setShareTokenExpire(Token);
    }
    @Override
    default String getShareTokenExpire() {
        return def.getShareTokenExpire();
    }
    @Override
    default long getShareTokenExpireAsLong() {
        return def.getShareTokenExpireAsLong();
    }
    @Override
    default public void setCMAddress(String address) {
        def.setCMAddress(address);
    }
    @Override
    default public String getCMAddress() {
        return def.getCMAddress();
    }
    @Override
    default public boolean usedShareToken() {
        return def.usedShareToken();
    }
    @Override
    default public void setToken(CloudToken token) {
        def.setToken(token);
    }
    @Override
    default public CloudToken getToken() {
        return def.getToken();
    }
    @Override
    default public void resetToken() {
        def.resetToken();
    }
    @Override
    default public boolean tokenIsEmpty() {
        return def.tokenIsEmpty();
    }
    @Override
    default public void setHeaders(HashMap<String, String> headers) {
        def.setHeaders(headers);
    }
    @Override
    default public Pair<Integer, String> executeGetRequest2 (String str,
                                 ArrayList<Pair<String, String>> params
    ) throws IOException {
        return def.executeGetRequest2(str, params);
    }
    @Override
    default public Pair<Integer, String> executeGetRequestWithoutHeaderToken (String str,
                                          ArrayList<Pair<String, String>> params
    ) throws IOException {
        return def.executeGetRequestWithoutHeaderToken(str, params);
    }
    /**
     * resetCameraManager still calls this String form, which returns only the body, so it cannot
     * see the status that executePostRequest2 would return.
     */
    @Override
    @Deprecated
    default public String executePostRequest (String str, JSONObject req_body) throws IOException {
        return def.executePostRequest(str,req_body);
    }
    @Override
    default public Pair<Integer, String> executePostRequest2 (String str, JSONObject req_body) throws IOException {
        return def.executePostRequest2(str,req_body);
    }
    @Override
    default public String executePostRequestArray (String str, JSONArray req_body) throws IOException {
        return def.executePostRequestArray(str,req_body);
    }
    @Override
    @Deprecated
    default public String executePutRequest (String str, JSONObject req_body) throws IOException {
        return def.executePutRequest(str,req_body);
    }
    @Override
    default public Pair<Integer, String> executePutRequest2 (String str, JSONObject req_body) throws IOException {
        return def.executePutRequest2(str,req_body);
    }
    @Override
    default public Pair<Integer, String> executeDeleteRequest2 (String url) throws IOException {
        // The one-argument form sends no query parameters because it passes null as the parameter
        // list, which makes it the same as calling the overload below with null.
        return def.executeDeleteRequest2(url, null);
    }
    @Override
    default public Pair<Integer, String> executeDeleteRequest2 (String str, ArrayList<Pair<String, String>> params) throws IOException {
        return def.executeDeleteRequest2(str,params);
    }
    @Override
    default public void setExpireMonitorCallback(long ms_b4_expire, long period, ICompletionCallback callback) {
        def.setExpireMonitorCallback(ms_b4_expire, period, callback);
    }
    /**
     * Restart, start and stop act on the shared instance, so stopping the monitor through one
     * implementer also stops it for every other implementer that relies on these defaults.
     */
    @Override
    default public void restartExpireMonitor() {
        def.restartExpireMonitor();
    }
    @Override
    default public void startExpireTokenMonitor() {
        def.startExpireTokenMonitor();
    }
    @Override
    default public void stopExpireTokenMonitor() {
        def.stopExpireTokenMonitor();
    }
}
