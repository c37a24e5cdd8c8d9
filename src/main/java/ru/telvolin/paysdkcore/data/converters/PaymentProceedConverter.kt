/*
 * Converts 3-D Secure 2 proceed calls. convertToRequest flattens the browser data into the
 * request. convertToDomain reads a reply that may carry a challenge to show, a final result, or
 * both.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.proceed.PaymentProceedThreeDS2Request
import ru.telvolin.paysdkcore.data.model.proceed.PaymentProceedThreeDS2ResultResponse
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2Confirm
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2Result

class PaymentProceedConverter {

    fun convertToRequest(threeDS2Proceed: PaymentProceedThreeDS2): PaymentProceedThreeDS2Request =
        with(threeDS2Proceed) {
            PaymentProceedThreeDS2Request(
                threeDsRequestorUrl = threeDsRequestorUrl,
                browserJavascriptEnabled = browserJavascriptEnabled.toString(),
                browserLanguage = browserLanguage,
                browserJavaEnabled = browserJavaEnabled?.toString(),
                browserColorDepth = browserColorDepth?.toString(),
                browserScreenHeight = browserScreenHeight,
                browserScreenWidth = browserScreenWidth,
                browserTZ = browserTZ,
                challengeWindowSize = challengeWindowSize,
            )
        }

    fun convertToDomain(response: PaymentProceedThreeDS2ResultResponse) =
        PaymentProceedThreeDS2Result(
            confirm = response.confirm?.let {
                PaymentProceedThreeDS2Confirm(
                    acsUrl = it.acsUrl,
                    cReq = it.cReq,
                )
            },
            result = response.result?.let {
                PaymentSuccessResult(
                    operationDate = it.operationDate,
                    paymentId = it.paymentId,
                    processingId = it.processingId,
                    status = PaymentConfirmStatusType.getStatusType(it.status),
                )
            }
        )
}
