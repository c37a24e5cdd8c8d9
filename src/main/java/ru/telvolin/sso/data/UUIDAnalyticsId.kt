/*
 * Analytics identifier whose value is the UUID's standard string form; randomId wraps a fresh
 * random version-4 UUID.
 */
package ru.telvolin.sso.data

import java.util.Objects
import java.util.UUID

data class UUIDAnalyticsId(val uuid: UUID) : AnalyticsId {

    override val value: String = uuid.toString()

    companion object {
        fun randomId(): AnalyticsId = UUIDAnalyticsId(Objects.requireNonNull(UUID.randomUUID()))
    }
}
