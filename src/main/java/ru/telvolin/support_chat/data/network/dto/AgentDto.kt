/*
 * Gson-mapped operator record with optional id, name and avatar URL; absent JSON fields stay null.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Сущность взаимодействия с оператором
 */
internal class AgentDto {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("avatarUrl")
    var avatarUrl: String? = null
}
