/*
 * A full-screen error view that inflates a layout with an image, a title, a description and two
 * buttons. Each button sends its clicks to its own nullable callback, read at click time.
 * configErrorView fills the view from a PaySdkUIKitErrorViewConfig. The title, the image and the
 * top button text are always set. The description and the bottom button are shown only when their
 * config values are non-null.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.telvolin.design.Button
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

class PaySdkUIKitErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var imageView: ImageView
    private lateinit var textViewTitle: TextView
    private lateinit var textViewDescription: TextView
    private lateinit var buttonTop: Button
    private lateinit var buttonBottom: Button

    /**
     * While either callback is null, clicks on that button do nothing.
     */
    var onButtonTopClicked: (() -> Unit)? = null
    var onButtonBottomClicked: (() -> Unit)? = null

    init {
        View.inflate(context, R.layout.pay_sdk_uikit_full_screen_error_view, this)

        imageView = findViewById(R.id.paySdkUIKitErrorImageView)
        textViewTitle = findViewById(R.id.paySdkUIKitTextViewMessageTitle)
        textViewDescription = findViewById(R.id.paySdkUIKitTextViewMessageDescription)
        buttonTop = findViewById(R.id.paySdkUIKitButtonTop)
        buttonBottom = findViewById(R.id.paySdkUIKitButtonBottom)

        buttonTop.setOnClickListener {
            onButtonTopClicked?.invoke()
        }

        buttonBottom.setOnClickListener {
            onButtonBottomClicked?.invoke()
        }
    }

    /**
     * Can be called again to reconfigure the view. Each optional part is explicitly shown or
     * hidden, so a null textDescription hides the description left by an earlier config.
     */
    fun configErrorView(config: PaySdkUIKitErrorViewConfig) {
        textViewTitle.text = config.textTitle
        imageView.setImageResource(config.imageResId)
        buttonTop.buttonText = config.buttonTextTop

        if (config.textDescription != null) {
            textViewDescription.text = config.textDescription
            textViewDescription.extPaySdkViewSetVisible(true)
        } else {
            textViewDescription.extPaySdkViewSetVisible(false)
        }

        if (config.buttonTextBottom != null) {
            buttonBottom.buttonText = config.buttonTextBottom
            buttonBottom.extPaySdkViewSetVisible(true)
        } else {
            buttonBottom.extPaySdkViewSetVisible(false)
        }
    }
}
