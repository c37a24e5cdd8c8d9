package com.calvinex.cloudsdk.Objects;

import android.util.Pair;

import com.calvinex.cloud.core.CloudAPI;
import com.calvinex.cloud.core.CloudCommon.CloudToken;
import com.calvinex.cloud.core.ICloudAPI;
import com.calvinex.cloudsdk.Interfaces.ICloudConnection;
import com.calvinex.cloudsdk.Interfaces.ICompletionCallback;

import org.json.JSONObject;

/**
 * Connection to the cloud server by an access token: it holds the CloudAPI that the SDK's objects call.
 * The open and getUserInfo calls without "Sync" run on a new thread and report to the callback.
 */
public class CloudConnection implements ICloudConnection {
    protected final CloudAPI mAPI = new CloudAPI();
    protected boolean mOpened = false;
    protected long mUserID = -1;

    @Override
    public ICloudAPI _getAPI() {
        return mAPI;
    }

    public int openSync(String token, long clientId) {
        return openSync(token, Long.toString(clientId));
    }

    /** Keeps the token and the client's identity for the requests; 0 on success, -1 for an empty token. */
    public int openSync(String token, String clientId) {
        if (token == null || token.isEmpty()) {
            return -1;
        }
        CloudToken cloudToken = new CloudToken();
        cloudToken.setToken(token);
        mAPI.setToken(cloudToken);
        mAPI.setIdentityId(clientId);
        mOpened = true;
        return 0;
    }

    public int open(String token, long clientId, ICompletionCallback cmpObj) {
        return open(token, Long.toString(clientId), cmpObj);
    }

    public int open(final String token, final String clientId, final ICompletionCallback cmpObj) {
        new Thread(() -> {
            int ret = openSync(token, clientId);
            if (cmpObj != null) cmpObj.onComplete(CloudConnection.this, ret);
        }).start();
        return 0;
    }

    @Override
    public int close() {
        mAPI.close();
        mOpened = false;
        return 0;
    }

    @Override
    public boolean isOpened() {
        return mOpened;
    }

    /** Takes a new share token and its expiry, as the player hands them on. */
    @Override
    public void update(String shareToken, String shareTokenExpire) {
        mAPI.setShareToken(shareToken);
        mAPI.setShareTokenExpire(shareTokenExpire);
    }

    @Override
    public int getUserInfo(final ICompletionCallback callback) {
        new Thread(() -> {
            CloudUserInfo info = getUserInfoSync();
            if (callback != null) callback.onComplete(info, info != null ? 0 : -1);
        }).start();
        return 0;
    }

    /** The account of the token's user, or null when the server refuses it. */
    @Override
    public CloudUserInfo getUserInfoSync() {
        Pair<Integer, JSONObject> account = mAPI.getAccount();
        if (account == null || account.first == null || account.first != 200 || account.second == null) {
            return null;
        }
        CloudUserInfo info = new CloudUserInfo(account.second);
        mUserID = info.getID();
        return info;
    }

    @Override
    public long getServerTimeDiff() {
        return 0;
    }

    @Override
    public long getUserID() {
        return mUserID;
    }
}
