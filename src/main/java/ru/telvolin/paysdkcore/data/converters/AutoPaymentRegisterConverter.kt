/*
 * Maps an auto-payment registration in both directions: convertToData turns the domain input into
 * the request body, and convertToDomain reads the id and URL from the reply. The two directions
 * share no state, so either can be called alone.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.simple.auto.request.AutoPaymentBalanceRequest
import ru.telvolin.paysdkcore.data.model.simple.auto.request.AutoPaymentConditionRequest
import ru.telvolin.paysdkcore.data.model.simple.auto.request.AutoPaymentRegisterRequest
import ru.telvolin.paysdkcore.data.model.simple.auto.request.AutoPaymentScheduleRequest
import ru.telvolin.paysdkcore.data.model.simple.auto.response.AutoPaymentRegisterResponse
import ru.telvolin.paysdkcore.domain.model.simple.auto.request.AutoPaymentRegisterDomain
import ru.telvolin.paysdkcore.domain.model.simple.auto.response.AutoPaymentRegister

class AutoPaymentRegisterConverter {

    fun convertToData(autoPaymentRegister: AutoPaymentRegisterDomain): AutoPaymentRegisterRequest =
        AutoPaymentRegisterRequest(
            condition = AutoPaymentConditionRequest(
                balance = autoPaymentRegister.condition.balance?.let {
                    AutoPaymentBalanceRequest(
                        balance = it.balanceThreshold,
                        monthlyLitit = it.monthlyPaymentsLimit,
                    )
                },
                schedule = autoPaymentRegister.condition.schedule?.let {
                    AutoPaymentScheduleRequest(fixedDate = it.fixedDate)
                },
            ),
            amount = autoPaymentRegister.amount,
        )

    fun convertToDomain(response: AutoPaymentRegisterResponse): AutoPaymentRegister =
        AutoPaymentRegister(
            autoPaymentId = response.autoPaymentId,
            autoPaymentURL = response.autoPaymentURL,
        )
}
