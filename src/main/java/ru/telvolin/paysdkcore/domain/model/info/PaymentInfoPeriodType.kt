/*
 * Converts a lowercase period string such as "month" into its enum constant, matching values
 * exactly.
 */
package ru.telvolin.paysdkcore.domain.model.info

enum class PaymentInfoPeriodType(val value: String) {
    DAY("day"),
    WEEK("week"),
    MONTH("month"),
    YEAR("year"),
    UNKNOWN("");

    companion object {
        /**
         * "Month" or null returns UNKNOWN.
         */
        @JvmStatic
        fun getPeriodType(type: String?) = PaymentInfoPeriodType.values()
            .firstOrNull { it.value == type }
            ?: UNKNOWN
    }
}
