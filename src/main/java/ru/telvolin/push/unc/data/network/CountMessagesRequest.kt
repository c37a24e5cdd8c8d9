package ru.telvolin.push.unc.data.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ru.telvolin.push.unc.data.network.search.Filter

/**
 * Запрос количества сообщений по фильтру,
 * отправляемый на бекенд.
 *
 * @param idToken идентификационный токен
 * @param filter фильтр запроса
 * @param slaveId id дочернего абонента
 */
class CountMessagesRequest(
    @Expose
    @SerializedName("idToken")
    val idToken: String,

    @Expose
    @SerializedName("filter")
    val filter: Filter,

    @Expose
    @SerializedName("slaveId")
    val slaveId: String?
)
