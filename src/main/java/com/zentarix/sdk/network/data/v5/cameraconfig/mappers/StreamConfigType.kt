/*
 * Stream kinds; the index becomes the key's middle segment, Main 0 and Sub 1.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.mappers

enum class StreamConfigType(internal val index: Int) {
    Main(0),
    Sub(1)
}
