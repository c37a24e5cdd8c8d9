/*
 * Optional start-up settings where every field has a default; the nested option types are
 * Serializable too, so the whole object can be serialized.
 */
package ru.telvolin.paysdk.presentation.model

import androidx.appcompat.app.AppCompatDelegate
import java.io.Serializable

data class MTSPayInitOptions(
    val ssoTokenId: String? = null,
    @get:AppCompatDelegate.NightMode val nightMode: Int? = null,
    val isSupportAvailable: Boolean = false,

    val refillOptions: MTSPayRefillOptions? = null,
    val sessionOptions: MTSPaySessionOptions? = null
) : Serializable
