/*
 * Tags the request an error came from with a url string, and finds the tag again from that string.
 */
package ru.telvolin.paysdkcore.domain.model

enum class ErrorRequestMethod(val url: String) {

    INFO("info"),

    PROCESS("process"),

    CONFIRM("confirm"),

    W3DS_CONFIRM("confirm"),

    RESEND_OTP("resend"),

    REFILL("init"),

    SERVICES("services"),

    METHODS("methods"),

    PARAMS("params"),

    UNKNOWN("needUpdateErrorRequestMethod");

    companion object {
        @JvmStatic
        fun getMethod(urlSearch: String): ErrorRequestMethod {
            for (value in values()) {
                // CONFIRM and W3DS_CONFIRM share "confirm", so a lookup of "confirm" always
                // returns CONFIRM, the first one declared.
                if (value.url == urlSearch) return value
            }
            return UNKNOWN
        }
    }
}
