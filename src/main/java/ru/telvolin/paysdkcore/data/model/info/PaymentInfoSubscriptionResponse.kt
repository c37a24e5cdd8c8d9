package ru.telvolin.paysdkcore.data.model.info

import com.google.gson.annotations.SerializedName

class PaymentInfoSubscriptionResponse(
    @SerializedName("userMnemonic") val userMnemonic: String?,
    @SerializedName("amount") val amount: String,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("period") val period: String,
    @SerializedName("periodType") val periodType: String?,
    @SerializedName("nextPaymentDate") val nextPaymentDate: String,
    @SerializedName("merchantMnemonic") val merchantMnemonic: String?,
    @SerializedName("trialPeriod") val trialPeriod: String?,
    @SerializedName("retryAttemtpsQty") val retryAttemtpsQty: String?,
    @SerializedName("promo") val promo: PaymentInfoSubscriptionPromoResponse?
)

class PaymentInfoSubscriptionPromoResponse(
    @SerializedName("amount") val amount: String,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("period") val period: String?,
    @SerializedName("durationType") val durationType: String?
)
