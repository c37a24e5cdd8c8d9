/*
 * Converts a confirmation type string into an enum constant by exact, case-sensitive value match.
 */
package ru.telvolin.paysdkcore.domain.model.process

enum class PaymentProcessConfirmType(val value: String) {
    PAYMENT(value = "payment"),
    SUBSCRIPTIONS(value = "subscriptions"),
    UNKNOWN(value = "");

    companion object {
        @JvmStatic
        fun getConfirmType(type: String?): PaymentProcessConfirmType {
            PaymentProcessConfirmType.values().forEach { item ->
                if (item.value == type) {
                    return item
                }
            }
            // Reached for null or any unmatched string, including one that differs only in letter
            // case.
            return UNKNOWN
        }
    }
}
