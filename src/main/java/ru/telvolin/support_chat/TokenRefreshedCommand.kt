package ru.telvolin.support_chat

/**
 * Hands the web chat the refreshed id token.
 */
internal data class TokenRefreshedCommand(val token: String?) : ChatObserver
