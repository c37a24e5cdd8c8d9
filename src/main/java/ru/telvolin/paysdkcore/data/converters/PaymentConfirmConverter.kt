/*
 * Translates payment confirmation traffic. convertToRequest picks a request body by the kind of
 * confirmation the user gave, and convertToDomain turns the server reply into a PaymentConfirm.
 * The result it builds has the same shape as the one in PaymentProceedConverter.convertToDomain,
 * and both use PaymentSuccessResult and the same status lookup.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmAmountRequest
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmCard3DS2Request
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmCard3DSRequest
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmInputRequest
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmOTPRequest
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmResponse
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmAmountType
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInput
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmOTPType
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmSecure3DS2Type
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmSecure3DSType

class PaymentConfirmConverter {

    fun convertToRequest(confirm: PaymentConfirmInput) =
        PaymentConfirmInputRequest(
            json = when (val confirmInput = confirm.confirmInput) {
                is PaymentConfirmOTPType -> PaymentConfirmOTPRequest(
                    otp = confirmInput.otp,
                )
                is PaymentConfirmSecure3DSType -> PaymentConfirmCard3DSRequest(
                    secure3DS = confirmInput.secure3DS,
                )
                is PaymentConfirmSecure3DS2Type -> PaymentConfirmCard3DS2Request(
                    secure3DS2 = confirmInput.secure3DS2,
                )
                is PaymentConfirmAmountType -> PaymentConfirmAmountRequest(
                    amount = confirmInput.amount,
                )
            }
        )

    fun convertToDomain(response: PaymentConfirmResponse) =
        PaymentConfirm(
            result = response.result?.let {
                PaymentSuccessResult(
                    operationDate = it.operationDate,
                    paymentId = it.paymentId,
                    processingId = it.processingId,
                    status = PaymentConfirmStatusType.getStatusType(it.status),
                )
            },
        )
}
