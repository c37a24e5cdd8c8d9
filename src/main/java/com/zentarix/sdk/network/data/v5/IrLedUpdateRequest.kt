/*
 * Request that sets the ir_led plugin's state field to the mode's string, such as "auto".
 */
package com.zentarix.sdk.network.data.v5

class IrLedUpdateRequest(irLed: IrLed) :
  PluginUpdateRequest(
    pluginId = "ir_led",
    statePayload = mapOf("state" to irLed.toString()),
  )
