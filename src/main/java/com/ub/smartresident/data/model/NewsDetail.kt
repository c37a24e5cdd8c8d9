/*
 * Immutable data class holding one news entry's theme, optional message and image, creation time,
 * attached files and an optional deeplink.
 */
package com.ub.smartresident.data.model

import com.ub.smartresident.backend.models.answer.FileDto

data class NewsDetail(
    val id:String,
    val theme:String,
    val message:String?,
    val imageUrl:String?,
    val createdAt:Long,
    val attachments: List<FileDto>,
    val deeplink:String? = null,
    val deeplinkText:String? = null,
)
