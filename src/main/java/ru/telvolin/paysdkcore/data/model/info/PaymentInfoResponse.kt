/*
 * Maps the payment info reply, linking merchant, amount, currency and conditions to the payer's
 * stored tools and the payment methods on offer.
 */
package ru.telvolin.paysdkcore.data.model.info

import com.google.gson.annotations.SerializedName
import ru.telvolin.paysdkcore.data.model.PaymentMethodsDataModel
import ru.telvolin.paysdkcore.data.model.PaymentToolDataModel

/**
 * isVerifyPayment is the only Boolean flag in these models; paymentTools and paymentMethods can
 * each be null.
 */
class PaymentInfoResponse(
    @SerializedName("merchantName") val merchantName: String,
    @SerializedName("serviceName") val serviceName: String?,
    @SerializedName("amount") val amount: String,
    @SerializedName("scenarioType") val scenarioType: String,
    @SerializedName("conditions") val conditions: String,
    @SerializedName("isVerifyPayment") val isVerifyPayment: Boolean,
    @SerializedName("currency") val currency: String,
    @SerializedName("subscription") val subscription: PaymentInfoSubscriptionResponse?,
    @SerializedName("paymentTools") val paymentTools: List<PaymentToolDataModel>?,
    @SerializedName("paymentMethods") val paymentMethods: PaymentMethodsDataModel?
)
