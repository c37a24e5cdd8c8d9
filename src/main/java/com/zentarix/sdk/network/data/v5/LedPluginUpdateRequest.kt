/*
 * Request that sets the led_switch plugin's state field to "on" or "off".
 */
package com.zentarix.sdk.network.data.v5

class LedPluginUpdateRequest(led: Led) :
  PluginUpdateRequest(
    pluginId = "led_switch",
    statePayload = mapOf("state" to led.toString()),
  )
