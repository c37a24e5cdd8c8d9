/*
 * Maps the resend-SMS response to ResendSMS. isSuccess is parsed with String.toBoolean, so only
 * the text true, in any letter case, counts as success.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.sms.ResendSMSResponse
import ru.telvolin.paysdkcore.domain.model.sms.ResendSMS

class PaymentResendSMSConverter {

    fun convertToDomain(response: ResendSMSResponse): ResendSMS {
        return ResendSMS(
            isSuccess = response.isSuccess.toBoolean(),
            leftUntilResendAttempt = response.leftUntilResendAttempt.toInt(),
        )
    }
}
