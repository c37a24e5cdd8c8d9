package ru.telvolin.paysdkuikit.mask

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import ru.telvolin.paysdkuikit.R

/**
 * EditText that formats its input to the mask of the paySdkMask attribute: each paySdkMaskCharRepresentation
 * character ('#' by default) takes one input character, the others are inserted as typed. Without a mask the text
 * stays as typed. After each change onCompleteTextChanged gets the raw input and the text as shown.
 */
class PaySdkUIKitInputMaskEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var mask: String? = null
    private var representation = '#'
    private var isFormatting = false

    var onCompleteTextChanged: ((extractedValue: String, formattedValue: String) -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PaySdkCustomEditTextMasked)
        mask = typedArray.getString(R.styleable.PaySdkCustomEditTextMasked_paySdkMask)
        typedArray.getString(R.styleable.PaySdkCustomEditTextMasked_paySdkMaskCharRepresentation)
            ?.firstOrNull()?.let { representation = it }
        typedArray.recycle()
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (isFormatting || s == null) return
                val raw = unMask(s.toString())
                val formatted = applyMask(raw)
                if (formatted != s.toString()) {
                    isFormatting = true
                    s.replace(0, s.length, formatted)
                    isFormatting = false
                }
                onCompleteTextChanged?.invoke(raw, formatted)
            }
        })
    }

    @JvmName("setOnCompleteListener")
    fun setOnCompleteTextChanged(listener: (extractedValue: String, formattedValue: String) -> Unit) {
        onCompleteTextChanged = listener
    }

    private fun unMask(text: String): String {
        val currentMask = mask ?: return text
        val result = StringBuilder()
        var maskIndex = 0
        for (char in text) {
            if (maskIndex < currentMask.length && currentMask[maskIndex] != representation) {
                if (currentMask[maskIndex] == char) {
                    maskIndex++
                    continue
                }
                while (maskIndex < currentMask.length && currentMask[maskIndex] != representation) maskIndex++
            } else {
                val next = (maskIndex until currentMask.length).firstOrNull { currentMask[it] != representation }
                if (next != null && currentMask[next] == char) {
                    maskIndex = next + 1
                    continue
                }
            }
            result.append(char)
            maskIndex++
        }
        return result.toString()
    }

    private fun applyMask(raw: String): String {
        val currentMask = mask ?: return raw
        val result = StringBuilder()
        var index = 0
        for (char in currentMask) {
            if (index >= raw.length) break
            if (char == representation) result.append(raw[index++]) else result.append(char)
        }
        return result.toString()
    }
}
