/*
 * Wraps a file extension string; data class equality compares that string.
 */
package ru.telvolin.support_chat

internal data class FileExtension(val ext: String)
