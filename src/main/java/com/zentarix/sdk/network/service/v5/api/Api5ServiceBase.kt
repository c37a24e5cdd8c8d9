package com.zentarix.sdk.network.service.v5.api

/**
 * The INVOKE operation is fixed in the query, so only cameraId varies per call.
 */
private const val PLUGIN_INVOKE_PATH: String = "/cameras/{cameraId}/plugins?op=INVOKE"
