/*
 * Holds an alert's title, subtitle and optional confirm button title.
 */
package ru.telvolin.support_chat

internal data class OneConfirmButton(
    val alertTitle: String,
    val alertSubtitle: String,
    val confirmButtonTitle: String?
) : ChatEventMarker
