/*
 * AsyncTask that reports the signal level "high" through RequestUtils on a background thread. It
 * uses params[0] as the second argument, logs the response message and closes the response. Any
 * exception is logged with its message and swallowed, and the task always yields null.
 */
package com.ub.smartresident.core.utils.tasks;

import android.os.AsyncTask;

import com.ub.smartresident.core.utils.Logger;
import com.ub.smartresident.core.utils.RequestUtils;

import okhttp3.Response;

public class SendSignalLevel extends AsyncTask<String, Void, Void> {

    private static final String TAG = "SendSignalLevel";

    private final RequestUtils requestUtils;
    private final Logger logger;

    public SendSignalLevel(RequestUtils requestUtils, Logger logger) {
        this.requestUtils = requestUtils;
        this.logger = logger;
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            // params[0] is read inside the try, so calling execute() with no arguments is logged
            // as an error instead of crashing the task.
            Response response = requestUtils.sendSignalLevel("high", params[0]);

            logger.i("LogTag.CALL", TAG + " response: " + response.message());
            // Closing the response releases its body and connection once only the message has been
            // used.
            response.close();
        } catch (Exception e) {
            logger.i("LogTag.CALL", TAG + " error on request: " + e.getMessage());
        }
        return null;
    }

}
