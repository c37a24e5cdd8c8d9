/*
 * Base for plugin requests sent with DELETE and no options.
 */
package com.zentarix.sdk.network.data.v5

abstract class PluginDisableRequest(plugin: String) : PluginRequest(plugin, "DELETE")
