/*
 * Extends the BaseAPI v4 storage interface and sends its default createRecordsUpload to one shared
 * StorageCloudAPI instance held in the interface constant def.
 */
package com.calvinex.cloud.core.API.v4.Storage;

import com.calvinex.cloudsdk.Objects.CloudStreamer;

public interface IStorageCloudAPI extends com.calvinex.cloud.core.BaseAPI.v4.Storage.IStorageCloudAPI {

    StorageCloudAPI def = new StorageCloudAPI();
    @Override
    default String createRecordsUpload(CloudStreamer.SegmentUpload segmentUpload) {
        return def.createRecordsUpload(segmentUpload);
    }

}
