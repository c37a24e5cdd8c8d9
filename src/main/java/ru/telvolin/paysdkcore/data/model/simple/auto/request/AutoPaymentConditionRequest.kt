package ru.telvolin.paysdkcore.data.model.simple.auto.request

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

class AutoPaymentConditionRequest(
    @SerializedName("balance") val balance: AutoPaymentBalanceRequest?,
    @SerializedName("schedule") val schedule: AutoPaymentScheduleRequest?
)

class AutoPaymentBalanceRequest(
    @SerializedName("balance") val balance: BigDecimal,
    @SerializedName("monthlyLimit") val monthlyLitit: BigDecimal?
)

class AutoPaymentScheduleRequest(
    @SerializedName("fixedDate") val fixedDate: Date
)
