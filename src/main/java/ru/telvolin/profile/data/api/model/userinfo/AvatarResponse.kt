package ru.telvolin.profile.data.api.model.userinfo

import com.google.gson.annotations.SerializedName

/**
 * Ответ на обновление аватара.
 * @property picture адрес нового аватара
 */
data class AvatarResponse(
    @SerializedName("picture") val picture: String,
)
