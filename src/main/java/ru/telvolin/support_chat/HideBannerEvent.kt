package ru.telvolin.support_chat

/** Alert event: hide the alert banner. */
internal object HideBannerEvent : ChatEventMarker
