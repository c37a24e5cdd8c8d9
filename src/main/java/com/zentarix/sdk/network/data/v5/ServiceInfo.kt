package com.zentarix.sdk.network.data.v5

/**
 * Holds the raw services map of a v5 object, keyed by service name; the extensions in CameraServices read it.
 */
interface ServiceInfo {
    val services: Map<String, Any>?
}
