/*
 * Pairs an event origin kind with its id; the companion factories fill the type from the two
 * constants, so callers pass only the id.
 */
package com.zentarix.sdk.network.data.v4

data class EventSource(
    val type: String,
    val id: String,
) {
    companion object {
        const val SOURCE_TYPE_CAMERA = "camera"
        const val SOURCE_TYPE_SERVER = "server"

        fun server(value: String) = EventSource(
            type = SOURCE_TYPE_SERVER,
            id = value
        )

        fun camera(value: String) = EventSource(
            type = SOURCE_TYPE_CAMERA,
            id = value
        )
    }
}
