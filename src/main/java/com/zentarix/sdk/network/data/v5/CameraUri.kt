package com.zentarix.sdk.network.data.v5

import java.net.URI
import java.net.URISyntaxException

/**
 * A camera address given as a URI string; the string is parsed on construction.
 */
open class CameraUri @Throws(URISyntaxException::class) constructor(
    val rawValue: String
) {
    val uri: URI = URI(rawValue)

    override fun toString(): String = rawValue
}
