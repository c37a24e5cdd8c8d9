package ru.telvolin.profile.data.api.model.userinfo

import com.google.gson.annotations.SerializedName

/**
 * Ответ запросов на обновление данных младшего
 * @property role Роль младшего (у самого аккаунта или роли членов его группы)
 * @property status Статус добавления/удаления из группы
 * @property children Члены группы, запрашиваемые для младшего аккаунта
 * @property parents Члены группы, запрашиваемые для младшего аккаунта
 */
data class JuniorResponse(
    @SerializedName("role") val role: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("children") val children: List<String>? = null,
    @SerializedName("parents") val parents: List<String>? = null,
)
