/*
 * Shows an error screen for a BrowserState.Error. The constructor inflates the layout,
 * onFinishInflate looks up its views, and renderError fills the title and hint from string
 * resources before making the view visible. The reload button forwards taps to
 * webViewStateListener.onRefresh, so whoever sets the listener decides what a retry does.
 */
package ru.telvolin.push.unc.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.telvolin.push.R
import ru.telvolin.push.data.domain.web.BrowserState
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.extensions.show

/**
 * Экран с информацией об ошибке. Отображает нужное сообщение для [BrowserState.Error].
 */
internal class UncErrorView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr) {

    // These are assigned in onFinishInflate, which runs when this view is itself inflated from
    // XML. renderError called before then throws on the uninitialized property.
    private lateinit var viewErrorTitle: TextView
    private lateinit var viewErrorHint: TextView
    private lateinit var buttonReload: AppCompatButton

    var webViewStateListener: WebViewStateListener? = null

    // Inflating in init adds the layout's children to this view, so onFinishInflate can find them
    // by id.
    init { initView() }

    private fun initView() {
        View.inflate(context, R.layout.pushsdk_layout_unc_error, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        viewErrorTitle = requireViewById(R.id.unc_error_title)
        viewErrorHint = requireViewById(R.id.unc_error_hint)

        buttonReload = requireViewById(R.id.button_reload)
        // The listener is read at click time, so setting it after inflation still works. With no
        // listener the tap does nothing.
        buttonReload.setOnClickListener {
            webViewStateListener?.onRefresh(this)
        }

        setBackgroundColor(ContextCompat.getColor(context, R.color.unc_informer_background))
    }

    /**
     * Показать ошибку [error]
     */
    fun renderError(error: BrowserState.Error) {
        PushSdk.err("UncErrorView.showError ${error::class.simpleName}")
        when (error) {
            // Service and Timeout share one message. Any other error keeps the previous texts but
            // still shows the view.
            BrowserState.Error.Service, BrowserState.Error.Timeout -> {
                viewErrorTitle.text = context.resources.getString(R.string.unc_error_service_title)
                viewErrorHint.text = context.resources.getString(R.string.unc_error_service_hint)
            }
            BrowserState.Error.Network -> {
                viewErrorTitle.text = context.resources.getString(R.string.unc_error_network_title)
                viewErrorHint.text = context.resources.getString(R.string.unc_error_network_hint)
            }
            else -> Unit
        }
        show()
    }

    private companion object {
        private const val TAG = "UncErrorView"
    }
}
