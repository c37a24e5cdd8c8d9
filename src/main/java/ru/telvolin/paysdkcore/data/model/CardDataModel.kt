package ru.telvolin.paysdkcore.data.model

import com.google.gson.annotations.SerializedName

class CardDataModel(
    @SerializedName("cardNumber") val cardNumber: String,
    @SerializedName("month") val month: String,
    @SerializedName("year") val year: String,
    @SerializedName("cvc") val cvc: String,
    @SerializedName("holderName") val holderName: String?,
    @SerializedName("saveCard") val saveCard: String
)
