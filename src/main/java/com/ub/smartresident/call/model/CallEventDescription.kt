/*
 * Describes one recorded call event with its ids, picture reference, start time and intercom, all
 * kept as plain strings.
 */
package com.ub.smartresident.call.model

/**
 * Only the missed and unlocked flags have defaults (false), so every other field must be passed
 * explicitly.
 */
data class CallEventDescription(val callId : String,
                                val eventId : String,
                                val eventCategory : String,
                                val pictureUrl : String,
                                val pictureId : String,
                                val startedAt : String,
                                val intercomId : String,
                                val intercomName: String,
                                val isMissed : Boolean = false,
                                val isUnlocked : Boolean = false
) {
}
