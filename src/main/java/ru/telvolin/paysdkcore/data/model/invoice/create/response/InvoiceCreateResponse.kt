package ru.telvolin.paysdkcore.data.model.invoice.create.response

import com.google.gson.annotations.SerializedName

/**
 * Ответ со ссылкой на web платежку
 */
class InvoiceCreateResponse(
    /**
     * Ссылка для перехода на веб платежку (для продолжения платежа)
     */
    @SerializedName("paymentPageUrl")
    val paymentPageUrl: String
)
