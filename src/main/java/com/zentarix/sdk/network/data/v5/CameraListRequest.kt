package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * Тело запроса со списком камер
 *
 * @property skip Сколько камер нужно пропустить (для постраничной загрузки)
 * @property limit Лимит камер
 * @property projection Список полей, которые нужно вернуть
 */
internal class CameraListRequest(

    @field:SerializedName("skip")
    val skip: Int,

    @field:SerializedName("limit")
    val limit: Int,

    @field:SerializedName("projection")
    val projection: Map<String, Any>,
)
