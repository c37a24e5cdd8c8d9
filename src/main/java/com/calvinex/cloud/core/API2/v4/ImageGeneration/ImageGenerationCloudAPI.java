/*
 * Adds the shared base request methods to the v4 ImageGeneration interface. It declares no
 * requests of its own, and its constructor only writes a verbose log line.
 */
package com.calvinex.cloud.core.API2.v4.ImageGeneration;

import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

class ImageGenerationCloudAPI implements IBaseCloudAPI, IImageGenerationCloudAPI {

    public final static int LOG_LEVEL = 2;

    private static String TAG = "ImageGenerationCloudAPI";
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public ImageGenerationCloudAPI() {
        Log.v("ImageGenerationCloudAPI default constructor: " + this);
    }
}
