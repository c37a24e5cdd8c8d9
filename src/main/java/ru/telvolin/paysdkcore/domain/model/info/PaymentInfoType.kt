/*
 * Turns a camel-case payment type string into an enum constant. The lookup compares each
 * constant's value exactly.
 */
package ru.telvolin.paysdkcore.domain.model.info

enum class PaymentInfoType(val value: String) {
    EWALLET("eWallet"),
    EWALLETBINDING("eWalletBinding"),
    PHONE("phone"),
    CARDTOKEN("cardToken"),
    GOOGLE_PAY("googlePay"),
    CARD("card"),
    UNKNOWN("");

    companion object {
        /**
         * "googlepay" differs in case from "googlePay", so it returns UNKNOWN.
         */
        @JvmStatic
        fun getPaymentType(type: String?) = values()
            .firstOrNull { it.value == type }
            ?: UNKNOWN
    }

}
