/*
 * Singleton request that reads the state of the mic_sensitivity plugin.
 */
package com.zentarix.sdk.network.data.v5

object MicrophoneSensitivityPluginGetRequest : PluginGetRequest(pluginId = "mic_sensitivity")
