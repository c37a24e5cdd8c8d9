package ru.telvolin.push.unc.data.network.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request filter sent inside CountMessagesRequest. Only appName is required. Any criterion left
 * null is just a missing narrowing of the search.
 */
data class Filter(
    /**
     * Краткое название приложения
     */
    @Expose
    @SerializedName("app")
    val appName: String,

    /**
     * Фильтр по флагам сообщения
     */
    @Expose
    @SerializedName("flags")
    val flags: FlagsFilter? = null,

    /**
     * Список идентификаторов сообщений
     */
    @Expose
    @SerializedName("message_ids")
    val messageIds: List<String>? = null,

    /**
     * Дата от которой искать сообщения
     */
    @Expose
    @SerializedName("date_from")
    val dateFrom: Long? = null,

    /**
     * Дата до которой искать сообщения
     */
    @Expose
    @SerializedName("date_to")
    val dateTo: Long? = null
)
