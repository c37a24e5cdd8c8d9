/*
 * Request that sends the sensitivity under the key sens as a decimal string, so 50 becomes "50".
 */
package com.zentarix.sdk.network.data.v5

class MicrophoneSensitivityUpdateRequest(sensitivity: Int) :
  PluginUpdateRequest(
    pluginId = "mic_sensitivity",
    statePayload = mapOf("sens" to sensitivity.toString()),
  )
