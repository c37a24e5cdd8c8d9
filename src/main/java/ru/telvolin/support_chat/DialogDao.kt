package ru.telvolin.support_chat

import androidx.room.RoomDatabase
import ru.telvolin.support_chat.data.db.datasource.ChatDatabaseImpl_Impl

class DialogDao(
    __db: ChatDatabaseImpl_Impl,
) {
    private val __db: RoomDatabase = __db
}
