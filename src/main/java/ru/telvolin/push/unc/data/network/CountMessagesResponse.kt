package ru.telvolin.push.unc.data.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Ответ сервера с количеством сообщений
 *
 * @property count количество сообщений
 */
class CountMessagesResponse(
    @Expose
    @SerializedName("count")
    val count: Int
) : BaseResponse()
