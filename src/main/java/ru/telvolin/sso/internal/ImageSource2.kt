/*
 * Declares suspending operations to load an image by URL, clear, and toggle enabling.
 */
package ru.telvolin.sso.internal

internal interface ImageSource2 {
    suspend fun loadImage(url: String)

    suspend fun clear(): String?

    suspend fun setEnabled(value: Boolean): Boolean
}
