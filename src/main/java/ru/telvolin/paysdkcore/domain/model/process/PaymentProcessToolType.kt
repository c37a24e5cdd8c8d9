/*
 * Maps a raw tool type string to an enum constant, defaulting to UNKNOWN.
 */
package ru.telvolin.paysdkcore.domain.model.process

enum class PaymentProcessToolType(val value: String) {

    CARD3DS("card3ds"),

    CARD3DS2("card3ds2"),

    OTP("otp"),

    UNKNOWN("");

    companion object {
        @JvmStatic
        fun getToolType(type: String?): PaymentProcessToolType {
            // Exact, case-sensitive comparison on value; null or unmatched input falls through to
            // UNKNOWN.
            PaymentProcessToolType.values().forEach { item ->
                if (item.value == type) {
                    return item
                }
            }
            return UNKNOWN
        }
    }
}
