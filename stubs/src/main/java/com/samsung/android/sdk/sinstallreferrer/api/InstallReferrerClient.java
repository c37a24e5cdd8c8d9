// Stand-in for the Galaxy Store install-referrer client: the store is not on this device, so every connection reports it unavailable.
package com.samsung.android.sdk.sinstallreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InstallReferrerClient {

    public static final int OK = 0;
    public static final int SERVICE_UNAVAILABLE = 1;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public void startConnection(InstallReferrerStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE));
    }

    public void endConnection() {
    }

    /** Only after a connection answered OK, which never happens here. */
    public ReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("Galaxy Store install referrer service is not connected");
    }
}
