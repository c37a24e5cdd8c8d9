package com.zentarix.sdk.network.data.v5.auth

import com.google.gson.annotations.SerializedName

/**
 * Тип логина.
 */
enum class LoginType(val value: String) {

    /**
     * E-mail.
     */
    @SerializedName("email")
    EMAIL("email"),

    /**
     * Номер телефона.
     */
    @SerializedName("phone_number")
    PHONE("phone_number");
}
