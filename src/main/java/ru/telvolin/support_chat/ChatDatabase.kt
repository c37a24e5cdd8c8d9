package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.db.datasource.ChatDatabaseImpl

/**
 * The SDK's single chat database (chat.db), handed to the repositories that read its DAOs.
 */
class ChatDatabase(val db: ChatDatabaseImpl)
