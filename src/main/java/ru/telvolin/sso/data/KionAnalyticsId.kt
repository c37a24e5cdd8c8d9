/*
 * Analytics identifier whose init rejects values longer than 64 characters with
 * IllegalArgumentException: a 64-character value is accepted, and a 65-character value throws.
 */
package ru.telvolin.sso.data

data class KionAnalyticsId(override val value: String) : AnalyticsId {
    init {
        require(value.length <= ANALYTICS_ID_MAX_LENGTH) {
            "AnalyticsId length (${value.length}) exceeds maximum allowed $ANALYTICS_ID_MAX_LENGTH characters"
        }
    }

    companion object {
        private const val ANALYTICS_ID_MAX_LENGTH = 64
    }
}
