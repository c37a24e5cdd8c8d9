/*
 * Describes, for each payment scenario, the settings the payment-tool selection screen is built
 * with. Every variant carries the screen title, and most add the amount or subscription data that
 * scenario needs. PaymentScenarioUseCaseImpl picks exactly one variant from the shared data's
 * scenario type.
 */
package ru.telvolin.paysdk.presentation.pay.model

import java.math.BigDecimal

import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscription

/**
 * Because the class is sealed, a when without else must cover all six variants. Only Refill has
 * nullable limits, and SubscriptionToolUpdate carries nothing but the title.
 */
sealed class PayFragmentConfig(
    val title: String
) {
    //для обычного скринариев
    class Session(
        val amount: BigDecimal,
        title: String
    ) : PayFragmentConfig(title)

    //токен
    class CreateToken(
        val isVerifyPayment: Boolean = false,
        val amount: BigDecimal,
        title: String
    ) : PayFragmentConfig(title)

    //подписочный скринарий
    class SubscriptionCreate(
        val subscriptionType: SubscriptionType,
        val subscription: PaymentInfoSubscription,
        val amount: BigDecimal,
        title: String
    ) : PayFragmentConfig(title)

    //смена платежного инструмента подписки
    class SubscriptionToolUpdate(
        title: String
    ) : PayFragmentConfig(title)

    //скринарий отработки не прошедших подписок
    class SubscriptionRecovery(
        val subscription: PaymentInfoSubscription,
        title: String
    ) : PayFragmentConfig(title)

    //пополнение
    class Refill(
        val minLimits: BigDecimal? = null,
        val maxLimits: BigDecimal? = null,
        val isPresettedService: Boolean,
        val isAutoPaymentOn: Boolean,
        val amount: BigDecimal,
        title: String
    ) : PayFragmentConfig(title)
}
