/*
 * Lists SIP response statuses with their numeric code and reason phrase. toString joins them, so
 * IGNORE becomes "486 Busy Here". The JvmName annotation keeps the Java getter named getCode.
 */
package ru.telvolin.callibry.signal.sip

enum class ResponseStatus(
    @get:JvmName("getCode")
    val code: Int,
    val reason: String
) {
    OK(200, "OK"),
    RINGING(180, "Ringing"),
    UNAUTHORIZED(401, "Unauthorized"),
    METHOD_NOT_ALLOWED(405, "Method Not Allowed"),
    REQUEST_CANCELLED(487, "Request Cancelled"),
    TRANSACTION_DOESNT_EXISTS(481, "Dialog/Transaction Does Not Exist"),
    DECLINE(600, "Busy Everywhere"),
    IGNORE(486, "Busy Here"),
    TIMEOUT(480, "Temporarily Unavailable"),
    FAILED_TO_GET_LOCAL_SDP(603, "Failed to get local SDP");

    override fun toString(): String {
        return "$code $reason"
    }

}
