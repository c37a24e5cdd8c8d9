package com.zentarix.sdk.network.data.v5

import com.zentarix.sdk.network.data.v4.camera.Services

/**
 * Holds the services object of a v4 camera.
 */
interface V4ServiceInfo {
    val services: Services?
}
