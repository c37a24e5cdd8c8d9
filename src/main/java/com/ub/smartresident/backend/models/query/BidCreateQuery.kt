package com.ub.smartresident.backend.models.query

import com.google.gson.annotations.SerializedName

/**
 * @param realtyObjectId Идентификатор объекта недвижимости
 * @param categoryId Идентификатор категории инцидента
 * @param content Содержание инцидента
 * @param userPriority Приоритет клиента
 * */
data class BidCreateQuery(
    @SerializedName(value = "realtyObjectId", alternate = ["RealtyObjectId"])
    var realtyObjectId: String,
    @SerializedName(value = "categoryId", alternate = ["CategoryId"])
    var categoryId: String,
    @SerializedName(value = "content", alternate = ["Content"])
    var content: String,
    @SerializedName(value = "userPriority", alternate = ["UserPriority"])
    var userPriority: String?
)
