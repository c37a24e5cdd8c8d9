/*
 * Maps the JSON of a successful payment result; every field is nullable, so any key may be missing
 * or null.
 */
package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName

class PaymentSuccessResultResponse(
    @SerializedName("operationDate") val operationDate: String?,
    @SerializedName("paymentId") val paymentId: String?,
    @SerializedName("processingId") val processingId: String?,
    @SerializedName("status") val status: String?,
)
