package ru.telvolin.support_chat

/**
 * The host app's version as the SDK's network clients send it; null when the host gives none.
 */
class VersionProvider(val versionName: String?)
