package com.zentarix.sdk.network.data.v5

/**
 * Always sends method "GET" with null options; subclasses give only the plugin name.
 */
abstract class PluginGetRequest(plugin: String) : PluginRequest(plugin, "GET")
