/*
 * Gives a nickname string its own type, usually represented as a plain String.
 */
package ru.telvolin.support_chat.publicapi

import kotlin.jvm.JvmInline

@JvmInline
value class UserNickname(val name: String)
