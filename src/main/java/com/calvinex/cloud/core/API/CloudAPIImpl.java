/*
 * Talks to the cloud service over HTTP by combining the default methods of many per-area API
 * interfaces into one concrete class, and adds a token login of its own. loginByGoogleToken builds
 * a URL from the auth service endpoint, posts a form-encoded token, reads the whole reply from
 * either the success or the error stream, and parses it into a CloudToken. It returns null on
 * every failure path. getCameraPreviewUrl picks which of two inherited default implementations
 * runs, based on the camera id. The only shared state is the static logger.
 */
package com.calvinex.cloud.core.API;

import android.util.Pair;

import com.calvinex.cloud.core.API.Base.CloudAPIEndPoints;
import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloud.core.API.v2.Account.IAccountCloudAPI;
import com.calvinex.cloud.core.API.v2.CameraGroups.ICameraGroupsCloudAPI;
import com.calvinex.cloud.core.API.v2.CameraManagers.ICameraManagersCloudAPI;
import com.calvinex.cloud.core.API.v2.CameraSessions.ICameraSessionsCloudAPI;
import com.calvinex.cloud.core.API.v2.Cameras.AVSettings.ICamerasAVSettingsCloudAPI;
import com.calvinex.cloud.core.API.v2.Cameras.Config.ICamerasConfigCloudAPI;
import com.calvinex.cloud.core.API.v2.Cameras.Events.ICamerasEventsCloudAPI;
import com.calvinex.cloud.core.API.v2.Cameras.ICamerasCloudAPI;
import com.calvinex.cloud.core.API.v2.Cameras.Sharing.ICamerasSharingCloudAPI;
import com.calvinex.cloud.core.API.v2.DewarpingModels.IDewarpingModelsCloudAPI;
import com.calvinex.cloud.core.API.v2.Server.IServerCloudAPI;
import com.calvinex.cloud.core.API.v2.Storage.Calendar.IStorageCalendarCloudAPI;
import com.calvinex.cloud.core.API.v2.Storage.Clips.IStorageClipsCloudAPI;
import com.calvinex.cloud.core.API.v2.Storage.ClipsSharing.IStorageClipsSharingCloudAPI;
import com.calvinex.cloud.core.API.v2.Storage.Data.IStorageDataCloudAPI;
import com.calvinex.cloud.core.API.v2.Storage.MemoryCard.IStorageMemoryCardCloudAPI;
import com.calvinex.cloud.core.API.v2.Storage.Meta.IStorageMetaCloudAPI;
import com.calvinex.cloud.core.API.v2.Storage.Timeline.IStorageTimelineCloudAPI;
import com.calvinex.cloud.core.API.v4.Channel.IChannelCloudAPI;
import com.calvinex.cloud.core.API.v4.Clips.IClipsCloudAPI;
import com.calvinex.cloud.core.API.v4.Communication.ICommunicationCloudAPI;
import com.calvinex.cloud.core.API.v4.ImageGeneration.IImageGenerationCloudAPI;
import com.calvinex.cloud.core.API.v4.Live.ILiveCloudAPI;
import com.calvinex.cloud.core.API.v4.Meta.IMetaCloudAPI;
import com.calvinex.cloud.core.API.v4.Storage.IStorageCloudAPI;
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
 * Has no instance fields, so each request takes its settings from the inherited makeURL,
 * getReadTimeout and getConnectTimeout. The v4 dewarping interface is written out in full because
 * its simple name matches the imported v2 one.
 */
public class CloudAPIImpl implements
        IBaseCloudAPI,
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
        IChannelCloudAPI,
        IClipsCloudAPI,
        ICommunicationCloudAPI,
        com.calvinex.cloud.core.API.v4.DewarpingModels.IDewarpingModelsCloudAPI,
        IImageGenerationCloudAPI,
        ILiveCloudAPI,
        IMetaCloudAPI,
        IStorageCloudAPI
{
    public final static int LOG_LEVEL = 2;
    private static String TAG = "CloudAPIImpl";
    /**
     * A single static logger serves all instances, tagged with TAG at level LOG_LEVEL.
     */
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    /**
     * Only logs the new instance; there is nothing to initialise.
     */
    public CloudAPIImpl() {
        Log.v("CloudAPIImpl default constructor: " + this);
    }

    /**
     * Sends the token in the request body and vendor and code in the query string. Returns the
     * parsed token, or null if the URL can't be built, no response stream is available, or an
     * IOException or JSONException is thrown.
     */
    public CloudToken loginByGoogleToken(String token, String vendor, String code) {
        Map<String, String> query = new HashMap<>();
        // The vendor argument is sent as the provider parameter, and code is sent as the vendor
        // parameter.
        query.put("provider", vendor);
        query.put("vendor", code);

        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("token", token);
        CloudToken retToken = null;
        try {
            URL verificationURL = makeURL(CloudAPIEndPoints.SVC_AUTH() + "/bytoken/?" + CloudHelpers.mapToUrlQuery(query));
            Log.d("POST " + verificationURL);
            // The null check comes after the log call, so a null URL is logged before the method
            // returns null.
            if (verificationURL == null)
                return null;

            // openConnection does not connect yet, so the method, timeouts and headers below must
            // all be set before the output stream is opened.
            HttpURLConnection conn = (HttpURLConnection) verificationURL.openConnection();
            conn.setRequestMethod("POST");
            conn.setReadTimeout(getReadTimeout());
            conn.setConnectTimeout(getConnectTimeout());
            Log.i("readTimeout " + getReadTimeout());
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // The body written below uses the same form encoding as this header, built by
            // mapToUrlQuery from bodyParams.
            conn.setRequestProperty("Content-type", "application/x-www-form-urlencoded");

            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(CloudHelpers.mapToUrlQuery(bodyParams));
            wr.flush();
            // The body has to be fully written before getResponseCode is called, because reading
            // the response ends the request phase of the connection.
            wr.close();

            StringBuffer stringBuffer = new StringBuffer();

            Log.d("POST ResponseCode: " + conn.getResponseCode() + " for URL: " + verificationURL);
            conn.getResponseCode();

            // A status of 400 or above is read from the error stream, so an error reply with a
            // JSON body still reaches the CloudToken constructor. For example, a 401 with a JSON
            // object body yields a token built from that body.
            final boolean isError = (conn.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST);
            final InputStream responseStream = (isError)
                    ? conn.getErrorStream()
                    : conn.getInputStream();
            // getErrorStream returns null when the server sent no error body, so this guard
            // returns null without reading anything.
            if (responseStream == null) {
                conn.disconnect();
                return null;
            }

            BufferedReader in = new BufferedReader(new InputStreamReader(responseStream));
            // The finally block closes the reader and disconnects even if readLine throws; that
            // IOException then reaches the outer catch.
            try {
                String nextLine = null;
                while ((nextLine = in.readLine()) != null) {
                    // readLine drops line breaks, so the lines are joined with nothing between
                    // them; this does not affect JSON parsing.
                    stringBuffer.append(nextLine);
                }
            } finally {
                in.close();
                conn.disconnect();
            }

            String responseJson = stringBuffer.toString();

            // A body that isn't a JSON object throws JSONException, which the catch below turns
            // into a null return.
            JSONObject jsonResponse = new JSONObject(responseJson);
            return new CloudToken(jsonResponse);
        } catch (JSONException je) {
            Log.e("LoginByGoogleToken has invalid json");
            je.printStackTrace();
        } catch (IOException e) {
            Log.e(e.getMessage());
            e.printStackTrace();
        }

        // retToken is never assigned, so this point always returns null.
        return retToken;
    }

    /**
     * ILiveCloudAPI and ICamerasCloudAPI both supply a default for this signature, so the class
     * must override it to choose one. A camID of -1 goes to the live version, and any other id
     * goes to the cameras version.
     */
    @Override
    public Pair<Integer, JSONObject> getCameraPreviewUrl(long camID) {
        if(camID == -1) {
            return ILiveCloudAPI.super.getCameraPreviewUrl(camID);
        } else {
            return ICamerasCloudAPI.super.getCameraPreviewUrl(camID);
        }
    }
}
