/*
 * Combines the listed v2 and v4 cloud API interfaces into one object, so callers reach those
 * endpoints through a single CloudAPIImpl. Most of its behaviour comes from the interfaces'
 * default methods and from shared IBaseCloudAPI helpers such as makeURL and the timeout getters.
 * It adds a token login that posts an identity token as a form body and builds a CloudToken from
 * the JSON reply. It also chooses between the v4 live and v2 cameras versions of
 * getCameraPreviewUrl based on the camera id.
 */
package com.calvinex.cloud.core.API2;

import android.util.Pair;

import com.calvinex.cloud.core.API2.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.API2.v2.Account.IAccountCloudAPI;
import com.calvinex.cloud.core.API2.v2.CameraGroups.ICameraGroupsCloudAPI;
import com.calvinex.cloud.core.API2.v2.CameraManagers.ICameraManagersCloudAPI;
import com.calvinex.cloud.core.API2.v2.CameraSessions.ICameraSessionsCloudAPI;
import com.calvinex.cloud.core.API2.v2.Cameras.AVSettings.ICamerasAVSettingsCloudAPI;
import com.calvinex.cloud.core.API2.v2.Cameras.Config.ICamerasConfigCloudAPI;
import com.calvinex.cloud.core.API2.v2.Cameras.Events.ICamerasEventsCloudAPI;
import com.calvinex.cloud.core.API2.v2.Cameras.ICamerasCloudAPI;
import com.calvinex.cloud.core.API2.v2.Cameras.Sharing.ICamerasSharingCloudAPI;
import com.calvinex.cloud.core.API2.v2.DewarpingModels.IDewarpingModelsCloudAPI;
import com.calvinex.cloud.core.API2.v2.Server.IServerCloudAPI;
import com.calvinex.cloud.core.API2.v2.Storage.Calendar.IStorageCalendarCloudAPI;
import com.calvinex.cloud.core.API2.v2.Storage.Clips.IStorageClipsCloudAPI;
import com.calvinex.cloud.core.API2.v2.Storage.ClipsSharing.IStorageClipsSharingCloudAPI;
import com.calvinex.cloud.core.API2.v2.Storage.Data.IStorageDataCloudAPI;
import com.calvinex.cloud.core.API2.v2.Storage.MemoryCard.IStorageMemoryCardCloudAPI;
import com.calvinex.cloud.core.API2.v2.Storage.Meta.IStorageMetaCloudAPI;
import com.calvinex.cloud.core.API2.v2.Storage.Timeline.IStorageTimelineCloudAPI;
import com.calvinex.cloud.core.API2.v4.Channel.IChannelCloudAPI;
import com.calvinex.cloud.core.API2.v4.Clips.IClipsCloudAPI;
import com.calvinex.cloud.core.API2.v4.Communication.ICommunicationCloudAPI;
import com.calvinex.cloud.core.API2.v4.ImageGeneration.IImageGenerationCloudAPI;
import com.calvinex.cloud.core.API2.v4.Live.ILiveCloudAPI;
import com.calvinex.cloud.core.API2.v4.Meta.IMetaCloudAPI;
import com.calvinex.cloud.core.API2.v4.Storage.IStorageCloudAPI;
import com.calvinex.cloud.core.CloudCommon.CloudToken;
import com.calvinex.cloud.core.CloudHelpers;
import com.calvinex.cloudsdk.Helpers.MLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ICamerasCloudAPI and ILiveCloudAPI both supply the getCameraPreviewUrl implementation that the
 * override at the end chooses between.
 */
public class CloudAPIImpl implements

        IBaseCloudAPI,

        // v2
        IAccountCloudAPI,
        ICameraGroupsCloudAPI,
        ICameraManagersCloudAPI,
        ICamerasAVSettingsCloudAPI,
        ICamerasConfigCloudAPI,
        ICamerasEventsCloudAPI,
        ICamerasSharingCloudAPI,
        ICamerasCloudAPI,
        ICameraSessionsCloudAPI,
        IDewarpingModelsCloudAPI,
        IServerCloudAPI,
        IStorageCalendarCloudAPI,
        IStorageClipsCloudAPI,
        IStorageClipsSharingCloudAPI,
        IStorageDataCloudAPI,
        IStorageMemoryCardCloudAPI,
        IStorageMetaCloudAPI,
        IStorageTimelineCloudAPI,

        // v4
        IChannelCloudAPI,
        IClipsCloudAPI,
        ICommunicationCloudAPI,
        com.calvinex.cloud.core.API2.v4.DewarpingModels.IDewarpingModelsCloudAPI,
        IImageGenerationCloudAPI,
        ILiveCloudAPI,
        IMetaCloudAPI,
        IStorageCloudAPI
{

    private static String TAG = "CloudAPIImpl";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public CloudAPIImpl() {
        Log.v("CloudAPIImpl default constructor: "+ this);
    }

    /**
     * Logs in with an external identity token. The provider and vendor go into the query of the
     * SVC_AUTH bytoken URL, the token goes into the form-encoded POST body, and the JSON reply is
     * wrapped in a CloudToken. Returns null when makeURL gives null, the reply is not valid JSON,
     * or an IOException occurs. An error reply with a JSON body still produces a CloudToken, so a
     * non-null result alone does not show the login succeeded.
     */
    public CloudToken loginByGoogleToken(String idToken, String provider, String vendor) {

        Map<String, String> args = new HashMap<>();
        args.put("provider",provider);
        args.put("vendor",vendor);

        Map<String, String> params = new HashMap<>();
        params.put("token",idToken);

        CloudToken cloudToken = null;
        HttpURLConnection conn = null;

        try {

            // The result is SVC_AUTH() plus "/bytoken/?" plus the query that mapToUrlQuery builds
            // from provider and vendor. HashMap gives no fixed key order, so the two parameters
            // may appear in either order.
            URL url = makeURL(CloudAPIEndPoints.SVC_AUTH()+"/bytoken/?"+ CloudHelpers.mapToUrlQuery(args));
            // This is logged before the null check, so a null URL logs as "POST null".
            Log.d("POST "+url);
            if (url != null) {

                int respCode;
                StringBuffer response = new StringBuffer();

                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");

                // Both timeouts come from the IBaseCloudAPI getters, so they match the other
                // requests made through this API.
                conn.setReadTimeout(getReadTimeout());

                conn.setConnectTimeout(getConnectTimeout());
                Log.i("readTimeout " + getReadTimeout());

                // Output mode must be enabled before the body is written through getOutputStream.
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.setUseCaches(false);

                // This content type matches the body written below, which is the token map encoded
                // as a query string.
                conn.setRequestProperty("Content-type","application/x-www-form-urlencoded");

                // Try-with-resources closes the writer and the connection's output stream once the
                // body is flushed, and this finishes before the status and body are read.
                try (OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream())) {
                    String paramsStr = CloudHelpers.mapToUrlQuery(params);
                    writer.write(paramsStr);
                    writer.flush();
                }

                String line;
                InputStream stream;

                Log.d("POST ResponseCode: "+conn.getResponseCode() + " for URL: "+ url);
                // HttpURLConnection keeps the status after the first getResponseCode call, so the
                // repeated calls here and below send no further requests.
                respCode = conn.getResponseCode();


                // A status of 400 or above reads the error stream, so the server's error body is
                // still captured; getErrorStream can return null when there is no body, and the
                // check below then leaves the response empty.
                stream = (conn.getResponseCode() >= 400) ? conn.getErrorStream() : conn.getInputStream();
                if (stream != null) {
                    // Lines are joined without their line breaks, which does not change the JSON,
                    // since whitespace between tokens is ignored.
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
                        while ((line = reader.readLine()) != null) {
                            response.append(line);
                        }
                    }
                }

                String responseStr = response.toString();

                // An empty response, whether from a null stream or an empty body, throws
                // JSONException here, and the method then returns null.
                JSONObject jsonObj = new JSONObject(responseStr);
                cloudToken = new CloudToken(jsonObj);

            }
        } catch (JSONException e) {
            Log.e("LoginByGoogleToken has invalid json");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e(e.getMessage());
            e.printStackTrace();
        } finally {
            // Disconnects whenever a connection was opened, on success or after either exception.
            if (conn != null) {
                conn.disconnect();
            }
        }

        return cloudToken;
    }

    @Override
    public Pair<Integer, JSONObject> getCameraPreviewUrl(long camera_id) {
        // A camera id of -1 goes to the v4 live implementation and any other id goes to the v2
        // cameras implementation; for example, -1 uses ILiveCloudAPI's version and 42 uses
        // ICamerasCloudAPI's.
        if (camera_id == -1) {
            return ILiveCloudAPI.super.getCameraPreviewUrl(camera_id);
        } else {
            return ICamerasCloudAPI.super.getCameraPreviewUrl(camera_id);
        }
    }
}
