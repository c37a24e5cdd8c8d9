package com.calvinex.cloudsdk.Objects;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Connection to one camera by a share token: the API address, the camera manager's address and the camera id
 * come from the player's source.
 */
public class CloudShareConnection extends CloudConnection {
    private long mCamId = -1;

    /**
     * Points the API at apiUrl and keeps the share token, its expiry, the camera manager's address and the camera id.
     * Returns 0, or -1 for an address that is no URL.
     */
    public int openSync(String channel, String shareToken, String shareTokenExpire, String apiUrl, String cmAddress, long camId, boolean reopen) {
        try {
            URL url = new URL(apiUrl);
            mAPI.setProtocol(url.getProtocol());
            mAPI.setHost(url.getAuthority());
            String path = url.getPath();
            mAPI.setPrefixPath(path.endsWith("/") ? path.substring(0, path.length() - 1) : path);
        } catch (MalformedURLException e) {
            return -1;
        }
        mAPI.setShareToken(shareToken);
        mAPI.setShareTokenExpire(shareTokenExpire);
        mAPI.setCMAddress(cmAddress);
        mCamId = camId;
        mOpened = true;
        return 0;
    }

    public long getCamId() {
        return mCamId;
    }
}
