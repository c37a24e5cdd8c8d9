package ru.telvolin.paysdkcore.data.model.process

import com.google.gson.annotations.SerializedName

import ru.telvolin.paysdkcore.data.model.process.request.AdditionalProcessRequest

/**
 * Запрос на обработку платежа
 */
class PaymentProcessRequest(

    /**
     * Информация по платежному средству клиента
     */
    @SerializedName("paymentTool")
    val paymentTool: PaymentProcessToolRequest,

    /**
     * Доп. запрос
     */
    @SerializedName("additionalProcess")
    val additionalProcess: AdditionalProcessRequest? = null
)
