/*
 * A compound view that inflates the file-extension layout into itself and shows an icon that
 * FileIconUtils picks for a file name's extension.
 */
package ru.telvolin.support_chat.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings

import ru.telvolin.support_chat.FileIconBinding
import ru.telvolin.support_chat.FileIconUtils

import ru_telvolin.chat_domain.R

class FileIconView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflation attaches the layout to this view, then the image view is looked up by id; if the
     * layout lacks that view, construction fails with a NullPointerException naming the missing
     * resource.
     */
    private val binding = run {
        LayoutInflater.from(context).inflate(R.layout.chat_sdk_view_file_extension, this)
        val inputDocumentAttachmentFileIcon = R.id.inputDocumentAttachmentFileIcon
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(this, inputDocumentAttachmentFileIcon)
        if (imageView == null) {
            val resourceName = resources.getResourceName(inputDocumentAttachmentFileIcon)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        FileIconBinding(this, imageView)
    }

    fun setFileIcon(fileName: String) {
        val imageView = binding.imageView
        // A null extension is turned into an empty string before the drawable lookup.
        val extension = FileIconUtils.extensionOf(fileName).orEmpty()
        imageView.setImageDrawable(FileIconUtils.iconDrawable(extension, context))
    }
}
