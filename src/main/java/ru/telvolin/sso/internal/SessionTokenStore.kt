/*
 * In-memory ImageSource2 holding one string: loadImage stores it, clear returns the held value
 * without resetting it, and setEnabled always returns false.
 */
package ru.telvolin.sso.internal

internal class SessionTokenStore : ImageSource2 {
    private var token: String? = null

    override suspend fun setEnabled(enabled: Boolean): Boolean {
        return false
    }

    override suspend fun clear(): String? {
        return token
    }

    override suspend fun loadImage(imageUrl: String) {
        token = imageUrl
    }
}
