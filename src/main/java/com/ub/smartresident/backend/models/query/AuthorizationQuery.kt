package com.ub.smartresident.backend.models.query

import com.google.gson.annotations.SerializedName

/**
 * @param phone Номер телефона начальное запроса.
 * */
data class AuthorizationQuery(
    @SerializedName(value = "phone", alternate = ["Phone"])
    var phone: String
)
