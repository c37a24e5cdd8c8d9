package ru.telvolin.support_chat

/**
 * What the image screen's view model reports on its errors flow: the outcome of saving the image
 * to the gallery, or the request to open the app's settings.
 */
interface ChatStateHandler

/** The image was saved to the gallery. */
object DownloadSuccess : ChatStateHandler

/** The image could not be saved. */
object DownloadError : ChatStateHandler

/** Open the app's system details screen, where the storage permission is given. */
object STATE_DEFAULT : ChatStateHandler
