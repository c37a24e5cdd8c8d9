/*
 * Sends blocking HTTP calls with a bearer token to the endpoint taken from the account settings.
 * ApiEndpoint builds the URLs for users and intercoms. The small methods choose a method code and
 * a path, and each ends in doRequest. doRequest builds the body, adds the Authorization header,
 * picks the HTTP method and runs the call on the caller's thread. It returns the raw Response, or
 * null after an IOException.
 */
package com.ub.smartresident.core.utils;

import com.ub.smartresident.call.repository.CallRepository;
import com.ub.smartresident.call.repository.CallRepositoryKt;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import ru.telvolin.vdome.resident.intercom.repo.mediator.model.AccountSettings;

@Deprecated
public class RequestUtils {
    /**
     * Method codes for doRequest; any other value is sent as GET.
     */
    private static final int GET = 1;
    private static final int POST = 2;
    private static final int PUT = 3;
    private static final int DELETE = 4;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public enum CallAction {
        /**
         * Only the string is used, through toString, as the last URL segment: ACCEPT gives
         * ".../intercoms/{id}/accept". The int value is stored but never read here.
         */
        ACCEPT("accept", 0),
        REJECT("reject", 1),
        IGNORE("ignore", 3),
        UNLOCK("unlock", 4);

        private String mStringValue;
        private int mIntValue;

        CallAction(String stringValue, int intValue) {
            mStringValue = stringValue;
            mIntValue = intValue;
        }

        @Override
        public String toString() {
            return mStringValue;
        }
    }

    /**
     * One client per RequestUtils, with 10-second limits each for connecting, reading and writing.
     */
    private OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();

    private ApiEndpoint mApiEndpoint = null;
    private String mBearerToken;

    /**
     * The token and endpoint are read once here; a later change is not seen by this instance, and
     * with no account settings both fields stay null.
     */
    @Inject
    public RequestUtils(CallRepository callRepository) {
        AccountSettings accountSettings = CallRepositoryKt.getAccountSettings(callRepository);

        if (accountSettings != null) {
            mApiEndpoint = new ApiEndpoint(accountSettings.getUserEndpoint());
            mBearerToken = accountSettings.getToken();
        }
    }

    public Response sendSignalLevel(String signalLevel, String userId) {
        JSONObject json = new JSONObject();

        try {
            // If put fails, the trace is printed and the PUT still goes out with the body "{}".
            json.put("signal_level", signalLevel);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return doRequest(PUT, mApiEndpoint.user(userId), json);
    }

    @Deprecated
    public Response sendCallAction(String intercomId, CallAction action) {
        // A null body means an empty body, the same as the two-argument overload.
        return doRequest(POST, mApiEndpoint.intercom(intercomId, action.toString()), null);
    }

    public Response unlockIntercom(String intercomId) {
        // The literal "unlock" builds the same URL as CallAction.UNLOCK.
        return doRequest(POST, mApiEndpoint.intercom(intercomId, "unlock"));
    }

    public Response doRequest(int requestType, String url) {
        return doRequest(requestType, url, null);
    }

    public Response userUpdate(String userId, JSONObject body) {
        return doRequest(PUT, mApiEndpoint.user(userId), body);
    }

    public Response getIntercoms() {
        return doRequest(GET, mApiEndpoint.intercoms());
    }

    public Response doRequest(int requestType, String url, JSONObject json) {
        RequestBody body;

        // A body is built even for GET, where it is never attached. Without JSON, POST, PUT and
        // DELETE send an empty body typed as JSON.
        if (json != null) {
            body = RequestBody.create(JSON, json.toString());
        } else {
            body = RequestBody.create(JSON, "");
        }

        Request.Builder requestBuilder = new Request.Builder()
                .addHeader("Authorization", "Bearer " + mBearerToken)
                .url(url);

        switch (requestType) {
            case POST:
                requestBuilder.post(body);
                break;
            case PUT:
                requestBuilder.put(body);
                break;
            case DELETE:
                requestBuilder.delete(body);
                break;
            case GET:
            default:
                requestBuilder.get();
                break;
        }

        Request request = requestBuilder.build();
        Response response = null;

        try {
            // execute() blocks until the server answers or the call fails, so callers must be off
            // the main thread. The caller owns the returned Response and must close it; after an
            // IOException the trace is printed and null is returned.
            response = mClient.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return response;
    }

    public static class ApiEndpoint {
        private final String apiEndpoint;

        public ApiEndpoint(String apiEndpoint) {
            this.apiEndpoint = apiEndpoint;
        }

        public String user(String id) {
            // user(null) gives base + "/security/v1/users", and user("42") gives base +
            // "/security/v1/users/42".
            String endpoint = apiEndpoint + "/security/v1/users";

            if (id != null) {
                endpoint += "/" + id;
            }

            return endpoint;
        }

        public String intercom(String id, String action) {
            // intercom("7", "accept") gives base + "/intercom/v2/intercoms/7/accept"; a null
            // action drops the last segment.
            String endpoint = apiEndpoint + "/intercom/v2/intercoms/" + id;

            if (action != null) {
                endpoint += "/" + action;
            }

            return endpoint;
        }

        public String intercoms() {
            // Unlike intercom(), this URL keeps a trailing slash.
            return apiEndpoint + "/intercom/v2/intercoms/";
        }
    }
}
