/*
 * Names of PTZ capabilities; toString gives the short wire name, such as rzoom for RELATIVE_ZOOM.
 */
package com.zentarix.sdk.network.data.v4.camera

enum class PtzFeature(private val typeName: String) {

    HOME("home"),
    RELATIVE_ZOOM("rzoom"),
    CENTER("center"),
    PAN("pan"),
    TILT("tilt");

    override fun toString(): String {
        return typeName
    }
}
