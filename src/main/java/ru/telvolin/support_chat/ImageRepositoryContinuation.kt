/*
 * Calls readFile on the file utilities with null and returns its result.
 */
package ru.telvolin.support_chat

suspend fun loadFile(chatFileUtils: ChatFileUtils): Any? = chatFileUtils.readFile(null)
