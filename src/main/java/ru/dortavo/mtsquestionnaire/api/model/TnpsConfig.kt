/*
 * Request interval for TnpsSdk.initialize: Default uses DEFAULT_REQUEST_INTERVAL, while Custom
 * accepts any value unchecked.
 */
package ru.dortavo.mtsquestionnaire.api.model

const val DEFAULT_REQUEST_INTERVAL = 5000L

sealed class TnpsConfig(val requestInterval: Long) {
    object Default: TnpsConfig(requestInterval = DEFAULT_REQUEST_INTERVAL)
    class Custom(requestInterval: Long) : TnpsConfig(requestInterval = requestInterval)
}
