package ru.telvolin.paysdkcore.data.model.profile

import com.google.gson.annotations.SerializedName

/**
 * Информация о профиле плательщика
 */
class ProfileDataResponse(
    /**
     * Телефон
     */
    @SerializedName("phone")
    val phone: String,

    /**
     * Обобщенное предоставляемое наименование
     */
    @SerializedName("title")
    val title: String,

    /**
     * Обобщенное предоставляемое описание
     */
    @SerializedName("subTitle")
    val subTitle: String,

    /**
     * Тип (psoVoucher, subsidyVoucher, psoTransportCard)
     */
    @SerializedName("type")
    val type: String,

    /**
     * Ссылка на миниатюру
     */
    @SerializedName("image")
    val image: String? = null,

    /**
     * Актуальный баланс
     */
    @SerializedName("balance")
    val balance: String? = null,

    /**
     * Подчиненные
     */
    @SerializedName("slaves")
    val slaves: List<SlaveDataResponse>? = null
)
