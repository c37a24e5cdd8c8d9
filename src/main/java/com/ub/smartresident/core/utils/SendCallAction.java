/*
 * AsyncTask that sends one call action for the intercom id given as the first execute() argument.
 * It uses RequestUtils.sendCallAction on a background thread, logs the response message, and then
 * posts the optional callback to the given Handler. The callback is posted whether or not the
 * request succeeded.
 */
package com.ub.smartresident.core.utils;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import okhttp3.Response;

@Deprecated
public class SendCallAction extends AsyncTask<String, Void, Void> {
    private static final String TAG = "SendCallAction";

    private Runnable mCallback;
    private Handler mHandler;
    private RequestUtils mRequestUtils;
    private RequestUtils.CallAction mAction;

    /**
     * Leaves the callback and handler null, so nothing is posted when the task finishes.
     */
    public SendCallAction(RequestUtils requestUtils, RequestUtils.CallAction action) {
        mAction = action;
        mRequestUtils = requestUtils;
    }

    public SendCallAction(RequestUtils requestUtils, RequestUtils.CallAction action, Runnable callback, Handler handler) {
        mAction = action;
        mRequestUtils = requestUtils;
        mCallback = callback;
        mHandler = handler;
    }

    @Override
    protected Void doInBackground(String... strings) {
        try {
            // Any failure, including a null response from doRequest, is printed here and does not
            // stop the callback below.
            Response response = mRequestUtils.sendCallAction(strings[0], mAction);
            Log.d(TAG, String.format("Send call action %s, result - %s", mAction, response.message()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mCallback != null) {
            // The callback runs on the Handler's thread, not on the background thread.
            mHandler.post(mCallback);
        }

        return null;
    }


}
