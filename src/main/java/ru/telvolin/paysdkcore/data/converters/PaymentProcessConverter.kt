/*
 * Translates the payment-process exchange in both directions. convertToRequest builds the outgoing
 * PaymentProcessRequest from a PaymentProcessDomainModel, and convertToDomain turns a
 * PaymentProcessResponse into PaymentProcessInfo. Each public method hands off to private
 * extension functions, one per nested block, which copy fields and resolve type codes through
 * getConfirmType, getToolType and getStatusType. The class holds no fields, so its methods can be
 * called in any order.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.CardDataModel
import ru.telvolin.paysdkcore.data.model.PaymentSuccessResultResponse
import ru.telvolin.paysdkcore.data.model.process.PaymentProcessConfirmResponse
import ru.telvolin.paysdkcore.data.model.process.PaymentProcessRequest
import ru.telvolin.paysdkcore.data.model.process.PaymentProcessResponse
import ru.telvolin.paysdkcore.data.model.process.PaymentProcessSBPPayRequest
import ru.telvolin.paysdkcore.data.model.process.PaymentProcessToolRequest
import ru.telvolin.paysdkcore.data.model.process.request.AdditionalProcessRequest
import ru.telvolin.paysdkcore.data.model.process.request.FiscalizationProcessData
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.process.PaymentAdditionalProcess
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessCard3DS
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessCard3DS2
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirm
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirmType
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessDomainModel
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessInfo
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessOTP
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessTool
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessToolType

class PaymentProcessConverter {

    /**
     * Confirm and result are converted independently, and a missing block stays null in the
     * returned PaymentProcessInfo rather than causing a failure.
     */
    fun convertToDomain(response: PaymentProcessResponse): PaymentProcessInfo {
        val confirm = response.confirm?.convertConfirmResponseToDomain()
        val result = response.result?.convertResultResponseToDomain()

        return PaymentProcessInfo(
            confirm = confirm,
            result = result
        )
    }

    /**
     * The payment tool is always converted, while additionalProcess is optional and becomes null
     * in the request when absent.
     */
    fun convertToRequest(paymentProcessDomainModel: PaymentProcessDomainModel): PaymentProcessRequest {
        return PaymentProcessRequest(
            paymentTool = paymentProcessDomainModel.paymentTool.convertPaymentToolToRequest(),
            additionalProcess = paymentProcessDomainModel.additionalProcess?.convertAdditionalProcessToRequest()
        )
    }

    /**
     * The confirm type is resolved from entity, while the tool type comes from tool.type. card3ds,
     * card3ds2 and otp are each copied only when present and otherwise stay null. The
     * PaymentProcessCard3DS2 arguments are passed by position, so their order must match that
     * constructor's parameters.
     */
    private fun PaymentProcessConfirmResponse.convertConfirmResponseToDomain(): PaymentProcessConfirm {
        return PaymentProcessConfirm(
            confirmType = PaymentProcessConfirmType.getConfirmType(entity),
            tool = PaymentProcessTool(
                type = PaymentProcessToolType.getToolType(tool.type),
                card3ds = tool.card3ds?.let { card3ds ->
                    PaymentProcessCard3DS(
                        acsUrl = card3ds.acsUrl,
                        paReq = card3ds.paReq,
                        termUrl = card3ds.termUrl,
                    )
                },
                card3ds2 = tool.card3ds2?.let { card3ds2 ->
                    PaymentProcessCard3DS2(
                        card3ds2.threeDsServerTransId,
                        card3ds2.threeDsMethodUrl,
                        card3ds2.threeDsMethodData,
                    )
                },
                otp = tool.otp?.let { otp ->
                    PaymentProcessOTP(
                        phone = otp.phone,
                        leftUntilResendAttempt = otp.leftUntilResendAttempt.toInt(),
                    )
                },
            )
        )
    }

    /**
     * The status code is mapped through getStatusType, and the operation date and both ids are
     * copied unchanged.
     */
    private fun PaymentSuccessResultResponse.convertResultResponseToDomain(): PaymentSuccessResult {
        return PaymentSuccessResult(
            operationDate = operationDate,
            paymentId = paymentId,
            processingId = processingId,
            status = PaymentConfirmStatusType.getStatusType(status)
        )
    }

    /**
     * paymentType is left null when cardType is UNKNOWN; otherwise cardType.value is sent. For SBP
     * only the presence of sbp matters: its contents are dropped and an empty
     * PaymentProcessSBPPayRequest is sent instead. For example, a tool with cardType UNKNOWN, no
     * card and sbp set yields paymentType = null, card = null and an empty sbp object.
     */
    private fun PaymentMethodTool.convertPaymentToolToRequest(): PaymentProcessToolRequest {
        return PaymentProcessToolRequest(
            id = id,
            paymentType = if (cardType != PaymentMethodType.UNKNOWN) cardType.value else null,
            card = card?.let {
                // The card's display name goes out as holderName, and the save flag is sent as the
                // text produced by isNeedSaveCard.toString().
                CardDataModel(
                    cardNumber = it.number,
                    month = it.expiryMonth,
                    year = it.expiryYear,
                    cvc = it.cvc,
                    holderName = it.cardDisplayName,
                    saveCard = it.isNeedSaveCard.toString(),
                )
            },
            sbp = if (sbp != null) PaymentProcessSBPPayRequest() else null
        )
    }

    /**
     * A PaymentAdditionalProcess without fiscalization still yields an AdditionalProcessRequest,
     * just with a null fiscalization.
     */
    private fun PaymentAdditionalProcess.convertAdditionalProcessToRequest(): AdditionalProcessRequest {
        return AdditionalProcessRequest(
            fiscalization = fiscalization?.let {
                FiscalizationProcessData(
                    phone = it.phone,
                    email = it.email,
                )
            }
        )
    }
}
