/*
 * Fetches a live preview image URL synchronously with HttpURLConnection, blocking the calling
 * thread for up to the connect and read timeouts. getCameraPreviewUrlSync stores the token, sends
 * a GET to the configured URL, and reads the "url" field from the JSON body. An I/O failure, a
 * missing response stream or a JSON error each yield null.
 */
package com.calvinex.cloud.core;

import android.util.Pair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/*

    API - класс, обеспечивающий функционирование сервиса
    Его задача: выполнение запросов и обработка полученных данных
*/

public class CloudChannelAPI {

    /**
     * Default target derived from cloudsdk.baseUrl; setUrl replaces it for later calls.
     */
    private String url = System.getProperty("cloudsdk.baseUrl", "https://cloud.example") + "/api/v4/live/image/";
    private static final int readTimeout = 10 * 1000;
    private static final int connectTimeout = 2 * 1000;
    private String mToken;


    public CloudChannelAPI() {
    }


    public void setUrl(String url) {
        this.url = url;
    }

    public String getCameraPreviewUrlSync(String token) {
        mToken = token;
        try {
            Pair<Integer, String> resp = executeGetRequest2(url);
            // Error responses also return a body, so a JSON error without "url" throws
            // JSONException and ends as null.
            return resp != null ? new JSONObject(resp.second).getString("url") : null;
        } catch (IOException ie) {
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private Pair<Integer, String> executeGetRequest2(final String urlStr) throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setReadTimeout(readTimeout);
        connection.setConnectTimeout(connectTimeout);
        connection.setRequestMethod("GET");
        // The token must be non-null here; an empty token sends the request without an
        // Authorization header.
        if (!mToken.isEmpty()) {
            connection.setRequestProperty("Authorization", "Acc " + mToken);
        }
        BufferedReader reader;
        StringBuffer buffer = new StringBuffer();
        int responsecode = connection.getResponseCode();
        InputStream is;
        // Status 400 and above reads the error stream, which can be null, hence the check below.
        if (responsecode >= 400)
            is = connection.getErrorStream();
        else
            is = connection.getInputStream();
        if (is == null) {
            connection.disconnect();
            return null;
        }
        reader = new BufferedReader(new InputStreamReader(is));
        String line;
        try {
            // readLine strips line breaks, so a multi-line body is joined without separators.
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
        } finally {
            // Nested finally disconnects even when closing the reader throws.
            try {
                reader.close();
            } finally {
                connection.disconnect();
            }
        }

        return new Pair<Integer, String>(responsecode, buffer.toString());
    }
}
