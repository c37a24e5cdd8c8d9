/*
 * A round icon button with a caption below it, both of which report taps through a single
 * onButtonClicked callback. The icon, caption and colour can be set one at a time, or the caption
 * and icon together from resources through the two-argument setButtonText.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.design.RoundButton
import ru.telvolin.paysdkuikit.ext.drawable

class PaySdkUIKitRoundButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val button: RoundButton
    private val buttonTextView: TextView

    var onButtonClicked: ((btn: View) -> Unit)? = null

    init {
        inflate(context, R.layout.pay_sdk_uikit_round_button, this)
        button = findViewById(R.id.paySdkUIKitRoundButtonTop)
        buttonTextView = findViewById(R.id.paySdkUIKitTextViewBottom)
        // Inside these lambdas this is the whole compound view, so the callback gets it rather
        // than the child that was tapped, whichever of the two that was.
        button.setOnClickListener { onButtonClicked?.invoke(this) }
        buttonTextView.setOnClickListener { onButtonClicked?.invoke(this) }
    }

    fun setButtonText(buttonText: String) {
        buttonTextView.text = buttonText
    }

    fun setButtonDrawable(drawable: Drawable) {
        button.buttonDrawable = drawable
    }

    /**
     * Both arguments are resource ids: a string for the caption and a drawable resolved through
     * the context.
     */
    fun setButtonText(buttonText: Int, drawable: Int) {
        buttonTextView.setText(buttonText)
        button.buttonDrawable = context.drawable(drawable)
    }

    fun setButtonColor(color: Int) {
        button.setRoundButtonColorId(color)
    }

}
