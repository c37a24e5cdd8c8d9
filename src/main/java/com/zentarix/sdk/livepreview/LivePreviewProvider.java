/*
 * Holds one live preview stream per camera. request asks the network API for a preview channel
 * and, on success, builds a LivePreviewStream from this provider, the camera, the channel URL and
 * the listener; failures and null results go to listener.onError instead. update stores a stream
 * for a camera and closes any stream held before it, while close, closeAll and onClosed remove
 * entries. Every lookup and change runs inside synchronized(map), so each check-then-act sequence
 * is atomic even though the map is already concurrent.
 */
package com.zentarix.sdk.livepreview;

import com.zentarix.sdk.core.data.CameraTag;
import com.zentarix.sdk.logger.abstraction.Logger;
import com.zentarix.sdk.network.data.error.GenericError;
import com.zentarix.sdk.network.data.error.NetworkError;
import com.zentarix.sdk.network.data.v5.ImageQuality;
import com.zentarix.sdk.network.data.v5.LivePreviewChannel;
import com.zentarix.sdk.network.networkcall.CallStatusListener;
import com.zentarix.sdk.network.networkcall.NetworkCall;
import com.zentarix.sdk.network.service.ZentarixNetworkSdk;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LivePreviewProvider {

    /**
     * Keyed by camera; the shared lock on this map also orders request against update, close and
     * onClosed.
     */
    private final Map<CameraTag, LivePreviewStream> map = new ConcurrentHashMap<>();
    private final ZentarixNetworkSdk zentarixNetworkSdk;
    private final Logger log;

    public LivePreviewProvider(ZentarixNetworkSdk zentarixNetworkSdk, Logger log) {
        this.zentarixNetworkSdk = zentarixNetworkSdk;
        this.log = log;
    }

    /**
     * Returns false without any network call when the camera already has a stored stream.
     * Otherwise it starts an asynchronous request and returns true, which means only that the
     * request was sent; the outcome reaches the listener.
     */
    public boolean request(final CameraTag camera, final float fps, final ImageQuality imageQuality, final ILivePreviewListener listener) {
        synchronized (map) {
            if (map.get(camera) != null) {
                log.debug("Already opened socket for: " + camera);
                return false;
            }
            requestWebSocketUrl(camera, fps, imageQuality, listener);
            return true;
        }
    }

    private void requestWebSocketUrl(final CameraTag camera, float fps, ImageQuality imageQuality, final ILivePreviewListener listener) {
        zentarixNetworkSdk.getApi5Service().streamLivePreview(
                camera.toString(),
                fps,
                imageQuality
        ).enqueue(new CallStatusListener<LivePreviewChannel>() {
            @Override
            public void onChanged(NetworkCall<LivePreviewChannel> network, CallStatus callStatus, LivePreviewChannel result, NetworkError networkError) {
                if (callStatus == CallStatus.SUCCEEDED) {
                    if (result == null) {
                        // A call that succeeded but returned no channel is reported with HTTP 200
                        // and the code EMPTY_URL.
                        final GenericError error = new GenericError(HttpURLConnection.HTTP_OK, "EMPTY_URL", "Invalid null url");
                        listener.onError(camera, error);
                        return;
                    }
                    // The new stream is not put into the map here; an entry appears only when
                    // update is called for this camera.
                    new LivePreviewStream(LivePreviewProvider.this, camera, result.getUrl(), listener, log);
                } else if (callStatus == CallStatus.FAILED) {
                    listener.onError(camera, networkError);
                }
            }
        });
    }

    public void closeAll() {
        synchronized (map) {
            log.debug("Close all: " + map.size());
            // doClose only closes sockets; the entries are dropped by the clear below, not during
            // iteration.
            for (LivePreviewStream stream : map.values()) {
                doClose(stream);
            }
            log.debug("Close after iterate: " + map.size());
            map.clear();
            log.debug("Close after clear: " + map.size());
        }
    }

    /**
     * Closing the previous socket before replacing it keeps one open socket per camera entry.
     */
    void update(final CameraTag camera, final LivePreviewStream livePreviewStream) {
        synchronized (map) {
            final LivePreviewStream currentStream = map.get(camera);
            if (currentStream != null) {
                doClose(currentStream);
            }
            map.put(camera, livePreviewStream);
        }
    }

    private void doClose(LivePreviewStream stream) {
        // A stream whose webSocket is still null is left alone, but callers still remove its
        // entry.
        if (stream.webSocket != null) {
            stream.webSocket.close();
        }
    }

    public void close(CameraTag cameraId) {
        synchronized (map) {
            final LivePreviewStream stream = map.get(cameraId);
            if (stream != null) {
                doClose(stream);
                map.remove(cameraId);
            }
        }
    }

    /**
     * Only drops the entry and does not close the socket, unlike close.
     */
    void onClosed(CameraTag cameraId) {
        synchronized (map) {
            map.remove(cameraId);
        }
    }

}
