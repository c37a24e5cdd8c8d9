/*
 * News list entry without attachments; the read and banner flags default to false, and the
 * deeplink fields default to null.
 */
package com.ub.smartresident.data.model

data class NewsItem(
    val id: String,
    val theme: String,
    val message: String?,
    val imageUrl: String?,
    val createdAt: Long,
    val isRead: Boolean = false,
    val isBanner: Boolean = false,
    val deeplink: String? = null,
    val deeplinkText: String? = null,
)
