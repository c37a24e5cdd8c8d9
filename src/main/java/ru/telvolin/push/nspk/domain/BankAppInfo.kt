package ru.telvolin.push.nspk.domain

import kotlinx.serialization.Serializable

/**
 * @property id NSPK identifier
 * @property name human-readable
 * @property logoUrl URL of server hosted logo
 * @property schema uri scheme for deep link
 * @property packageName package name of app for explicit intents
 */
@Serializable
internal class BankAppInfo(
        val id: String,
        val name: String,
        val logoUrl: String,
        val schema: String,
        val packageName: String?,
        var isDefault: Boolean
) : java.io.Serializable
