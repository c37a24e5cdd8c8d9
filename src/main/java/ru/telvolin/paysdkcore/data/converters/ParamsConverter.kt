/*
 * Converts auto-payment parameter data in both directions. convertToData packs an id, an amount
 * and an optional key-value map into a request unchanged. convertToDomain walks the reply tree and
 * rebuilds it as domain objects. Each nested level is optional, and a missing level yields null
 * there without touching its siblings.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.simple.params.request.ParamsRequest
import ru.telvolin.paysdkcore.data.model.simple.params.response.ParamsResponse
import ru.telvolin.paysdkcore.domain.model.simple.params.Params
import ru.telvolin.paysdkcore.domain.model.simple.params.ParamsAutoPayment
import ru.telvolin.paysdkcore.domain.model.simple.params.ParamsAutoPaymentBalance
import ru.telvolin.paysdkcore.domain.model.simple.params.ParamsAutoPaymentCashBack
import ru.telvolin.paysdkcore.domain.model.simple.params.ParamsAutoPaymentPromo
import ru.telvolin.paysdkcore.domain.model.simple.params.ParamsAutoPaymentSchedule

class ParamsConverter {

    /**
     * The arguments are passed by position, so they must stay in the order ParamsRequest declares,
     * and a null params map is passed on as null.
     */
    fun convertToData(id: String, amount: String, params: Map<String, String?>?): ParamsRequest =
        ParamsRequest(
            id,
            amount,
            params,
        )

    fun convertToDomain(response: ParamsResponse): Params =
        Params(
            autoPayment = response.autoPayment?.let {
                ParamsAutoPayment(
                    balanceAvailable = it.balanceAvailable.toBoolean(),
                    scheduleAvailable = it.scheduleAvailable.toBoolean(),
                    promo = it.promo?.let { promoResponse ->
                        ParamsAutoPaymentPromo(
                            discountBalance = promoResponse.discountBalance?.let { balanceResponse ->
                                ParamsAutoPaymentBalance(
                                    percent = balanceResponse.percent.toInt()
                                )
                            },
                            discountSchedule = promoResponse.discountSchedule?.let { scheduleResponse ->
                                ParamsAutoPaymentSchedule(
                                    percent = scheduleResponse.percent.toInt()
                                )
                            },
                            cashback = promoResponse.cashback?.let {
                                ParamsAutoPaymentCashBack()
                            },
                            imageUrl = promoResponse.imageUrl,
                        )
                    }
                )
            }
        )
}
