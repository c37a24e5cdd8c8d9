/*
 * Resolves a scenario string such as "subscriptionCreate" to its enum constant by exact match.
 * Null or unmatched input falls back to UNKNOWN.
 */
package ru.telvolin.paysdkcore.domain.model.info

enum class PaymentScenarioType(val value: String) {
    PAYMENT("payment"),
    PAYMENT_TOKEN_CREATE("paymentTokenCreate"),
    SUBSCRIPTION_CREATE("subscriptionCreate"),
    SUBSCRIPTION_PAYMENT_TOOL_UPDATE("subscriptionPaymentToolUpdate"),
    SUBSCRIPTION_CREATE_DELAYED("subscriptionCreateDelayed"),
    SUBSCRIPTION_RECOVERY("subscriptionRecovery"),
    /**
     * getScenarioType returns REFILL only when the input equals this exact text.
     */
    REFILL("only manual setup"),
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun getScenarioType(type: String?) = PaymentScenarioType.values()
            .firstOrNull { it.value == type }
            ?: UNKNOWN
    }
}
