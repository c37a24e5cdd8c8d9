/*
 * An empty-state view that inflates a layout with a title and a design-library Button and sends
 * button clicks to onButtonEmptyViewClicked. The callback is read at click time, so it can be
 * assigned after the view is built. setText and setButtonText only replace the shown strings.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.telvolin.design.Button

class PaySdkUIKitEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var textViewTitle: TextView
    private lateinit var button: Button

    /**
     * While null, button clicks have no effect.
     */
    var onButtonEmptyViewClicked: (() -> Unit)? = null

    init {
        View.inflate(context, R.layout.pay_sdk_uikit_empty_view, this)
        textViewTitle = findViewById(R.id.paySdkUIKitTextViewMessageTitle)
        button = findViewById(R.id.paySdkUIKitButtonEmptyView)

        button.setOnClickListener {
            onButtonEmptyViewClicked?.invoke()
        }
    }

    fun setText(title: String) {
        textViewTitle.text = title
    }

    fun setButtonText(text: String) {
        button.buttonText = text
    }
}
