package ru.telvolin.push.data.network.pay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Ответ на запрос ссылки NSPK.
 */
class NspkLinkResponse(
    @field:Expose
    @field:SerializedName("url")
    val url: String?
)
