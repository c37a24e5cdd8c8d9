/*
 * Inflates the message layout into this ConstraintLayout and keeps its text view, whose text both
 * setButtonText overloads replace.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

internal class PaySdkUIKitMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val textView: TextView

    var onButtonClicked: ((View) -> Unit)? = null

    init {
        inflate(context, R.layout.pay_sdk_uikit_message_view, this)
        textView = findViewById(R.id.paySdkUIKitMessageViewText)
    }

    fun setDrawableLeft(@DrawableRes drawableRes: Int) {
    }

    fun setButtonText(textRes: Int) {
        // textRes is a string resource id, resolved by TextView.setText.
        textView.setText(textRes)
    }

    fun setButtonText(text: String) {
        textView.text = text
    }
}
