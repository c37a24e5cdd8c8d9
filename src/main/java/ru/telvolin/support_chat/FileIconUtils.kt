package ru.telvolin.support_chat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import ru_telvolin.chat_domain.R

/**
 * File icons of chat attachments, chosen by the file name's extension.
 */
public object FileIconUtils {

    /** The lower-case extension after the last dot, or null when the name has none. */
    public fun extensionOf(fileName: String): String? =
        fileName.substringAfterLast('.', "").lowercase().ifEmpty { null }

    /** A PDF icon for "pdf", a document icon for any other extension. */
    public fun iconDrawable(extension: String, context: Context): Drawable? =
        AppCompatResources.getDrawable(
            context,
            if (extension == "pdf") R.drawable.ic_attachment_pdf else R.drawable.ic_attachment_document
        )
}
