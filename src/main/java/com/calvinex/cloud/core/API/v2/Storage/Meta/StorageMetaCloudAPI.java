/*
 * Implements the base cloud API helpers and the storage meta interface, and adds only a
 * constructor that logs each new instance.
 */
package com.calvinex.cloud.core.API.v2.Storage.Meta;

import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

class StorageMetaCloudAPI implements IBaseCloudAPI, IStorageMetaCloudAPI {
    public final static int LOG_LEVEL = 2;
    private static String TAG = "StorageMetaCloudAPI";
    static MLog Log = new MLog(TAG,LOG_LEVEL);

    public StorageMetaCloudAPI() {
        Log.v("StorageMetaCloudAPI default constructor: " + this);
    }


}
