// Stand-in for the GetApps referrer client: the store is not on this device, so every connection reports it unavailable.
package com.miui.referrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GetAppsReferrerClient {

    public static final int OK = 0;
    public static final int SERVICE_UNAVAILABLE = 1;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient();
        }
    }

    public void startConnection(GetAppsReferrerStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE));
    }

    public void endConnection() {
    }

    /** Only after a connection answered OK, which never happens here. */
    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("GetApps referrer service is not connected");
    }
}
