/*
 * Holds eventContent strings; EventPushPlayTap writes the video value directly.
 */
package ru.telvolin.push.metrica

internal object EventContent {
    const val CONTENT_BANNER = "banner"
    const val CONTENT_TEXT = "text"
    const val CONTENT_VIDEO = "video"
}
