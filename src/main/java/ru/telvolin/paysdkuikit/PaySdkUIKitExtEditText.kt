package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText that reports a paste from the context menu to its listener instead of pasting.
 */
class PaySdkUIKitExtEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var onTextContextPaste: (() -> Unit)? = null

    fun setOnTextContextPasteListener(listener: () -> Unit) {
        onTextContextPaste = listener
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        val listener = onTextContextPaste
        if (id == android.R.id.paste && listener != null) {
            listener()
            return true
        }
        return super.onTextContextMenuItem(id)
    }
}
