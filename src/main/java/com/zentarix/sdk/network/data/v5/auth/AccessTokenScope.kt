package com.zentarix.sdk.network.data.v5.auth

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Скоуп токена доступа.
 *
 * @property id Идентификатор.
 * @property expiresAt Дата истечения, когда скоуп перестанет быть активным.
 * @property scope Список доступных действий.
 * @property ownerType Тип хозяина токена.
 * @property ownerId Идентификатор хозяина токена.
 */
data class AccessTokenScope(
    @SerializedName("id") val id: String,
    @SerializedName("owner_type") override val ownerType: String,
    @SerializedName("owner_id") override val ownerId: Long,
    @SerializedName("expires") val expiresAt: Date,
    @SerializedName("scope") val scope: List<String>,
) : OwnerTrait
