package com.calvinex.cloudsdk.Interfaces;

import com.calvinex.cloud.core.CloudCommon.CloudLiveUrlType;
import com.calvinex.cloud.core.CloudCommon.CloudLiveUrls;
import com.calvinex.cloudsdk.Enums.CloudPlayerEvent;

public interface ICloudPlayerCallback {
    void onStatus(CloudPlayerEvent id, ICloudObject result);
    /**
     * The default returns null, meaning this callback supplies no URLs. Since onStatus is then the
     * only abstract method, a lambda can implement the interface.
     */
    default CloudLiveUrls onLiveUrlsProvider(CloudLiveUrlType type) {
        return null;
    } // get live urls in specific order (hls, hlsh264, webrtc, multicast, onvif)
}
