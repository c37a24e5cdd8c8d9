package ru.telvolin.support_chat

import android.content.Context
import ru.telvolin.support_chat.publicapi.interfaces.UserLogDataSource

/**
 * The host's user logs, sent along with messages; built only when the host registers a
 * [UserLogDataSource].
 */
class UserLogSource(
    val context: Context,
    val defaultLogger: UserLogDataSource,
    val appLogger: DateFormatter,
    apiConfig: EmptyHolderC,
)
