/*
 * Carries OTP confirmation data; the accepted-response timestamp defaults to construction time in
 * milliseconds.
 */
package ru.telvolin.paysdkcore.domain.model.process

class PaymentProcessOTP(
    val phone: String,
    val leftUntilResendAttempt: Int,
    val otpTimeAcceptedResponse: Long = System.currentTimeMillis()
) : PaymentProcessConfirmInfo()
