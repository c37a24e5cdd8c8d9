/*
 * Maps a raw binding-type string to an enum constant by exact, case-sensitive comparison with each
 * constant's value.
 */
package ru.telvolin.paysdkcore.domain.model.info

enum class PaymentInfoBindingType(val value: String) {
    MTS_ACCOUNT("MTS_ACCOUNT"),
    BOUND_CARD("BOUND_CARD"),
    ANONYMOUS_CARD("ANONYMOUS_CARD"),
    EMONEY_ACCOUNT("EMONEY_ACCOUNT"),
    GENERAL_CARD("GENERAL_CARD"),
    EXTERNALLY_TOKENIZED_CARD("EXTERNALLY_TOKENIZED_CARD"),
    BANK_ACCOUNT("BANK_ACCOUNT"),
    UNKNOWN("");

    companion object {
        /**
         * A null or unmatched string returns UNKNOWN instead of throwing. For example,
         * "bound_card" gives UNKNOWN.
         */
        @JvmStatic
        fun getBindingType(type: String?) = PaymentInfoBindingType.values()
            .firstOrNull { it.value == type }
            ?: UNKNOWN
    }
}
