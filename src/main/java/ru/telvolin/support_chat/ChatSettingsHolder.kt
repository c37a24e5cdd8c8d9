package ru.telvolin.support_chat

import android.content.Context
import ru.telvolin.support_chat.publicapi.id.UserId

/**
 * The chat's local settings of one user, kept in that user's own preferences file.
 */
class ChatSettingsHolder(
    context: Context,
    userId: UserId,
    dateFormatter: DateFormatter,
) : ChatLocalSource {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME + userId.guid, Context.MODE_PRIVATE)

    /**
     * Drops every stored setting of the user.
     */
    fun reset() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "support_chat_settings_"
    }
}
