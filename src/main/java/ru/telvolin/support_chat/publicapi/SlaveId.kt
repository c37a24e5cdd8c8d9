package ru.telvolin.support_chat.publicapi

/**
 * Alias id сабаккаунта.
 *
 * @property id Alias id сабаккаунта.
 */
@JvmInline
public value class SlaveId internal constructor(public val id: String)
