/*
 * Holds an immutable account snapshot and derives do-not-disturb and event-clips state from its
 * fields. Do-not-disturb is kept as one millisecond timestamp: a negative value means muted with
 * no end, and a future time means muted until then. The changed methods return modified copies
 * instead of mutating.
 */
package com.zentarix.sdk.network.data.v4

import com.zentarix.sdk.network.data.v5.auth.LoginType
import java.util.Date

data class User(val login: String,
                val isActive: Boolean,
                val limit: Int,
                val option: String?,
                val billingVersion: Int,
                val showEventClipsSpecialOfferToUser: Boolean,
                val eventClipsMode: Boolean?,
                val accountType: String?,
                val isEventClipsFeatureAvailable: Boolean,
                val partnerId: String?,
                val registrationTime: Date?,
                val loginType: LoginType,
                val userBilling: Boolean?,
                val showEmailVerificationBanner: Boolean,
                private val dndUntilMillis: Long

) {
    /**
     * Any negative value enables it with no end; for example, -1 is enabled, while a past positive
     * time is not.
     */
    val isDndEnabled: Boolean
        get() = dndUntilMillis < 0 || isTemporaryMuted

    val isTemporaryMuted: Boolean
        get() = dndUntilMillis > System.currentTimeMillis()

    val temporaryMutedUntil: Date
        get() = Date(dndUntilMillis)

    fun changedEventClipsMode(value: Boolean): User = copy(eventClipsMode = value)

    fun changedShowEventClipsSpecialOfferToUser(value: Boolean): User = copy(showEventClipsSpecialOfferToUser = value)

    /**
     * A null mode counts as off.
     */
    val isEventClipsEnabled: Boolean
        get() = isEventClipsFeatureAvailable && eventClipsMode == true

    companion object {
        private const val dndKey = "dnd"

        @JvmStatic
        fun addDndValueToMap(map: MutableMap<String, Boolean>, value: Boolean): Boolean? {
            return map.put(dndKey, value)
        }
    }

}
