/*
 * Adds the shared base request methods to the v4 Communication interface. It declares no requests
 * of its own, and its constructor only writes a verbose log line.
 */
package com.calvinex.cloud.core.API2.v4.Communication;

import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

class CommunicationCloudAPI implements IBaseCloudAPI, ICommunicationCloudAPI {

    public final static int LOG_LEVEL = 2;

    private static String TAG = "CommunicationCloudAPI";
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public CommunicationCloudAPI() {
        Log.v("CommunicationCloudAPI default constructor: " + this);
    }
}
