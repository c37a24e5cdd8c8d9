package ru.telvolin.paysdkcore.data.model.process

import com.google.gson.annotations.SerializedName

import ru.telvolin.paysdkcore.data.model.CardDataModel

/**
 * Информация по платежному средству клиента
 */
class PaymentProcessToolRequest(

    /**
     * Тип ПС (card, newCard, recurrent, bind, sbp, googlePay)
     */
    @SerializedName("type")
    val paymentType: String?,

    /**
     * Идентификатор ПС клиента
     */
    @SerializedName("id")
    val id: String?,

    /**
     * Данные новой карты
     */
    @SerializedName("card")
    val card: CardDataModel? = null,

    /**
     * GooglePay
     */
    @SerializedName("googlePay")
    val googlePay: PaymentProcessGooglePayRequest? = null,

    /**
     * Данные СБП
     */
    @SerializedName("sbp")
    val sbp: PaymentProcessSBPPayRequest? = null
)
