/*
 * Singleton request that reads the state of the led_switch plugin.
 */
package com.zentarix.sdk.network.data.v5

object LedPluginGetRequest : PluginGetRequest(pluginId = "led_switch")
