package ru.telvolin.paysdkcore.domain.model.sms

class ResendSMS(
    val isSuccess: Boolean,
    val leftUntilResendAttempt: Int
)
