/*
 * An event for TnpsSdk.registerEvent: an id plus parameters of any type.
 */
package ru.dortavo.mtsquestionnaire.api.model

data class TnpsEvent(
    val id: String,
    val params: Map<String,Any>,
)
