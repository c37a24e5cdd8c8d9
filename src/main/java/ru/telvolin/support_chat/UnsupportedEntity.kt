package ru.telvolin.support_chat

/**
 * Данные об отправке сообщения неподдерживаемого типа.
 */
data class UnsupportedEntity(val userKey: String, val id: String, val dialogId: String?, val slaveId: String,
                                      val appealId: String?, val sendAt: Long)
