/*
 * Describes an intercom by required id and name, with an optional camera and phone number.
 */
package com.ub.smartresident.call.model

data class Intercom(
    val id: String,
    val camera: Camera? = null,
    val phone: String? = null,
    val name: String,
) {
    /**
     * Every camera field is nullable and defaults to null, so a camera can be built from partial
     * data.
     */
    data class Camera(
        val id: String? = null,
        val rtsp: String? = null,
        val server: String? = null,
        val streams: Map<String, String>? = null
    )
}
