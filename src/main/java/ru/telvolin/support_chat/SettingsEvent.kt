package ru.telvolin.support_chat

/**
 * The demo chat's switches: whether appeals are on, and which calls should fail.
 */
data class SettingsEvent(
    val isAppealEnable: Boolean,
    val isAppealsError: Boolean,
    val isErrorMessage: Boolean,
    val isErrorDownloadAttachment: Boolean,
    val isErrorIdToken: Boolean,
) : DemoChatEvent
