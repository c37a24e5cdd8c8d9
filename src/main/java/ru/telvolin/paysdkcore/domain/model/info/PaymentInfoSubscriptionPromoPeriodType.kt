/*
 * Parses a promo period kind, "quant" or "date", into an enum constant by exact value match.
 */
package ru.telvolin.paysdkcore.domain.model.info

enum class PaymentInfoSubscriptionPromoPeriodType(val value: String) {
    QUANT("quant"),
    DATE("date"),
    UNKNOWN("");

    companion object {
        /**
         * Any other string, or null, gives UNKNOWN.
         */
        @JvmStatic
        fun getPromoPeriodType(type: String?) = PaymentInfoSubscriptionPromoPeriodType.values()
            .firstOrNull { it.value == type }
            ?: UNKNOWN
    }
}
