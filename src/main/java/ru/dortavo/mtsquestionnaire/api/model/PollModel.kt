/*
 * One poll found on the server, carried by PollEvent.Delayed and PollEvent.Permanent.
 */
package ru.dortavo.mtsquestionnaire.api.model

data class PollModel(
    val id: String,
    val url: String,
    val displayDelay: Long,
    val expirationTimeout: Long,
    val eventId: String,
    val questionnaireToken: String
)
