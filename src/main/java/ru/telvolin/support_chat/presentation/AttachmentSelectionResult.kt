package ru.telvolin.support_chat.presentation

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the camera preview hands back to the chat: the photos to send and their caption.
 */
@Parcelize
data class AttachmentSelectionResult(val uris: List<Uri>, val text: String?) : Parcelable {

    /** The photos' paths, for the log. */
    val path: String
        get() = uris.joinToString { it.path.orEmpty() }
}
