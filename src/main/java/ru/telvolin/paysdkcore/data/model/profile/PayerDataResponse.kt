package ru.telvolin.paysdkcore.data.model.profile

import com.google.gson.annotations.SerializedName

/**
 * Описание типа объекта с информацией о плательщике
 */
class PayerDataResponse(
    /**
     * Фискальная информация для плательщика
     */
    @SerializedName("fiscal")
    val fiscal: FiscalDataResponse? = null,
    @SerializedName("profile")
    val profile: ProfileDataResponse? = null
)
