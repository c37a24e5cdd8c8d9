/*
 * Push-to-talk modes with their lowercase mode names, message and realtime.
 */
package com.zentarix.sdk.network.data.v5

enum class PushToTalkMode(val modeName: String) {
    MESSAGE("message"),
    REALTIME("realtime")
}
