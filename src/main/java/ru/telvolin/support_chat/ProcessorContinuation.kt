/*
 * Calls OperatorMessageDao.find with the given dao and two null arguments, and returns its result.
 */
package ru.telvolin.support_chat

suspend fun process(owner: OperatorMessageDao): Any? = OperatorMessageDao.find(owner, null, null)
