/*
 * Fixed request object that passes the "sound_detector" key to PluginGetRequest.
 */
package com.zentarix.sdk.network.data.v5

internal object SoundDetectorPluginGetRequest : PluginGetRequest("sound_detector")
