package ru.telvolin.push.unc.data.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Базовый ответ сервера, который содержит
 * сообщение и результат операции.
 */
open class BaseResponse {

    /**
     * Сообщение ответа
     */
    @Expose
    @SerializedName("message")
    var message: String? = null

    /**
     * Результат операции
     */
    @Expose
    @SerializedName("result")
    var result: String? = null

}
