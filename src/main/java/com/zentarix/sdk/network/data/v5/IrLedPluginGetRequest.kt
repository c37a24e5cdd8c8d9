/*
 * Singleton request that reads the state of the ir_led plugin.
 */
package com.zentarix.sdk.network.data.v5

object IrLedPluginGetRequest : PluginGetRequest(pluginId = "ir_led")
