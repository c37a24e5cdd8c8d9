package com.calvinex.cloud.core;

import android.os.AsyncTask;
import android.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Time, query and JSON helpers of the cloud API. Cloud times are UTC, "yyyy-MM-ddTHH:mm:ss".
 */
public class CloudHelpers {

    private static SimpleDateFormat utcFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static long currentTimestampUTC() {
        return System.currentTimeMillis();
    }

    public static String formatTime(long timestampUTC) {
        return utcFormat().format(new Date(timestampUTC));
    }

    /** Milliseconds of a cloud time; 0 when the text is no such time. */
    public static long parseUTCTime(String time) {
        try {
            return utcFormat().parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** A JSON web token: three dot-separated parts. */
    public static boolean isJWT(String token) {
        return token != null && token.split("\\.", -1).length == 3;
    }

    /** Copies every field of from into to. */
    public static void jsonMerge(JSONObject from, JSONObject to) {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                to.put(key, from.get(key));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    public static String mapToUrlQuery(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            appendParam(query, param.getKey(), param.getValue());
        }
        return query.toString();
    }

    public static String prepareHttpGetQuery(ArrayList<Pair<String, String>> params) {
        StringBuilder query = new StringBuilder();
        for (Pair<String, String> param : params) {
            appendParam(query, param.first, param.second);
        }
        return query.toString();
    }

    private static void appendParam(StringBuilder query, String key, String value) {
        if (query.length() > 0) query.append('&');
        try {
            query.append(URLEncoder.encode(key, "UTF-8")).append('=')
                    .append(value == null ? "" : URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The request as a curl command line, for the log. */
    public static String toCurlRequest(HttpURLConnection connection, String body) {
        StringBuilder curl = new StringBuilder("curl -X ").append(connection.getRequestMethod());
        for (Map.Entry<String, List<String>> header : connection.getRequestProperties().entrySet()) {
            for (String value : header.getValue()) {
                curl.append(" -H '").append(header.getKey()).append(": ").append(value).append('\'');
            }
        }
        if (body != null) curl.append(" -d '").append(body).append('\'');
        return curl.append(" '").append(connection.getURL()).append('\'').toString();
    }

    public static void executeAsyncTask(AsyncTask<Void, Void, Void> task) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
