/*
 * Makes createRecordsUpload default to one shared StorageCloudAPI instance, so every implementer
 * of the v4 storage interface gets the records upload request without writing it.
 */
package com.calvinex.cloud.core.API2.v4.Storage;

import com.calvinex.cloudsdk.Objects.CloudStreamer;

public interface IStorageCloudAPI extends com.calvinex.cloud.core.BaseAPI.v4.Storage.IStorageCloudAPI {

    StorageCloudAPI def = new StorageCloudAPI();

    @Override
    default String createRecordsUpload(CloudStreamer.SegmentUpload su) {
        return  def.createRecordsUpload(su);
    }

}
