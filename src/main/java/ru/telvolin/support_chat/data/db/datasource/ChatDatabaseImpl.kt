/*
 * Abstract Room database base class that also exposes the ChatDaoProvider DAO accessors.
 */
package ru.telvolin.support_chat.data.db.datasource

import androidx.room.RoomDatabase
import ru.telvolin.support_chat.ChatDaoProvider

public abstract class ChatDatabaseImpl : RoomDatabase(), ChatDaoProvider
