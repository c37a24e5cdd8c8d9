/*
 * Declares the v4 communication API class; its behaviour comes from the interfaces it implements,
 * while the class only sets up a tagged logger and logs each new instance.
 */
package com.calvinex.cloud.core.API.v4.Communication;

import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

class CommunicationCloudAPI implements IBaseCloudAPI, ICommunicationCloudAPI  {

    private static String TAG = "CommunicationCloudAPI";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public CommunicationCloudAPI() {
        Log.v("CommunicationCloudAPI default constructor: "+ this);
    }
}
