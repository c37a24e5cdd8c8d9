package ru.telvolin.support_chat

/**
 * The DAOs of the chat database; ChatDatabaseImpl_Impl supplies each one.
 */
interface ChatDaoProvider {
    fun dialogDao(): DialogDao
    fun clientTextMessageDao2(): ClientTextMessageDao2
    fun clientTextMessageDao(): ClientTextMessageDao
    fun operatorTextMessageDao(): OperatorTextMessageDao
    fun clientImageMessageDao(): ClientImageMessageDao
    fun clientFileMessageDao(): ClientFileMessageDao
    fun operatorImageMessageDaoImpl(): OperatorImageMessageDao_Impl
    fun operatorFileMessageDao2(): OperatorFileMessageDao2
    fun operatorMessageDao(): OperatorMessageDao
    fun buttonDao(): ButtonDao
    fun operatorFileMessageDao(): OperatorFileMessageDao
    fun unsupportedDao(): UnsupportedDao
    fun appealDao(): AppealDaoImpl
    fun unsupportedMessageDao(): UnsupportedMessageDao
    fun operatorImageMessageDao(): OperatorImageMessageDao
}
