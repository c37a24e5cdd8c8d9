/*
 * Lists payment method types, each with a string code, and looks up a type by code.
 */
package ru.telvolin.paysdkcore.domain.model

import kotlin.jvm.JvmStatic

enum class PaymentMethodType(val value: String) {

    MASTERCARD("MASTERCARD"),

    MIR("MIR"),

    VISA("VISA"),

    NEW_CARD("NEW_CARD"),

    GOOGLE_PAY("GOOGLE_PAY"),

    SAMSUNG_PAY("SAMSUNG_PAY"),

    SBP("SBP"),

    UNKNOWN("");

    companion object {

        @JvmStatic
        fun getMethodType(type: String?): PaymentMethodType {
            // Searches values() linearly; a null or unmatched type yields UNKNOWN.
            return values().find { it.value == type } ?: UNKNOWN
        }
    }
}
