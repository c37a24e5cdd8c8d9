/*
 * Base for plugin requests sent with POST, carrying the state payload as options.
 */
package com.zentarix.sdk.network.data.v5

abstract class PluginUpdateRequest(pluginId: String, statePayload: Any) : PluginRequest(
    pluginId,
    "POST",
    statePayload,
)
