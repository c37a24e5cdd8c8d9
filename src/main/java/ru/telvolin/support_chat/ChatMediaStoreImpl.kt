package ru.telvolin.support_chat

import android.content.Context

class ChatMediaStoreImpl(
    private val context: Context,
    private val dispatchers: EmptyHolderC,
    private val chatFileUtils: ChatFileUtils,
    private val dateFormatter: DateFormatter2,
) : ChatMediaStore
