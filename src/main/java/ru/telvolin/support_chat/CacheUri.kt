/*
 * Holds one cache string as a value compared field by field.
 */
package ru.telvolin.support_chat

data class CacheUri(val cache: String)
