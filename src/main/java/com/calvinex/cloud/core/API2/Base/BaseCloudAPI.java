/*
 * Sends HTTP GET, POST, PUT and DELETE requests to a configured cloud host and keeps the
 * credentials and expiry state those requests rely on. Each request method builds its URL with
 * makeURL from protocol, host, prefix path and endpoint. It then attaches, when present, the
 * bearer token, the identity id, caller-supplied headers and the stored cookie, reads the status
 * and body, and hands the connection to readCookie so a Set-Cookie reply feeds later calls. Most
 * request methods also carry the share token as a "token" query parameter. The share token's
 * expiry string drives a background thread that keeps calling a registered callback once the
 * remaining time falls under a guard interval, and setExpireMonitorCallback must run before the
 * expiry is set because the monitor will not start without a callback.
 */
package com.calvinex.cloud.core.API2.Base;

import android.util.Pair;

import com.calvinex.cloud.core.CloudCommon.CloudToken;
import com.calvinex.cloud.core.CloudHelpers;
import com.calvinex.cloudsdk.Helpers.MLog;
import com.calvinex.cloudsdk.Interfaces.ICompletionCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Connection state lives per instance, but the logger and the EXPIRETOKEN_* defaults are static,
 * so changing a default affects the fallbacks of every instance.
 */
@SuppressWarnings("unused")
class BaseCloudAPI {

    private static String TAG = BaseCloudAPI.class.getSimpleName();

    /**
     * LOG_LEVEL is passed once to a single static MLog, so all instances log through the same
     * logger and tag.
     */
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    /**
     * Default guard in milliseconds: the callback fires once less than this remains before expiry.
     * It applies when setExpireMonitorCallback receives a guard of zero or less.
     */
    protected static long EXPIRETOKEN_DELTA_GUARD_MS = 300000; // 5 minutes
    /**
     * One-off wait before the monitor's loop begins, not adjustable through
     * setExpireMonitorCallback. With defaults the first check therefore happens after 5000 + 5000
     * = 10000 ms.
     */
    protected static long EXPIRETOKEN_CHECKING_START_DELAY_MS = 5000; // 5 seconds
    /**
     * Fallback checking interval used when setExpireMonitorCallback receives a rate of zero or
     * less.
     */
    protected static long EXPIRETOKEN_CHECKING_RATE_MS = 5 * 1000; // 5 seconds

    /**
     * Lock for mCookie, which readCookie writes from whichever thread runs a request and each
     * request reads to build its Cookie header.
     */
    protected Object mLock = new Object();

    /**
     * makeURL joins protocol, host, prefix path and endpoint verbatim with no separators added.
     * With prefix "/v2" and endpoint "/items", for example, the path becomes "/v2/items", so the
     * leading slashes must come from these strings.
     */
    protected String mProtocol = "http";
    protected String mHost = "";
    protected String mPrefixPath = "";

    /**
     * Sent as "Bearer " plus its token in the Authorization header whenever isEmpty is false. It
     * starts as a fresh CloudToken so the isEmpty checks in the request methods have an object to
     * call.
     */
    protected CloudToken mToken = new CloudToken();
    /**
     * Sent as the x-vsaas-user-identity-id header only when non-null and non-empty.
     */
    protected String mIdentityId = null;

    // Share Token
    protected String mShareToken = null;
    /**
     * Raw expiry string, parsed again by getShareTokenExpireAsLong each time it is needed,
     * including on every monitor pass, so replacing it changes what a running monitor sees.
     */
    protected String mShareTokenExpire = null;

    // Cookies (default) API
    protected String mCookie = null;

    /**
     * Extra headers applied after Authorization and the identity id, so an entry with either name
     * replaces that value. The Cookie header is set after these, so it overrides a Cookie entry
     * here.
     */
    protected final HashMap<String, String> headers = new HashMap<>();

    /**
     * Timeouts in milliseconds; every request reads them through getReadTimeout and
     * getConnectTimeout rather than these constants.
     */
    protected static final int readTimeout = 10 * 1000;
    protected static final int connectTimeout = 2 * 1000;

    /**
     * Only stored and returned by the accessors in this class.
     */
    protected String mCMAddress = "";

    // Share token expire monitor (expire timeout callback)
    protected ICompletionCallback expireCallback = null;
    /**
     * Loop flag for the monitor thread. It is set true just before the thread starts, cleared by
     * stopExpireTokenMonitor, and cleared by the thread itself when its run ends.
     */
    protected Boolean isExpireTokenMonitorWorking = false;
    /**
     * Reference to the current monitor thread, or null when none was started or after a stop.
     */
    protected Thread expireTokenMonitor = null;

    /**
     * setExpireMonitorCallback replaces both values, and the running thread reads them on each
     * pass, so a change applies from the next sleep without a restart.
     */
    protected long expireDeltaTimeGuardInMs = EXPIRETOKEN_DELTA_GUARD_MS; // call callback when expire delta time (till expire event) is less
    protected long expireCheckingRateInMs = EXPIRETOKEN_CHECKING_RATE_MS; // expire checking rate


    // constructor

    public BaseCloudAPI() {
        Log.v("BaseCloudAPI2: default constructor: " + this);
    }

    /**
     * Only the expiry monitor needs stopping, because every request opens its own local connection
     * and keeps nothing open between calls.
     */
    public void close() {
        Log.v("close: " + this);
        stopExpireTokenMonitor(); // stop if was run
    }

    public void setHost(String host) {
        mHost = host;
    }

    public String getHost() {
        return mHost;
    }

    public void setPrefixPath(String prefixPath) {
        mPrefixPath = prefixPath;
    }

    public String getPrefixPath() {
        return mPrefixPath;
    }

    public void setProtocol(String protocol){ mProtocol = protocol; }

    public String getProtocol(){ return mProtocol; }

    /**
     * Builds the URL by plain string concatenation, with no encoding or slash handling. A string
     * the URL constructor rejects is logged and returns null instead of throwing.
     */
    public URL makeURL(String endPoint) {

        URL url = null;
        try {
            url = new URL(mProtocol + "://" + mHost + mPrefixPath + endPoint);
        } catch (MalformedURLException e) {
            Log.e("getURLByEndPoint() " + e.getMessage());
            return null;
        }

        return url;
    }

    public void setIdentityId(String identityId){
        mIdentityId = identityId;
    }

    public String getIdentityId(){
        return mIdentityId;
    }

    // share token, cm address

    public void setShareToken(String token) {
        // Storing the token does not touch the expiry monitor; only setShareTokenExpire starts or
        // stops it.
        mShareToken = token;
    }

    public String getShareToken() {
        return mShareToken;
    }

    /**
     * Setting the expiry is what controls the monitor. Even a positive expiry starts nothing
     * unless a callback was registered earlier through setExpireMonitorCallback.
     */
    public void setShareTokenExpire(String expire) {

        mShareTokenExpire = expire;

        //check Share Token expire callback (if set by API)
        if (mShareTokenExpire != null && !mShareTokenExpire.isEmpty()) {
            long ts = getShareTokenExpireAsLong();
            // A non-positive parsed time counts as "no expiry", so the monitor is only (re)started
            // for a usable timestamp. A null, empty or non-positive value stops a running monitor,
            // which would otherwise read it as expired.
            if (ts > 0)
                restartExpireMonitor();
            else
                stopExpireTokenMonitor();
        } else {
            stopExpireTokenMonitor();
        }
    }

    public String getShareTokenExpire() {
        return mShareTokenExpire;
    }

    /**
     * Returns -1 for a null or empty string, otherwise whatever CloudHelpers.parseUTCTime yields.
     * Every caller here treats only a positive result as a usable expiry.
     */
    public long getShareTokenExpireAsLong() {

        if (mShareTokenExpire != null && !mShareTokenExpire.isEmpty()) {
            long expireTimestampUTC = CloudHelpers.parseUTCTime(this.mShareTokenExpire);
            return expireTimestampUTC;
        }

        return -1;
    }

    public void setCMAddress(String address) {
        mCMAddress = address;
    }

    public String getCMAddress() {
        return mCMAddress;
    }

    /**
     * True for any non-null share token, including an empty one. executeGetRequest2 still skips
     * sending an empty token.
     */
    public boolean usedShareToken() {
        return (mShareToken != null);
    }

    // Cloud API Token

    public void setToken(CloudToken token) {
        // Requests read mToken when they run, so a token set between calls applies from the next
        // request onward.
        mToken = token;
    }

    public CloudToken getToken() {
        return mToken;
    }

    /**
     * Resets the existing object in place rather than replacing it, so a reference obtained
     * earlier from getToken sees the reset too.
     */
    public void resetToken() {
        mToken.reset();
    }

    public boolean tokenIsEmpty() {
        return mToken.isEmpty();
    }

    // Call Headers

    public void setHeaders(HashMap<String, String> headers) {

        // Replaces all extra headers, and null simply leaves the map empty. putAll copies the
        // entries, so later changes to the caller's map do not reach requests.
        this.headers.clear();

        if (headers != null)
            this.headers.putAll(headers);
    }

    /**
     * Scans every Set-Cookie value, keeping only the first cookie that HttpCookie.parse returns
     * from each. Every pass overwrites mCookie, so the last value wins, reduced to name=value;
     * without attributes: "sid=abc; Path=/" stores "sid=abc;".
     */
    protected void readCookie(HttpURLConnection connection) {
        Map<String, List<String>> headerFields = connection.getHeaderFields();
        List<String> cookiesHeader = null;
        if (headerFields != null) {
            cookiesHeader = headerFields.get("Set-Cookie");
        }

        if (cookiesHeader != null) {
            for (String cookie : cookiesHeader) {
                List<HttpCookie> cookies = null;
                try {
                    // HttpCookie.parse throws NullPointerException for a null string. That value
                    // is skipped and the remaining header values are still read.
                    cookies = HttpCookie.parse(cookie);
                } catch (NullPointerException e) {
                    Log.e("Wrong cookie string");
                    continue;
                }
                HttpCookie httpCookie = cookies.get(0);
                synchronized (mLock) {
                    mCookie = httpCookie.getName() + "=" + httpCookie.getValue() + ";";
                    Log.i("Cookie: " + httpCookie.getName());
                }
            }
        }
    }

    //  call with return code for report status

    public Pair<Integer, String> executeGetRequest2(String urlEndPoint, ArrayList<Pair<String, String>> params) throws IOException {

        // Returns the status code together with the body. A null list is replaced so the query can
        // be built. A caller's list is modified in place, so passing the same list twice appends a
        // second token pair.
        if (params == null)
            params = new ArrayList<>();

        Log.d("inst: " + this + ", mToken: " + (mToken.isEmpty() ? "empty" : "set") + ", type: " + mToken.getType());
        Log.d("inst: " + this + ", mShareToken: " + (mShareToken != null ? "set" : "null"));
        Log.d("inst: " + this + ", mCookie: " + (mCookie != null ? "set" : "null"));

        // Unlike the other GET and DELETE methods, this one leaves out an empty share token.
        if (mShareToken != null && !mShareToken.isEmpty())
            params.add(new Pair<>("token", mShareToken));

        // The "?" is always added here, even when the parameter list is empty.
        URL url = makeURL(urlEndPoint + "?" + CloudHelpers.prepareHttpGetQuery(params));
        Log.d("inst: " + this + ", GET " + url);

        // Connection
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setReadTimeout(getReadTimeout() /* 10000 */);
        connection.setConnectTimeout(getConnectTimeout() /* 2000 */);
        connection.setRequestMethod("GET");

        if (!mToken.isEmpty()) {
            connection.setRequestProperty("Authorization", "Bearer " + mToken.getToken());
        }

        if (mIdentityId != null && !mIdentityId.isEmpty()){
            connection.setRequestProperty("x-vsaas-user-identity-id", mIdentityId);
        }

        // Headers are applied in this order, and setRequestProperty replaces an earlier value of
        // the same name.
        for (String key : headers.keySet()) {
            connection.setRequestProperty(key, headers.get(key));
        }

        // cookie
        if (mCookie != null) {
            // Reads mCookie under the same lock that readCookie uses when it writes the value.
            synchronized (mLock) {
                connection.setRequestProperty("Cookie", mCookie);
            }
        }

        // Request print
        Log.d("inst: " + this + "request: GET " + urlEndPoint);

        StringBuffer result = new StringBuffer();
        String line;

        // getResponseCode sends the request and waits for the reply. All request properties have
        // to be set before this call, since they can no longer change once the connection is made.
        final int responseCode = connection.getResponseCode();
        Log.d("inst: " + this + ", GET ResponseCode: " + responseCode + " for URL: " + url);

        // cookie
        readCookie(connection);

        // For status 400 and above, the error stream is read so the server's error body still
        // reaches the caller. That stream can be null when the server sent no body, which yields
        // an empty string with the status.
        InputStream inputStream = (responseCode >= 400) ? connection.getErrorStream() : connection.getInputStream();
        if (inputStream == null)
            return new Pair<>(responseCode, "");
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        // Lines are appended without separators, so newlines in the body are dropped.
        while ((line = reader.readLine()) != null) {
            result.append(line);
        }

        Log.d("inst: " + this + ", GET Response: " + result.toString() + " for URL: " + url);

        return new Pair<>(responseCode, result.toString());
    }

    /**
     * Sends the same GET as executeGetRequest2, still including the Authorization header. It
     * differs in appending a non-null share token even when empty and in logging less.
     */
    public Pair<Integer, String> executeGetRequestWithoutHeaderToken(String urlEndPoint, ArrayList<Pair<String, String>> params) throws IOException {

        if (params == null)
            params = new ArrayList<>();

        if (mShareToken != null)
            params.add(new Pair<>("token", mShareToken));

        URL url = makeURL(urlEndPoint + "?" + CloudHelpers.prepareHttpGetQuery(params));
        Log.d("GET " + url);

        // Connection
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setReadTimeout(getReadTimeout() /* 10000 */);
        connection.setConnectTimeout(getConnectTimeout() /* 2000 */);
        connection.setRequestMethod("GET");

        if (!mToken.isEmpty()) {
            connection.setRequestProperty("Authorization", "Bearer " + mToken.getToken());
        }

        if (mIdentityId != null && !mIdentityId.isEmpty()){
            connection.setRequestProperty("x-vsaas-user-identity-id", mIdentityId);
        }

        for (String key : headers.keySet()) {
            connection.setRequestProperty(key, headers.get(key));
        }

        // cookie
        if (mCookie != null) {
            synchronized (mLock) {
                connection.setRequestProperty("Cookie", mCookie);
            }
        }

        StringBuffer result = new StringBuffer();
        String line = null;

        final int responseCode = connection.getResponseCode();
        Log.d("GET ResponseCode: " + responseCode + " for URL: " + url);

        // cookie
        readCookie(connection);

        InputStream inputStream = (responseCode >= 400) ? connection.getErrorStream() : connection.getInputStream();
        if (inputStream == null)
            return new Pair<>(responseCode, "");
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        while ((line = reader.readLine()) != null) {
            result.append(line);
        }

        Log.d("inst: " + this + ", GET Response: " + result.toString() + " for URL: " + url);

        return new Pair<>(responseCode, result.toString());
    }

    /**
     * Returns only the body, so a caller cannot tell an error response from a success;
     * executePostRequest2 returns the status as well.
     */
    @Deprecated
    public String executePostRequest(String urlEndPoint, JSONObject bodyJSONObject) throws IOException {

        ArrayList<Pair<String, String>> params = null;
        if (mShareToken != null) {
            if (params == null)
                params = new ArrayList<>();
            params.add(new Pair<>("token", mShareToken));
        }

        // params stays null when there is no share token, so no "?" is appended in that case.
        URL url = makeURL(urlEndPoint + ((params != null) ? "?" + CloudHelpers.prepareHttpGetQuery(params) : ""));
        Log.d("POST " + url);

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setReadTimeout(getReadTimeout() /* 10000 */);
        connection.setConnectTimeout(getConnectTimeout() /* 2000 */);
        Log.i("readTimeout " + getReadTimeout());
        connection.setDoInput(true);
        connection.setUseCaches(false);

        if (!mToken.isEmpty()) {
            connection.setRequestProperty("Authorization", "Bearer " + mToken.getToken());
        }

        if (mIdentityId != null && !mIdentityId.isEmpty()){
            connection.setRequestProperty("x-vsaas-user-identity-id", mIdentityId);
        }

        for (String key : headers.keySet()) {
            connection.setRequestProperty(key, headers.get(key));
        }

        // cookie
        if (mCookie != null) {
            synchronized (mLock) {
                connection.setRequestProperty("Cookie", mCookie);
            }
        }

        // Content type and body are sent only when a body is given. Every header is set before
        // getOutputStream, because opening the output stream connects and request properties can
        // no longer be changed after that.
        if (bodyJSONObject != null) {

            connection.setRequestProperty("Content-type", "application/json");

            OutputStreamWriter  wr = new OutputStreamWriter(connection.getOutputStream());

            wr.write(bodyJSONObject.toString());

            wr.flush();
            wr.close();
        }

        // return json
        StringBuffer result = new StringBuffer();
        String line = null;

        int responseCode = connection.getResponseCode();
        Log.d("POST ResponseCode: " + responseCode + " for URL: " + url);

        responseCode = connection.getResponseCode();

        // cookie
        readCookie(connection);

        // parse response
        BufferedReader reader = null;

        InputStream inputStream = (responseCode >= 400) ? connection.getErrorStream() : connection.getInputStream();
        if (inputStream == null)
            return "";

        reader = new BufferedReader(new InputStreamReader(inputStream));
        while ((line = reader.readLine()) != null) {
            result.append(line);
        }

        return result.toString();
    }

    /**
     * Same request as executePostRequest, but it returns the status with the body and logs the
     * response text.
     */
    public Pair<Integer, String> executePostRequest2(String urlEndPoint, JSONObject bodyJSONObject) throws IOException {

        ArrayList<Pair<String, String>> params = null;
        if (mShareToken != null) {
            if (params == null)
                params = new ArrayList<>();
            params.add(new Pair<>("token", mShareToken));
        }

        URL url = makeURL(urlEndPoint + ((params != null) ? "?" + CloudHelpers.prepareHttpGetQuery(params) : ""));
        Log.d("POST " + url);

        // Connection
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setReadTimeout(getReadTimeout() /* 10000 */);
        connection.setConnectTimeout(getConnectTimeout() /* 2000 */);
        Log.i("readTimeout " + getReadTimeout());
        connection.setDoInput(true);
        connection.setUseCaches(false);

        if (!mToken.isEmpty()) {
            connection.setRequestProperty("Authorization", "Bearer " + mToken.getToken());
        }

        if (mIdentityId != null && !mIdentityId.isEmpty()){
            connection.setRequestProperty("x-vsaas-user-identity-id", mIdentityId);
        }

        for (String key : headers.keySet()) {
            connection.setRequestProperty(key, headers.get(key));
        }

        // cookie
        if (mCookie != null) {
            synchronized (mLock) {
                connection.setRequestProperty("Cookie", mCookie);
            }
        }

        if (bodyJSONObject != null) {

            connection.setRequestProperty("Content-type", "application/json");

            OutputStreamWriter  wr = new OutputStreamWriter(connection.getOutputStream());

            wr.write(bodyJSONObject.toString());

            wr.flush();
            wr.close();
        }

        // parse result of response
        StringBuffer result = new StringBuffer();
        String line = null;

        int responseCode = connection.getResponseCode();
        Log.d("POST ResponseCode: " + responseCode + " for URL: " + url);

        responseCode = connection.getResponseCode();

        // cookie
        readCookie(connection);

        // parse response
        BufferedReader reader = null;

        InputStream inputStream = (responseCode >= 400) ? connection.getErrorStream() : connection.getInputStream();
        if (inputStream == null)
            return new Pair<>(responseCode, "");

        reader = new BufferedReader(new InputStreamReader(inputStream));
        while ((line = reader.readLine()) != null) {
            result.append(line);
        }

        Log.d("inst: " + this + ", POST Response: " + result.toString() + " for URL: " + url);

        return new Pair<>(responseCode, result.toString());
    }

    /**
     * Posts a JSON array body and returns only the response body. It logs the request text, and
     * the response text for any status other than 200, at error level.
     */
    public String executePostRequestArray(String urlEndPoint, JSONArray bodyJSONArray) throws IOException {

        ArrayList<Pair<String, String>> params = null;
        if (mShareToken != null) {
            if (params == null)
                params = new ArrayList<>();
            params.add(new Pair<>("token", mShareToken));
        }

        URL url = makeURL(urlEndPoint + ((params != null) ? "?" + CloudHelpers.prepareHttpGetQuery(params) : ""));
        Log.d("POST " + url);

        // Connection
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        connection.setRequestMethod("POST");
        connection.setReadTimeout(getReadTimeout() /* 10000 */);
        connection.setConnectTimeout(getConnectTimeout() /* 2000 */);
        Log.i("readTimeout " + getReadTimeout());
        connection.setDoInput(true);
        connection.setUseCaches(false);

        if (!mToken.isEmpty()) {
            connection.setRequestProperty("Authorization", "Bearer " + mToken.getToken());
        }

        if (mIdentityId != null && !mIdentityId.isEmpty()){
            connection.setRequestProperty("x-vsaas-user-identity-id", mIdentityId);
        }

        for (String key : headers.keySet()) {
            connection.setRequestProperty(key, headers.get(key));
        }

        // cookie
        if (mCookie != null) {
            synchronized (mLock) {
                connection.setRequestProperty("Cookie", mCookie);
            }
        }

        if (bodyJSONArray != null) {

            connection.setRequestProperty("Content-type", "application/json");

            OutputStreamWriter  wr = new OutputStreamWriter(connection.getOutputStream());

            // The full request body is logged at error level before it is written.
            Log.e("POST RequestText: " + bodyJSONArray.toString());

            wr.write(bodyJSONArray.toString());

            wr.flush();
            wr.close();
        }

        // parse result of response
        StringBuffer result = new StringBuffer();
        String line = null;

        int responseCode = connection.getResponseCode();

        // cookie
        readCookie(connection);

        Log.d("POST ResponseCode: " + responseCode + " for URL: " + url);

        responseCode = connection.getResponseCode();

        // parse response
        BufferedReader reader = null;

        InputStream inputStream = (responseCode >= 400) ? connection.getErrorStream() : connection.getInputStream();
        if (inputStream == null)
            return "";

        reader = new BufferedReader(new InputStreamReader(inputStream));
        while ((line = reader.readLine()) != null) {
            result.append(line);
        }

        if(responseCode != 200)
            Log.e("POST ResponseText: " + result.toString());

        return result.toString();
    }

    /**
     * Unlike every other request method in this class, it never adds the share token to the URL.
     * It returns only the body and logs non-200 responses at error level.
     */
    @Deprecated
    public String executePutRequest(String urlEndPoint, JSONObject bodyJSONObject) throws IOException {

        URL url = makeURL(urlEndPoint);
        Log.d("PUT " + url);

        // Connection
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        connection.setRequestMethod("PUT");
        connection.setReadTimeout(getReadTimeout() /* 10000 */);
        connection.setConnectTimeout(getConnectTimeout() /* 2000 */);
        Log.i("readTimeout " + getReadTimeout());
        connection.setDoInput(true);
        connection.setUseCaches(false);

        if (!mToken.isEmpty()) {
            connection.setRequestProperty("Authorization", "Bearer " + mToken.getToken());
        }

        if (mIdentityId != null && !mIdentityId.isEmpty()){
            connection.setRequestProperty("x-vsaas-user-identity-id", mIdentityId);
        }

        for (String key : headers.keySet()) {
            connection.setRequestProperty(key, headers.get(key));
        }

        // cookie
        if (mCookie != null) {
            synchronized (mLock) {
                connection.setRequestProperty("Cookie", mCookie);
            }
        }

        if (bodyJSONObject != null) {

            connection.setRequestProperty("Content-type", "application/json");

            OutputStreamWriter  wr = new OutputStreamWriter(connection.getOutputStream());

            Log.e("PUT RequestText: " + bodyJSONObject.toString());

            wr.write(bodyJSONObject.toString());

            wr.flush();
            wr.close();
        }

        // return json
        StringBuffer result = new StringBuffer();
        String line = null;

        int responseCode = connection.getResponseCode();
        Log.d("PUT ResponseCode: " + responseCode + " for URL: " + url);

        responseCode = connection.getResponseCode();

        // cookie
        readCookie(connection);

        // parse response
        BufferedReader reader = null;

        InputStream inputStream = (responseCode >= 400) ? connection.getErrorStream() : connection.getInputStream();
        if (inputStream == null)
            return "";

        reader = new BufferedReader(new InputStreamReader(inputStream));
        while ((line = reader.readLine()) != null) {
            result.append(line);
        }

        if(responseCode != 200)
            Log.e("PUT ResponseText: " + result.toString());

        return result.toString();
    }

    /**
     * PUT carrying the share token as a query parameter when one is set. It returns the status
     * with the body.
     */
    public Pair<Integer, String> executePutRequest2(String urlEndPoint, JSONObject bodyJSONObject) throws IOException {

        ArrayList<Pair<String, String>> params = null;
        if (mShareToken != null) {
            if (params == null)
                params = new ArrayList<>();
            params.add(new Pair<>("token", mShareToken));
        }

        URL url = makeURL(urlEndPoint + ((params != null) ? "?" + CloudHelpers.prepareHttpGetQuery(params) : ""));
        Log.d("PUT " + url);

        // Connection
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        connection.setRequestMethod("PUT");
        connection.setReadTimeout(getReadTimeout() /* 10000 */);
        connection.setConnectTimeout(getConnectTimeout() /* 2000 */);
        Log.i("readTimeout " + getReadTimeout());
        connection.setDoInput(true);
        connection.setUseCaches(false);

        if (!mToken.isEmpty()) {
            connection.setRequestProperty("Authorization", "Bearer " + mToken.getToken());
        }

        if (mIdentityId != null && !mIdentityId.isEmpty()){
            connection.setRequestProperty("x-vsaas-user-identity-id", mIdentityId);
        }

        for (String key : headers.keySet()) {
            connection.setRequestProperty(key, headers.get(key));
        }

        // cookie
        if (mCookie != null) {
            synchronized (mLock) {
                connection.setRequestProperty("Cookie", mCookie);
            }
        }

        if (bodyJSONObject != null) {

            connection.setRequestProperty("Content-type", "application/json");

            OutputStreamWriter  wr = new OutputStreamWriter(connection.getOutputStream());

            wr.write(bodyJSONObject.toString());

            wr.flush();
            wr.close();
        }

        // return json
        StringBuffer result = new StringBuffer();
        String line = null;

        int responseCode = connection.getResponseCode();
        Log.d("PUT ResponseCode: " + responseCode + " for URL: " + url);

        responseCode = connection.getResponseCode();

        // cookie
        readCookie(connection);

        // parse response
        BufferedReader reader = null;

        InputStream inputStream = (responseCode >= 400) ? connection.getErrorStream() : connection.getInputStream();
        if (inputStream == null)
            return new Pair<>(responseCode, "");

        reader = new BufferedReader(new InputStreamReader(inputStream));
        while ((line = reader.readLine()) != null) {
            result.append(line);
        }

        Log.d("inst: " + this + ", PUT2 Response: " + result.toString() + " for URL: " + url);

        return new Pair<>(responseCode, result.toString());
    }

    /**
     * The query is built as in the GET methods, appending a non-null share token to the caller's
     * list in place. For a null list the query still ends up after a "?".
     */
    public Pair<Integer, String> executeDeleteRequest2(String urlEndPoint, ArrayList<Pair<String, String>> params) throws IOException {

        if (params == null)
            params = new ArrayList<>();

        if (mShareToken != null)
            params.add(new Pair<>("token", mShareToken));

        URL url = makeURL(urlEndPoint + "?" + CloudHelpers.prepareHttpGetQuery(params));
        Log.d("DELETE " + url);

        // Connection
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        connection.setRequestMethod("DELETE");
        connection.setReadTimeout(getReadTimeout() /* 10000 */);
        connection.setConnectTimeout(getConnectTimeout() /* 2000 */);
        Log.i("readTimeout " + getReadTimeout());
        connection.setDoInput(true);
        // DELETE here never sends a body, so output stays disabled.
        connection.setDoOutput(false);
        connection.setUseCaches(false);

        if (!mToken.isEmpty()) {
            connection.setRequestProperty("Authorization", "Bearer " + mToken.getToken());
        }

        if (mIdentityId != null && !mIdentityId.isEmpty()){
            connection.setRequestProperty("x-vsaas-user-identity-id", mIdentityId);
        }

        for (String key : headers.keySet()) {
            connection.setRequestProperty(key, headers.get(key));
        }

        // cookie
        if (mCookie != null) {
            synchronized (mLock) {
                connection.setRequestProperty("Cookie", mCookie);
            }
        }

        int responseCode = connection.getResponseCode();

        // cookie
        readCookie(connection);

        Log.d("DELETE ResponseCode: " + responseCode + " for URL: " + url);

        responseCode = connection.getResponseCode();

        // parse response
        BufferedReader reader = null;

        InputStream inputStream = (responseCode >= 400) ? connection.getErrorStream() : connection.getInputStream();
        if (inputStream == null)
            return new Pair<>(responseCode, "");

        reader = new BufferedReader(new InputStreamReader(inputStream));

        StringBuffer result = new StringBuffer();
        String line = null;
        while ((line = reader.readLine()) != null) {
            result.append(line);
        }

        // Any status other than exactly 200 is logged at error level, including other 2xx codes
        // such as 204.
        if(responseCode != 200)
            Log.e("DELETE ResponseText: " + result.toString());

        return new Pair<>(responseCode, result.toString());
    }

    // Share token expire monitor (expire timeout callback)

    public void setExpireMonitorCallback(long checkingRateInMs, long expireDeltaTimeGuardInMs, ICompletionCallback callback) {

        // Non-positive values fall back to the class defaults: (0, 60000, cb) gives a 5000 ms rate
        // and a 60000 ms guard. Nothing is started or restarted here; that happens through
        // setShareTokenExpire or restartExpireMonitor.
        Log.v("setExpireMonitorCallback: rateInMs: " + checkingRateInMs + ", deltaTimeGuardInMs: " + expireDeltaTimeGuardInMs);

        expireCallback = callback;

        // set checking expire monitor rate
        expireCheckingRateInMs = (checkingRateInMs > 0) ? checkingRateInMs : EXPIRETOKEN_CHECKING_RATE_MS;

        // set refresh time delta before expired
        this.expireDeltaTimeGuardInMs = (expireDeltaTimeGuardInMs > 0) ? expireDeltaTimeGuardInMs : EXPIRETOKEN_DELTA_GUARD_MS;
    }

    /**
     * Stops any running monitor before checking the expiry, so with no usable expiry no monitor is
     * left running. startExpireTokenMonitor then repeats the stop and also needs a callback.
     */
    public void restartExpireMonitor() {

        // stop if was run
        stopExpireTokenMonitor();

        long ts = getShareTokenExpireAsLong();
        if (ts <= 0) {
            Log.v("updateExpireMonitor: no expire data available.");
            return;
        }

        startExpireTokenMonitor();
    }

    /**
     * Asks any earlier thread to stop before creating a new one. It returns without starting when
     * no callback is registered or the expiry parses to zero or less.
     */
    public void startExpireTokenMonitor() {

        // stop if was run
        stopExpireTokenMonitor();

        long ts = getShareTokenExpireAsLong();
        if (expireCallback == null || ts <= 0) {
            Log.v("startExpireTokenMonitor: no expire data available.");
            return;
        }

        // Set before start() so the new thread's loop sees true on its first test.
        isExpireTokenMonitorWorking = true;

        // monitor by timer (rate)
        expireTokenMonitor = new Thread(new Runnable() {
            @Override
            public void run() {

                Log.v("ExpireTokenMonitor: thread: started");

                // An interrupt during the initial delay, as sent by stopExpireTokenMonitor, ends
                // the thread before it enters the loop.
                try { Thread.sleep(EXPIRETOKEN_CHECKING_START_DELAY_MS); } catch (InterruptedException e) { // initial delay
                    Log.v("ExpireTokenMonitor: thread: interrupted");
                    return;
                }

                while (isExpireTokenMonitorWorking) {

                    // The rate is read again on every pass, so a new value from
                    // setExpireMonitorCallback takes effect at the next sleep.
                    try { Thread.sleep(expireCheckingRateInMs); } catch (InterruptedException e) {
                        Log.v("ExpireTokenMonitor: thread: interrupted");
                        break;
                    }

                    Log.v("ExpireTokenMonitor: thread: check expire time for API token.");

                    // Get expire time and check timeout
                    if(!isExpireTokenMonitorWorking) { // finish thread (called close)
                        break;
                    }

                    // The expiry is parsed again on every pass, so a new value from
                    // setShareTokenExpire is picked up without restarting the thread.
                    long ts = getShareTokenExpireAsLong();
                    long currentTimestampUTC = CloudHelpers.currentTimestampUTC();

                    long deltaTsLeft = 0; // 0 as finished and expired: if (now > ts) -> 0

                    // Calculate deltaTsLeft if not finished and not expired
                    if (ts > currentTimestampUTC) {
                        deltaTsLeft = ts - currentTimestampUTC;
                    }

                    // The callback fires on every pass inside the guard, not just once, until the
                    // expiry moves out of range or the monitor stops. With a 300000 ms guard, an
                    // expiry 200000 ms ahead calls onComplete(200000, 0), while a passed expiry
                    // calls onComplete(0, 0). A non-positive current time skips the check.
                    if (currentTimestampUTC > 0 && deltaTsLeft < expireDeltaTimeGuardInMs) {
                        // not expired, but will
                        Log.v("ExpireTokenMonitor: token will expire: " + ts + ", now: " + currentTimestampUTC + ", delta: " + deltaTsLeft);
                        expireCallback.onComplete(deltaTsLeft, 0); // send callbacks
                    }
                }

                // Cleared on every exit path, including an interrupt, so the flag reads false once
                // this thread has ended.
                isExpireTokenMonitorWorking = false;

                Log.v("ExpireTokenMonitor: thread: closed");
            }
        });

        expireTokenMonitor.start();

        Log.v("ExpireTokenMonitor: started");
    }

    /**
     * Clears the flag and interrupts a live thread to cut its sleep short, without waiting for it
     * to finish. The reference is dropped either way, so calling it with no monitor running only
     * logs.
     */
    public void stopExpireTokenMonitor() {
        isExpireTokenMonitorWorking = false;
        if (expireTokenMonitor != null && expireTokenMonitor.isAlive()) {
            expireTokenMonitor.interrupt();
        }

        expireTokenMonitor = null;

        Log.v("ExpireTokenMonitor: stopped");
    }


    /**
     * Every request reads its timeouts through these getters, so a subclass that overrides them
     * changes the timeouts of all requests.
     */
    public int getConnectTimeout() {
        return connectTimeout;
    }
    public int getReadTimeout() {
        return readTimeout;
    }

}
