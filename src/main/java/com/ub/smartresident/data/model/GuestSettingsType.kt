/*
 * Converts guest settings values from the API into enum constants.
 */
package com.ub.smartresident.data.model

enum class GuestSettingsType(val apiValue: String) {
    OFF("OFF"),
    NEXT_CALL("NEXT_CALL"),
    DURATION("DURATION");

    companion object {
        /**
         * The match is exact and case-sensitive; null or unrecognised values become OFF.
         */
        fun fromApiValue(value: String?): GuestSettingsType =
            entries.firstOrNull { it.apiValue == value } ?: OFF
    }
}
