package ru.telvolin.support_chat

/** Alert event: show the alert banner with a title and a subtitle and no buttons. */
internal data class ShowAlertBannerEvent(
    val title: String,
    val subtitle: String
) : ChatEventMarker
