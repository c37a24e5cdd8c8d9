package ru.telvolin.support_chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The appeal a chat screen opens with, passed in fragment arguments ("HostFragment:extra_actions",
 * "ChatFragment:appeal").
 */
@Parcelize
internal data class AppealExtras(
    val number: String?,
    val id: String?,
    val status: AppealStatus?,
    val mode: ChatMode,
    val title: String? = null,
    val chatId: String? = null,
    val unreadCount: Int? = null
) : Parcelable
