/*
 * Implements the storage meta interface on top of IBaseCloudAPI with no calls of its own;
 * constructing it only writes a verbose log line.
 */
package com.calvinex.cloud.core.API2.v2.Storage.Meta;

import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

class StorageMetaCloudAPI implements IBaseCloudAPI, IStorageMetaCloudAPI {
    public static final int LOG_LEVEL = 2;
    private static String TAG = "StorageMetaCloudAPI";
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public StorageMetaCloudAPI() {
        Log.v("StorageMetaCloudAPI default constructor: " + this);
    }
}
