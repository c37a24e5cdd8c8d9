/*
 * Describes one entry of PaymentInfoResponse.paymentTools. The JSON key type lands in paymentType,
 * the flags stay Strings, and only subTitle, imageUrl, balance and eWalletBinding are nullable. It
 * is not Serializable, though its balance and binding parts are.
 */
package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName

class PaymentToolDataModel(
    @SerializedName("type") val paymentType: String,
    @SerializedName("cardType") val cardType: String,
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("subTitle") val subTitle: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("balance") val balance: PaymentToolBalanceData?,
    @SerializedName("isSelected") val isSelected: String,
    @SerializedName("eWalletBinding") val eWalletBinding: EWalletBindingData?,
    @SerializedName("isLoyaltyAvailable") val isLoyaltyAvailable: String,
    @SerializedName("isAutoPaymentAvailable") val isAutoPaymentAvailable: String
)
