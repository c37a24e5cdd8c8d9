/*
 * Holds the connection settings and credentials of a cloud client and sends HTTP GET, POST, PUT
 * and DELETE requests with them through HttpURLConnection. Each request method builds its URL with
 * makeURL from protocol, host, prefix path and sub-path. Every request method except
 * executePutRequest adds the share token as a "token" query parameter when one is set. Each method
 * sends the stored cookie, sends the request when the status is read, lets readCookie keep any new
 * cookie, and reads the body from the input or error stream depending on the status. Setting a
 * share-token expiry starts or stops a background thread that polls the expiry and calls the
 * callback registered with setExpireMonitorCallback when expiry is near; without that callback the
 * monitor does not start, and close stops it.
 */
package com.calvinex.cloud.core.API.Base;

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

class BaseCloudAPI
{
    /**
     * Passed to the shared MLog together with TAG; one logger serves every instance because Log is
     * static.
     */
    public static final int LOG_LEVEL = 2;

    private static String TAG = "BaseCloudAPI";

    static  MLog             Log = new MLog(TAG, LOG_LEVEL);

    /**
     * Both timeouts are in milliseconds and are applied to every connection this class opens; the
     * getters below return them.
     */
    protected static final int connectTimeout = 2000;
    protected static final int readTimeout = 10000;

    /**
     * Used as the guard whenever setExpireMonitorCallback receives a non-positive guard; 5*60*1000
     * = 300000 ms.
     */
    protected static long EXPIRETOKEN_DELTA_GUARD_MS = 5*60*1000;       // callback fires when the token will expire within 5 minutes
    /**
     * Slept once before the first check, so with the default rate the first expiry check happens
     * about 5000 + 5000 = 10000 ms after the monitor starts.
     */
    protected static long EXPIRETOKEN_CHECKING_START_DELAY_MS = 5000;
    protected static long EXPIRETOKEN_CHECKING_RATE_MS = 5000;

    /**
     * Guards writes of mCookie in readCookie and the reads that copy it into a request header.
     */
    protected Object mLock = new Object();

    protected String mProtocol = "http";
    protected String mHost = "";
    protected String mPrefixPath = "";
    /**
     * Supplies the Authorization header in executePostRequest, executePostRequest2,
     * executePostRequestArray and executePutRequest when it is not empty.
     */
    protected CloudToken mToken = new CloudToken();
    protected String mIdentityId = null;
    /**
     * When non-null, most request methods append it to the query string as "token", and
     * usedShareToken reports true.
     */
    protected String mShareToken = null;
    /**
     * UTC time string parsed by CloudHelpers.parseUTCTime; a positive parse result is what lets
     * the expiry monitor run.
     */
    protected String mShareTokenExpire = null;
    /**
     * Holds "name=value;" built from the last Set-Cookie header read, and is sent back as the
     * Cookie header on later requests.
     */
    protected String mCookie = null;
    /**
     * Final reference whose contents setHeaders replaces as a whole.
     */
    protected final HashMap<String, String> headers = new HashMap<>();

    protected String mCMAddress = "";

    protected ICompletionCallback expireCallback = null;
    /**
     * Loop condition of the monitor thread; set true before the thread starts and cleared by
     * stopExpireTokenMonitor and by the thread on exit.
     */
    protected Boolean isExpireTokenMonitorWorking = false;
    protected Thread expireTokenMonitor = null;
    /**
     * Both values are replaced by setExpireMonitorCallback and read again on each pass of the
     * monitor loop.
     */
    protected long expireDeltaTimeGuardInMs = EXPIRETOKEN_DELTA_GUARD_MS;
    protected long expireCheckingRateInMs = EXPIRETOKEN_CHECKING_RATE_MS;

    public BaseCloudAPI()
    {
        Log.v("BaseCloudAPI default constructor: " + this);
    }

    /**
     * Each request opens its own connection, so closing only has to stop the expiry monitor
     * thread.
     */
    public void close()
    {
        Log.v("close: " + this);
        stopExpireTokenMonitor();
    }

    public void setHost(String host) { mHost = host; }
    public String getHost() { return mHost; }

    public void setPrefixPath(String path) { mPrefixPath = path; }
    public String getPrefixPath() { return mPrefixPath; }

    public void setProtocol(String protocol) { mProtocol = protocol; }
    public String getProtocol() { return mProtocol; }

    public URL makeURL(String path) {
        try {
            return new URL(mProtocol + "://" + mHost + mPrefixPath + path);
        } catch (MalformedURLException e) {
            Log.e("getURLByEndPoint() " + e.getMessage());
        }
        return null;
    }

    /**
     * Masks the token query value so share tokens stay out of the logs: "...?a=1&token=abc&b=2"
     * becomes "...?a=1&token=***&b=2"; the match ends at the next '&' or '#'.
     */
    private static String urlForLog(URL url) {
        if (url == null) {
            return "null";
        }
        return url.toString().replaceAll("([?&]token=)[^&#]*", "$1***");
    }

    public void setIdentityId(String identityId) { mIdentityId = identityId; }
    public String getIdentityId() { return mIdentityId; }

    public void            setShareToken(String shareToken) { mShareToken = shareToken; }
    public String          getShareToken() { return mShareToken; }
    public void            setShareTokenExpire(String shareTokenExpire) {
        mShareTokenExpire = shareTokenExpire;

        // Only a value that parses to a positive timestamp restarts the monitor. A null, empty or
        // non-positive value stops a running monitor, which would otherwise read it as expired.
        if (mShareTokenExpire != null && !mShareTokenExpire.isEmpty() && getShareTokenExpireAsLong() > 0)
        {
            // restartExpireMonitor parses the expiry again, and the monitor starts only if
            // setExpireMonitorCallback has already set a callback.
            restartExpireMonitor();
        }
        else
        {
            stopExpireTokenMonitor();
        }
    }
    public String          getShareTokenExpire() { return mShareTokenExpire; }

    /**
     * Returns -1 for a null or empty expiry, otherwise the parseUTCTime result; callers treat any
     * value <= 0 as no expiry data.
     */
    public long getShareTokenExpireAsLong()
    {
        long tsLong = -1;

        if (mShareTokenExpire != null && !mShareTokenExpire.isEmpty())
        {
            tsLong = CloudHelpers.parseUTCTime(mShareTokenExpire);
        }

        return tsLong;
    }

    public void            setCMAddress(String shareCMAddress) { mCMAddress = shareCMAddress; }
    public String          getCMAddress() { return mCMAddress; }

    /**
     * Checks only for null, so an empty share token still counts as used and is still sent as the
     * query value.
     */
    public boolean usedShareToken() { return (mShareToken != null); }

    /**
     * The reference is stored, not copied, so resetToken later resets the caller's CloudToken
     * object in place.
     */
    public void        setToken(final CloudToken token) { mToken = token; }
    public CloudToken  getToken() { return mToken;     }
    public void        resetToken() { mToken.reset(); }
    public boolean     tokenIsEmpty() { return mToken.isEmpty(); }

    /**
     * Clears before copying, so a null argument leaves no headers; the entries are copied, so
     * later changes to headersIn do not reach this map.
     */
    public void setHeaders(HashMap<String, String> headersIn)
    {
        headers.clear();

        if (headersIn != null)
        {
            headers.putAll(headersIn);
        }
    }

    /**
     * Each Set-Cookie header is parsed and its first cookie kept as "name=value;", with attributes
     * such as path or expiry dropped. Later headers overwrite earlier ones, so after two
     * Set-Cookie headers mCookie holds the second.
     */
    protected void readCookie(HttpURLConnection urlConnection) {
        Map<String, List<String>> hdrs = urlConnection.getHeaderFields();
        List<String> rawCookies = hdrs != null ? hdrs.get("Set-Cookie") : null;

        if (rawCookies != null) {
            for (String rawCookie : rawCookies) {
                List<HttpCookie> parseCookies;

                try {
                    // HttpCookie.parse throws NullPointerException for a null header string; that
                    // entry is logged and skipped.
                    parseCookies = HttpCookie.parse(rawCookie);
                } catch (NullPointerException e) {
                    Log.e("Wrong cookie string " + rawCookie);
                    continue;
                }

                HttpCookie cookie = parseCookies.get(0);

                synchronized (mLock) {
                    mCookie = cookie.getName() + "=" + cookie.getValue() + ";";
                    Log.i("Cookie: " + cookie.getName());
                }
            }
        }
    }

    /**
     * When a share token is set, the pair is appended to the caller's list itself, so passing the
     * same list on two calls sends two token parameters. A null list is replaced with a new empty
     * one.
     */
    public Pair<Integer, String> executeGetRequest2(String subPath, ArrayList<Pair<String, String>> params) throws IOException
    {
        ArrayList<Pair<String, String>> queryParams = params;

        if (queryParams == null) {
            queryParams = new ArrayList<>();
        }

        if (mShareToken != null) // share token goes into the query params
        {
            queryParams.add(new Pair<>("token", mShareToken));
        }

        // The '?' is added even when no parameters are present.
        URL url = makeURL(subPath + "?" + CloudHelpers.prepareHttpGetQuery(queryParams));

        Log.d("inst: " + this + ", GET " + urlForLog(url));

        // openConnection does not contact the server; the request goes out when getResponseCode is
        // called.
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setReadTimeout(readTimeout);
        urlConnection.setConnectTimeout(connectTimeout);

        urlConnection.setRequestMethod("GET");

        mToken.isEmpty();

        if (mCookie != null) {
            synchronized (mLock) {
                urlConnection.setRequestProperty("Cookie", mCookie);
            }
        }

        StringBuffer result = new StringBuffer();
        String line = null;

        // Sends the request and blocks within the connect and read timeouts; a connection failure
        // throws IOException out of this method.
        int responseCode = urlConnection.getResponseCode();

        Log.d("inst: " + this + ", GET ResponseCode: " + responseCode + " for URL: " + urlForLog(url));

        // Cookies are taken once the response headers are in and before the body is read, so the
        // next request already carries them.
        readCookie(urlConnection);

        InputStream inputStream;

        // For status 400 and above the body comes from the error stream, because getInputStream
        // throws IOException for those codes.
        if (responseCode >= 400) {
            inputStream = urlConnection.getErrorStream();
        }
        else {
            inputStream = urlConnection.getInputStream();
        }

        // The error stream can be null when the server sent no body; the status is then returned
        // with an empty string.
        if (inputStream == null)
            return new Pair<>(responseCode, "");
        // InputStreamReader without a charset decodes with the platform default charset.
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));

        // readLine drops line terminators, so a body of "a\nb" comes back as "ab".
        while ((line = in.readLine()) != null) {
            result.append(line);
        }

        Log.d("inst: " + this + ", GET Response: " + result.toString() + " for URL: " + urlForLog(url));

        // return result string with response code
        final Pair<Integer, String> ret = new Pair<>(responseCode, result.toString());

        return ret;
    }

    /**
     * Builds the same request as executeGetRequest2 and differs only in its log lines; neither GET
     * method sets an Authorization header.
     */
    public Pair<Integer, String> executeGetRequestWithoutHeaderToken(String subPath, ArrayList<Pair<String, String>> params) throws IOException
    {
        ArrayList<Pair<String, String>> queryParams = params;

        if (queryParams == null) {
            queryParams = new ArrayList<>();
        }

        if (mShareToken != null) // share token goes into the query params
        {
            queryParams.add(new Pair<>("token", mShareToken));
        }

        URL url = makeURL(subPath + "?" + CloudHelpers.prepareHttpGetQuery(queryParams));

        Log.d("GET " + urlForLog(url));

        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setReadTimeout(readTimeout);
        urlConnection.setConnectTimeout(connectTimeout);

        urlConnection.setRequestMethod("GET");

        if (mCookie != null) {
            synchronized (mLock) {
                urlConnection.setRequestProperty("Cookie", mCookie);
            }
        }

        StringBuffer result = new StringBuffer();
        String line = null;

        int responseCode = urlConnection.getResponseCode();

        Log.d("GET ResponseCode: " + responseCode + " for URL: " + urlForLog(url));

        readCookie(urlConnection);

        InputStream inputStream;

        if (responseCode >= 400) {
            inputStream = urlConnection.getErrorStream();
        }
        else {
            inputStream = urlConnection.getInputStream();
        }

        if (inputStream == null)
            return new Pair<>(responseCode, "");
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));

        while ((line = in.readLine()) != null) {
            result.append(line);
        }

        Log.d("inst: " + this + ", GET Response: " + result.toString() + " for URL: " + urlForLog(url));

        // return result string with response code
        final Pair<Integer, String> ret = new Pair<>(responseCode, result.toString());

        return ret;
    }

    // make POST +- JSON object on server
    @Deprecated
    public String executePostRequest(String subPath, JSONObject jsonObject) throws IOException
    {
        ArrayList<Pair<String, String>> queryParams = null;

        if (mShareToken != null) // share token goes into the query params
        {
            queryParams = new ArrayList<>();
            queryParams.add(new Pair<>("token", mShareToken));
        }

        // A query string is added only when a share token is set; otherwise the sub-path is used
        // unchanged.
        URL url = makeURL(subPath + ((queryParams != null) ? ("?" + CloudHelpers.prepareHttpGetQuery(queryParams)) : ""));

        Log.d("POST " + urlForLog(url));

        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

        urlConnection.setRequestMethod("POST");

        urlConnection.setReadTimeout(readTimeout);
        urlConnection.setConnectTimeout(connectTimeout);
        Log.i("readTimeout " + readTimeout);

        urlConnection.setDoInput(true);
        urlConnection.setUseCaches(false);

        // The header is sent only when the token is not empty, with the token after a fixed scheme
        // word.
        if (mToken.isEmpty() == false) {
            urlConnection.setRequestProperty("Authorization", "SkyVR " + mToken.getToken());
        }

        if (mCookie != null) {
            synchronized (mLock) {
                urlConnection.setRequestProperty("Cookie", mCookie);
            }
        }

        // Content-type and a body are sent only when a JSON object is given; the body is written
        // and the writer closed before the status is read.
        if (jsonObject != null) {
            urlConnection.setRequestProperty("Content-type", "application/json");
            OutputStreamWriter wr = new OutputStreamWriter(urlConnection.getOutputStream());
            wr.write(jsonObject.toString());
            wr.flush();
            wr.close();
        }

        StringBuffer result = new StringBuffer();
        String line;

        // The first getResponseCode call sends the request; HttpURLConnection keeps the status, so
        // later calls return the same code without a new request.
        Log.d("POST ResponseCode: " + urlConnection.getResponseCode() + " for URL: " + urlForLog(url));
        urlConnection.getResponseCode();
        int responseCode = urlConnection.getResponseCode();

        readCookie(urlConnection);

        InputStream inputStream;

        if (responseCode >= 400) {
            inputStream = urlConnection.getErrorStream();
        }
        else {
            inputStream = urlConnection.getInputStream();
        }

        if (inputStream == null)
            return "";
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));

        while ((line = in.readLine()) != null) {
            result.append(line);
        }

        return result.toString();
    }

    // make POST +- JSON object on server
    public Pair<Integer, String> executePostRequest2(String subPath, JSONObject jsonObject) throws IOException
    {
        ArrayList<Pair<String, String>> queryParams = null;

        if (mShareToken != null) // share token goes into the query params
        {
            queryParams = new ArrayList<>();
            queryParams.add(new Pair<>("token", mShareToken));
        }

        URL url = makeURL(subPath + ((queryParams != null) ? ("?" + CloudHelpers.prepareHttpGetQuery(queryParams)) : ""));

        Log.d("POST " + urlForLog(url));

        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

        urlConnection.setRequestMethod("POST");

        urlConnection.setReadTimeout(readTimeout);
        urlConnection.setConnectTimeout(connectTimeout);
        Log.i("readTimeout " + readTimeout);

        urlConnection.setDoInput(true);
        urlConnection.setUseCaches(false);

        if (mToken.isEmpty() == false) {
            urlConnection.setRequestProperty("Authorization", "SkyVR " + mToken.getToken());
        }

        if (mCookie != null) {
            synchronized (mLock) {
                urlConnection.setRequestProperty("Cookie", mCookie);
            }
        }

        if (jsonObject != null) {
            urlConnection.setRequestProperty("Content-type", "application/json");
            OutputStreamWriter wr = new OutputStreamWriter(urlConnection.getOutputStream());
            wr.write(jsonObject.toString());
            wr.flush();
            wr.close();
        }

        StringBuffer result = new StringBuffer();
        String line;

        Log.d("POST ResponseCode: " + urlConnection.getResponseCode() + " for URL: " + urlForLog(url));
        urlConnection.getResponseCode();
        int responseCode = urlConnection.getResponseCode();

        readCookie(urlConnection);

        InputStream inputStream;

        if (responseCode >= 400) {
            inputStream = urlConnection.getErrorStream();
        }
        else {
            inputStream = urlConnection.getInputStream();
        }

        if (inputStream == null)
            return new Pair<>(responseCode, "");
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));

        while ((line = in.readLine()) != null) {
            result.append(line);
        }

        Log.d("inst: " + this + ", POST Response: " + result.toString() + " for URL: " + urlForLog(url));

        // return result string with response code
        final Pair<Integer, String> ret = new Pair<>(responseCode, result.toString());

        return ret;
    }

    /**
     * Posts a JSONArray body and uses the "Acc" scheme word in the Authorization header, unlike
     * executePostRequest and executePostRequest2. It returns only the body.
     */
    public String executePostRequestArray(String subPath, JSONArray jsonArray) throws IOException
    {
        ArrayList<Pair<String, String>> queryParams = null;

        if (mShareToken != null) // share token goes into the query params
        {
            queryParams = new ArrayList<>();
            queryParams.add(new Pair<>("token", mShareToken));
        }

        URL url = makeURL(subPath + ((queryParams != null) ? ("?" + CloudHelpers.prepareHttpGetQuery(queryParams)) : ""));

        Log.d("POST " + urlForLog(url));

        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

        urlConnection.setRequestMethod("POST");

        urlConnection.setReadTimeout(readTimeout);
        urlConnection.setConnectTimeout(connectTimeout);
        Log.i("readTimeout " + readTimeout);

        urlConnection.setDoInput(true);
        urlConnection.setUseCaches(false);

        if (mToken.isEmpty() == false) {
            urlConnection.setRequestProperty("Authorization", "Acc " + mToken.getToken());
        }

        if (mCookie != null) {
            synchronized (mLock) {
                urlConnection.setRequestProperty("Cookie", mCookie);
            }
        }

        if (jsonArray != null) {
            urlConnection.setRequestProperty("Content-type", "application/json");
            OutputStreamWriter wr = new OutputStreamWriter(urlConnection.getOutputStream());
            // Logs the full request text at error level before sending it.
            Log.e("POST RequestText: " + jsonArray.toString());
            wr.write(jsonArray.toString());
            wr.flush();
            wr.close();
        }

        // The status is read, sending the request, before cookies are taken and before the body is
        // chosen from the input or error stream.
        int responseCode = urlConnection.getResponseCode();
        readCookie(urlConnection);

        Log.d("POST ResponseCode: " + urlConnection.getResponseCode() + " for URL: " + urlForLog(url));

        urlConnection.getResponseCode();

        InputStream inputStream;

        if (responseCode >= 400) {
            inputStream = urlConnection.getErrorStream();
        }
        else {
            inputStream = urlConnection.getInputStream();
        }

        if (inputStream == null)
            return "";
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));

        StringBuffer result = new StringBuffer();
        String line;

        while ((line = in.readLine()) != null) {
            result.append(line);
        }

        // Any status other than 200, including 201 or 204, gets its response text logged at error
        // level.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            Log.e("POST ResponseText: " + result.toString());
        }

        return result.toString();
    }

    // make PUT +- JSON object on server
    @Deprecated
    public String executePutRequest(String subPath, JSONObject jsonObject) throws IOException
    {
        URL url = makeURL(subPath);

        Log.d("PUT " + urlForLog(url));

        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

        urlConnection.setRequestMethod("PUT");

        urlConnection.setReadTimeout(readTimeout);
        urlConnection.setConnectTimeout(connectTimeout);
        Log.i("readTimeout " + readTimeout);

        urlConnection.setDoInput(true);
        urlConnection.setUseCaches(false);

        if (mToken.isEmpty() == false) {
            urlConnection.setRequestProperty("Authorization", "Acc " + mToken.getToken());
        }

        if (mCookie != null) {
            synchronized (mLock) {
                urlConnection.setRequestProperty("Cookie", mCookie);
            }
        }

        if (jsonObject != null) {
            urlConnection.setRequestProperty("Content-type", "application/json");
            OutputStreamWriter wr = new OutputStreamWriter(urlConnection.getOutputStream());
            Log.e("PUT RequestText: " + jsonObject.toString());
            wr.write(jsonObject.toString());
            wr.flush();
            wr.close();
        }

        int responseCode = urlConnection.getResponseCode();
        readCookie(urlConnection);

        Log.d("PUT ResponseCode: " + urlConnection.getResponseCode() + " for URL: " + urlForLog(url));

        urlConnection.getResponseCode();

        InputStream inputStream;

        if (responseCode >= 400) {
            inputStream = urlConnection.getErrorStream();
        }
        else {
            inputStream = urlConnection.getInputStream();
        }

        if (inputStream == null)
            return "";
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));

        StringBuffer result = new StringBuffer();
        String line;

        while ((line = in.readLine()) != null) {
            result.append(line);
        }

        if (responseCode != HttpURLConnection.HTTP_OK) {
            Log.e("PUT ResponseText: " + result.toString());
        }

        return result.toString();
    }

    /**
     * Puts the share token in the query and sets no Authorization header, then returns the status
     * with the body.
     */
    public Pair<Integer, String> executePutRequest2(String subPath, JSONObject jsonObject) throws IOException
    {
        ArrayList<Pair<String, String>> queryParams = null;

        if (mShareToken != null) // share token goes into the query params
        {
            queryParams = new ArrayList<>();
            queryParams.add(new Pair<>("token", mShareToken));
        }

        URL url = makeURL(subPath + ((queryParams != null) ? ("?" + CloudHelpers.prepareHttpGetQuery(queryParams)) : ""));

        Log.d("PUT " + urlForLog(url));

        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

        urlConnection.setRequestMethod("PUT");

        urlConnection.setReadTimeout(readTimeout);
        urlConnection.setConnectTimeout(connectTimeout);
        Log.i("readTimeout " + readTimeout);

        urlConnection.setDoInput(true);
        urlConnection.setUseCaches(false);

        mToken.isEmpty();

        if (mCookie != null) {
            synchronized (mLock) {
                urlConnection.setRequestProperty("Cookie", mCookie);
            }
        }

        if (jsonObject != null) {
            urlConnection.setRequestProperty("Content-type", "application/json");
            OutputStreamWriter wr = new OutputStreamWriter(urlConnection.getOutputStream());
            wr.write(jsonObject.toString());
            wr.flush();
            wr.close();
        }

        StringBuffer result = new StringBuffer();
        String line;

        Log.d("PUT ResponseCode: " + urlConnection.getResponseCode() + " for URL: " + urlForLog(url));
        urlConnection.getResponseCode();
        int responseCode = urlConnection.getResponseCode();

        readCookie(urlConnection);

        InputStream inputStream;

        if (responseCode >= 400) {
            inputStream = urlConnection.getErrorStream();
        }
        else {
            inputStream = urlConnection.getInputStream();
        }

        if (inputStream == null)
            return new Pair<>(responseCode, "");
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));

        while ((line = in.readLine()) != null) {
            result.append(line);
        }

        Log.d("inst: " + this + ", PUT2 Response: " + result.toString() + " for URL: " + urlForLog(url));

        // return result string with response code
        final Pair<Integer, String> ret = new Pair<>(responseCode, result.toString());

        return ret;
    }

    /**
     * Like executeGetRequest2, the share-token pair is appended to the caller's list. No request
     * body is sent, as doOutput is false.
     */
    public Pair<Integer, String> executeDeleteRequest2(String subPath, ArrayList<Pair<String, String>> params) throws IOException
    {
        ArrayList<Pair<String, String>> queryParams = params;

        if (queryParams == null) {
            queryParams = new ArrayList<>();
        }

        if (mShareToken != null) // share token goes into the query params
        {
            queryParams.add(new Pair<>("token", mShareToken));
        }

        URL url = makeURL(subPath + "?" + CloudHelpers.prepareHttpGetQuery(queryParams));

        Log.d("DELETE " + urlForLog(url));

        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

        urlConnection.setRequestMethod("DELETE");

        urlConnection.setReadTimeout(readTimeout);
        urlConnection.setConnectTimeout(connectTimeout);
        Log.i("readTimeout " + readTimeout);

        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(false);
        urlConnection.setUseCaches(false);

        mToken.isEmpty();

        if (mCookie != null) {
            synchronized (mLock) {
                urlConnection.setRequestProperty("Cookie", mCookie);
            }
        }

        int responseCode = urlConnection.getResponseCode();
        readCookie(urlConnection);

        Log.d("DELETE ResponseCode: " + urlConnection.getResponseCode() + " for URL: " + urlForLog(url));

        urlConnection.getResponseCode();

        InputStream inputStream;

        if (responseCode >= 400) {
            inputStream = urlConnection.getErrorStream();
        } else {
            inputStream = urlConnection.getInputStream();
        }

        if (inputStream == null)
            return new Pair<>(responseCode, "");
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));

        StringBuffer result = new StringBuffer();
        String line;

        while ((line = in.readLine()) != null) {
            result.append(line);
        }

        // Any status other than 200 gets its response text logged at error level before the pair
        // is returned.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            Log.e("DELETE ResponseText: " + result.toString());
        }

        // return result string with response code
        final Pair<Integer, String> ret = new Pair<>(responseCode, result.toString());

        return ret;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * Non-positive arguments fall back to the defaults: (0, 60000, cb) gives a rate of 5000 ms and
     * a guard of 60000 ms. A running monitor is not restarted, but it reads the new values on its
     * next pass.
     */
    public void setExpireMonitorCallback(long rateInMs, long deltaTimeGuardInMs, ICompletionCallback callback) {

        Log.v("setExpireMonitorCallback: rateInMs: " + rateInMs + ", deltaTimeGuardInMs: " + deltaTimeGuardInMs);

        expireCallback = callback;
        expireCheckingRateInMs = (rateInMs <= 0) ? EXPIRETOKEN_CHECKING_RATE_MS : rateInMs;
        expireDeltaTimeGuardInMs = (deltaTimeGuardInMs <= 0) ? EXPIRETOKEN_DELTA_GUARD_MS : deltaTimeGuardInMs;
    }

    /**
     * Without a positive expiry the monitor stays stopped after the stop call.
     */
    public void restartExpireMonitor() {

        stopExpireTokenMonitor();

        if (getShareTokenExpireAsLong() <= 0) {
            Log.v("updateExpireMonitor: no expire data available.");
            return;
        }

        startExpireTokenMonitor();
    }

    /**
     * Any earlier thread is stopped first, so this object references at most one monitor thread at
     * a time. A callback and a positive expiry are both required.
     */
    public void startExpireTokenMonitor() {

        stopExpireTokenMonitor();

        if (expireCallback == null || getShareTokenExpireAsLong() <= 0)
        {
            Log.v("startExpireTokenMonitor: no expire data available.");
            return;
        }

        // Set before the thread starts so its loop condition is already true when it first checks
        // it.
        isExpireTokenMonitorWorking = true;

        expireTokenMonitor = new Thread(new Runnable() {

            @Override
            public void run() {

                Log.v("ExpireTokenMonitor: thread: started");

                try {
                    // The start delay is slept on the monitor thread, not the caller's.
                    Thread.sleep(EXPIRETOKEN_CHECKING_START_DELAY_MS);
                } catch (InterruptedException e) {
                    Log.v("ExpireTokenMonitor: thread: interrupted");

                    return;
                }

                // Each pass sleeps for the checking rate, then tests the flag again so that a stop
                // request made during the sleep ends the loop without one more check.
                while (isExpireTokenMonitorWorking) {

                    try {
                        Thread.sleep(expireCheckingRateInMs); // delay and check time for detecting an expire
                    } catch (InterruptedException e) {
                        Log.v("ExpireTokenMonitor: thread: interrupted");

                        break;
                    }

                    Log.v("ExpireTokenMonitor: thread: check expire time for API token.");

                    if (!isExpireTokenMonitorWorking) {
                        // end when stop requested
                        break;
                    }

                    // The expiry is read again on each pass, so a changed expiry string is picked
                    // up without restarting the thread.
                    long tokenExpireTS = getShareTokenExpireAsLong();
                    long nowTS = CloudHelpers.currentTimestampUTC();
                    // A past or current expiry clamps the delta to 0. With expiry 1,000,000, now
                    // 900,000 and a guard of 300,000, the delta is 100,000 and the callback fires.
                    long deltaTimeInMs = (tokenExpireTS > nowTS) ? (tokenExpireTS - nowTS) : 0;

                    // The callback fires on every pass while inside the guard window, not once;
                    // after expiry it keeps firing with 0 at each checking interval. A
                    // non-positive current timestamp skips the check.
                    if (nowTS > 0 && deltaTimeInMs < expireDeltaTimeGuardInMs) {
                        // token will expire soon: notify callback
                        Log.v("ExpireTokenMonitor: token will expire: " + tokenExpireTS + ", now: " + nowTS + ", delta: " + deltaTimeInMs);

                        // Runs on the monitor thread, not the caller's, and passes the remaining
                        // time as the first argument.
                        expireCallback.onComplete(deltaTimeInMs, 0);
                    }
                }

                // Cleared here as well so the flag reads false once the thread ends after an
                // interrupt.
                isExpireTokenMonitorWorking = false;

                Log.v("ExpireTokenMonitor: thread: closed");
            }
        });

        expireTokenMonitor.start();

        Log.v("ExpireTokenMonitor: started");
    }

    /**
     * The interrupt wakes a sleeping monitor so it exits promptly. The method returns without
     * waiting for the thread to end, and the reference is dropped either way.
     */
    public void stopExpireTokenMonitor() {

        isExpireTokenMonitorWorking = false;

        if (expireTokenMonitor != null && expireTokenMonitor.isAlive()) {
            expireTokenMonitor.interrupt();
        }

        expireTokenMonitor = null;

        Log.v("ExpireTokenMonitor: stopped");
    }
}
