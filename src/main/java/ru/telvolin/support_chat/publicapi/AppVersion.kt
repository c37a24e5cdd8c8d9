/*
 * Inline wrapper that keeps an app version name as its own type.
 */
package ru.telvolin.support_chat.publicapi

@JvmInline
value class AppVersion(val versionName: String)
