/*
 * Base for plugin requests sent with GET and no options.
 */
package com.zentarix.sdk.network.data.v5

abstract class PluginGetRequest(pluginId: String) : PluginRequest(pluginId, "GET")
