/*
 * Credentials for one intercom account, with defaults for the optional fields.
 */
package ru.telvolin.vdome.resident.intercom.repo.mediator.model

data class AccountSettings(
    val username: String,
    val password: String,
    val domain: String,
    val transport: String = "TCP",
    val token: String = "",
    val userEndpoint: String = "",
    val userId: String = ""
)
