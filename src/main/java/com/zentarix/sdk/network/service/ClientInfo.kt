package com.zentarix.sdk.network.service

/**
 * Describes this client installation to the auth server: id is the device instance id, name the
 * device name and type the application.
 */
data class ClientInfo(
    val clientId: String,
    val clientName: String,
    val applicationName: String,
) {
    val id: String get() = clientId
    val name: String get() = clientName
    val type: String get() = applicationName
}
