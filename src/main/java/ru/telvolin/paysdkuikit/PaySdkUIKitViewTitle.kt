/*
 * A ConstraintLayout toolbar that inflates its own layout into itself, with a back button, a close
 * button and a title. The init block links the two button clicks to the nullable callbacks, which
 * are read only at click time, so they can be set or replaced after construction. configTitle
 * shows or hides the back arrow, and that choice also sets the title's text style and alignment.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

/**
 * тулбар для экранов
 */
class PaySdkUIKitViewTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * These are assigned in init only after inflate, because findViewById finds nothing before the
     * layout is added.
     */
    private val titleClose: ImageView
    private val backArrowImage: ImageView
    private val titleTextView: TextView

    /**
     * Метод обработки нажатия на кнопку `Назад` в Title
     */
    var onBackPressed: (() -> Unit)? = null

    /**
     * Метод обработки нажатия на кнопку `Закрыть` в Title
     */
    var onClosePressed: (() -> Unit)? = null

    init {
        inflate(context, R.layout.pay_sdk_uikit_title, this)

        backArrowImage = findViewById(R.id.paySdkUiKitTitleBack)
        titleClose = findViewById(R.id.paySdkUiKitTitleClose)
        titleTextView = findViewById(R.id.paySdkUiKitTitleText)
        // A click does nothing while the matching callback is still null.
        backArrowImage.setOnClickListener {
            onBackPressed?.invoke()
        }
        titleClose.setOnClickListener {
            onClosePressed?.invoke()
        }
    }

    /**
     * Метод ниициализации и настройки заголовка
     * @param title - заголовок View
     * @param showBackArrow - определяет нужно ли показывать кнопку "Назад"
     */
    fun configTitle(
        @StringRes title: Int? = null,
        showBackArrow: Boolean = false
    ) {

        // With the back arrow the title uses P1 Bold and is centred; without it, the title uses H3
        // Bold and is left-aligned.
        backArrowImage.extPaySdkViewSetVisible(showBackArrow)
        TextViewCompat.setTextAppearance(
            titleTextView,
            if (showBackArrow) {
                R.style.PAY_SDK_UI_KIT_MTS_Typography_P1_Bold
            } else {
                R.style.PAY_SDK_UI_KIT_MTS_Typography_H3_Bold
            }
        )
        // The colour is set after setTextAppearance, so it overrides any text colour the style
        // applies.
        titleTextView.setTextColor(context.extPaySdkUIKitGetColor(R.color.text_headline))
        titleTextView.gravity = if (showBackArrow) Gravity.CENTER else Gravity.LEFT
        // title is a string resource id, and when it is null the text view is hidden with its old
        // text kept.
        if (title != null) {
            titleTextView.setText(title)
            titleTextView.extPaySdkViewSetVisible(true)
        } else {
            titleTextView.extPaySdkViewSetVisible(false)
        }
    }
}
