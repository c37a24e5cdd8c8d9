package ru.telvolin.support_chat.publicapi

/**
 * Номер телефона.
 */
@JvmInline
public value class PhoneNumber(public val string: String)
