/*
 * Identifies an internal page by its host and exact path.
 */
package ru.telvolin.profile.ui.common.urlhandlers

internal data class WebLink(
    val host: String = "provider.example",
    val path: String = "/account/personal/change-phone"
)
