/*
 * A mutable record of one payment flow's state: the scenario, request parameters, amount,
 * confirmation info, result and several UI flags. Every property is a var with a default, so an
 * instance can be created empty and filled in as the flow goes on. Because it implements
 * Serializable, every non-null nested value must also be serializable, or Java serialization fails
 * when it is written.
 */
package ru.telvolin.paysdk.presentation.model.internal

import java.io.Serializable
import java.math.BigDecimal
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInputType
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirmInfo
import ru.telvolin.paysdkcore.domain.model.simple.params.Params
import ru.telvolin.paysdkcore.domain.model.simple.refill.SimpleRefillInit
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams

/**
 * Nullable fields start as null and flags start as false, while paymentTools, checkData and
 * userUIState always start as fresh non-null instances. The generated copy() is shallow, so copies
 * share these nested objects.
 */
data class SharedData(
    var scenarioType: PaymentScenarioType? = null,
    var simpleRefillInit: SimpleRefillInit? = null,
    var servicesParams: SimpleServiceParams? = null,
    var params: Params? = null,
    var payDetails: String? = null,
    var isPresettedServise: Boolean = false,
    var paymentProcessConfirmInfo: PaymentProcessConfirmInfo? = null,
    var amount: BigDecimal? = null,
    var paymentInfo: PaymentInfo? = null,
    var availableAutoPayments: AvailableAutoPayments? = null,
    var isCheckOnResultAvailable: Boolean = false,
    var paymentSuccessResult: PaymentSuccessResult? = null,
    var resultFromAutoPayment: Boolean = false,
    var paymentTools: PaymentTools = PaymentTools(),
    var checkData: CheckData = CheckData(),
    var userUIState: UserUIState = UserUIState(),
    var startSBPPay: Boolean = false,
    var backToInputFragment: Boolean = false,
    var confirmInputType: PaymentConfirmInputType? = null,
    var subscriptionDescription: String? = null
) : Serializable
