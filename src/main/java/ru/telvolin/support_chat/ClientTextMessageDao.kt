package ru.telvolin.support_chat

import androidx.room.RoomDatabase
import ru.telvolin.support_chat.data.db.datasource.ChatDatabaseImpl_Impl

class ClientTextMessageDao(
    __db: ChatDatabaseImpl_Impl,
) {
    private val __db: RoomDatabase = __db
}

/**
 * The second client-text accessor of ChatDatabaseImpl_Impl. ClientTextMessageDao2.kt's
 * ClientTextMessageDao2_Impl belongs to another schema (DialogsDatabaseImpl) and stays out.
 */
class ClientTextMessageDao2(
    __db: ChatDatabaseImpl_Impl,
) {
    private val __db: RoomDatabase = __db
}
