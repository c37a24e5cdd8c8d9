/*
 * Maps an uppercase card scheme name to an enum constant. "visa", null or an unlisted scheme gives
 * UNKNOWN.
 */
package ru.telvolin.paysdkcore.domain.model.info

enum class PaymentType(val value: String) {
    MASTERCARD("MASTERCARD"),
    MIR("MIR"),
    VISA("VISA"),
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun getCardType(type: String?) = values()
            .firstOrNull { it.value == type }
            ?: UNKNOWN
    }
}
