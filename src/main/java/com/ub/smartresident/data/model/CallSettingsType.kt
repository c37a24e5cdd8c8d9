package com.ub.smartresident.data.model

/**
 * apiValue must match exactly: matching is case-sensitive, and null never matches.
 */
enum class CallSettingsType(val apiValue: String) {
    GSM("gsm"),
    SIP("sip"),
    BOTH("both");

    companion object {
        // Unknown or missing values fall back to GSM
        fun fromApiValue(value: String?) = entries.find { it.apiValue == value } ?: GSM
    }
}
