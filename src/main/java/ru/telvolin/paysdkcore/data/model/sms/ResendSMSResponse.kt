package ru.telvolin.paysdkcore.data.model.sms

import com.google.gson.annotations.SerializedName

class ResendSMSResponse(
    @SerializedName("isSuccess") val isSuccess: String,
    @SerializedName("leftUntilResendAttempt") val leftUntilResendAttempt: String
)
