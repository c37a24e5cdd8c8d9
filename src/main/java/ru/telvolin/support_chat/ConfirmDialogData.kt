package ru.telvolin.support_chat

/** Alert event: a dialog with a confirm and a decline button. */
internal data class ConfirmDialogData(
    val title: String,
    val subTitle: String,
    val confirmText: String,
    val declineText: String
) : ChatEventMarker
