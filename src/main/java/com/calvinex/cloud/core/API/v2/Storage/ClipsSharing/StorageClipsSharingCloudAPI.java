/*
 * Package-private implementation of the clips-sharing interface that declares no requests of its
 * own and adds only a constructor that logs each new instance at verbose level.
 */
package com.calvinex.cloud.core.API.v2.Storage.ClipsSharing;

import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

class StorageClipsSharingCloudAPI implements IBaseCloudAPI, IStorageClipsSharingCloudAPI {
    private static String TAG = StorageClipsSharingCloudAPI.class.getSimpleName();
    public static final int LOG_LEVEL = 2;

    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public StorageClipsSharingCloudAPI() {

        Log.v("StorageClipsSharingCloudAPI default constructor: " + this);
    }

}
