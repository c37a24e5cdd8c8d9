package ru.telvolin.sso.internal

/**
 * An installed app that carries the SSO SDK: its package (the group), SDK version and label.
 */
data class SdkInfo(
    @JvmField val group: String,
    @JvmField val version: String,
    @JvmField val label: String?
)
