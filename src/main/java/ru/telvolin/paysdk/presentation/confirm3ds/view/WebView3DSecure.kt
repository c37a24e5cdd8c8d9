/*
 * Hosts the card issuer's 3DS or 3DS2 confirmation pages and reports progress through the public
 * callbacks. startConfirmation stores the confirmation info and sends form-encoded data with a
 * POST. The inner client records each started URL in redirectedUrl. When a page finishes, it
 * matches the URL against termUrl or fixed path fragments to drop the loading flag, hand back 3DS2
 * method results or call finish3DS. For 3DS2, finish3ds2Confirmation posts the challenge request
 * to the ACS and remembers its URL, while a JavaScript bridge named parent lets the page report
 * success.
 */
package ru.telvolin.paysdk.presentation.confirm3ds.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URLEncoder
import ru.telvolin.paysdk.R
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInputType
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmSecure3DS2Type
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmSecure3DSType
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessCard3DS
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessCard3DS2
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirmInfo
import ru.telvolin.paysdkuikit.ext.extPaySdkHideKeyboard

@SuppressLint("SetJavaScriptEnabled")
class WebView3DSecure @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /**
     * Receives true when a confirmation starts, and false once a relevant page finishes or the
     * page calls the bridge.
     */
    var loadingState: ((isLoading: Boolean) -> Unit)? = null
    /**
     * Called with an empty-payload confirm type when the page posts a message while the latest URL
     * is the expected final one.
     */
    var onSuccess: ((PaymentConfirmInputType) -> Unit)? = null
    var onThreeDS2ParamsResult: ((String) -> Unit)? = null
    var finish3DS: (() -> Unit)? = null
    /**
     * Set only by finish3ds2Confirmation and cleared by startConfirmation; its host tells which
     * finished pages belong to the ACS.
     */
    private var acsUrl: String? = null
    private var confirmInfo: PaymentProcessConfirmInfo? = null
    /**
     * Holds the URL of the most recently started page; it is written in onPageStarted and read by
     * the bridge callback.
     */
    var redirectedUrl: String? = null

    @Suppress("NoEmptyFirstLineInClassBody")
    companion object {
        /**
         * Together with CONST_TERM_URL, this builds the body PaReq=<encoded>&TermUrl=<encoded>.
         */
        const val CONST_PAREQ = "PaReq="
        const val CONST_TERM_URL = "&TermUrl="
        const val CONST_UTF_8 = "UTF-8"
        const val CONST_THREEDS2_METHOD_DATA = "threeDSMethodData="
        /**
         * These are substrings searched for in finished page URLs to detect the 3DS2 method
         * notification and the final confirmation step.
         */
        const val CONST_NOTIFY_THREEDS2_METHOD = "notifyThreeDsMethod?"
        const val CONST_THREEDS2_CONFIRM = "3ds2/confirm"
        const val CONST_CREQ = "creq="
        const val CONST_ABOUT_BLANK = "about:blank"
    }

    init {
        configWebView()
    }

    @Suppress("DEPRECATION")
    private fun configWebView() {
        settings.run {
            cacheMode = WebSettings.LOAD_DEFAULT
            builtInZoomControls = true
            javaScriptEnabled = true
        }
        redirectedUrl = null
        addJavascriptInterface(
            JsInterface {
                // Bridge calls arrive on a WebView background thread, so the callbacks are posted
                // to the main looper before listeners run.
                Handler(Looper.getMainLooper()).post {
                    loadingState?.invoke(false)
                    when (confirmInfo) {
                        is PaymentProcessCard3DS ->
                            if ((confirmInfo as PaymentProcessCard3DS).termUrl == redirectedUrl) {
                                onSuccess?.invoke(PaymentConfirmSecure3DSType(""))
                            }

                        is PaymentProcessCard3DS2 ->
                            if (redirectedUrl?.contains(CONST_THREEDS2_CONFIRM) == true) {
                                onSuccess?.invoke(PaymentConfirmSecure3DS2Type(""))
                            }

                        else -> {}
                    }
                }
            },
            "parent"
        )
        webViewClient = CustomWebViewClient()
        webChromeClient = WebChromeClient()
        isVerticalScrollBarEnabled = true
        isHorizontalScrollBarEnabled = true
    }

    /**
     * Показать страницу подтверждения 3DS с передачей параметров через POST запрос
     * @param confirmInfoData параметры подтверждения [PaymentProcessCard3DS]
     */
    private fun show3dsConfirmation(confirmInfoData: PaymentProcessCard3DS) {
        // For example, termUrl a/b?c=d encodes to a%2Fb%3Fc%3Dd, so ampersands and equals signs
        // inside values cannot split the form fields.
        val postData = "$CONST_PAREQ${URLEncoder.encode(confirmInfoData.paReq, CONST_UTF_8)}" +
                "$CONST_TERM_URL${URLEncoder.encode(confirmInfoData.termUrl, CONST_UTF_8)}"
        postUrl(confirmInfoData.acsUrl, postData.toByteArray())
    }

    /**
     * Начать подтверждение 3DS
     * @param confirmInfoData параметры подтверждения [PaymentProcessConfirmInfo]
     */
    fun startConfirmation(confirmInfoData: PaymentProcessConfirmInfo) {
        loadingState?.invoke(true)
        // Cleared so that a host from an earlier 3DS2 challenge cannot end the loading state of
        // this session.
        acsUrl = null
        confirmInfo = confirmInfoData
        // Other confirmation types match no branch, so nothing loads and loading stays true.
        when (confirmInfoData) {
            is PaymentProcessCard3DS -> show3dsConfirmation(confirmInfoData)
            is PaymentProcessCard3DS2 -> start3ds2Confirmation(confirmInfoData)
        }
    }

    /**
     * Начать подтверждение 3DS2 - отправить параметр [PaymentProcessCard3DS2.threeDsMethodData] на [PaymentProcessCard3DS2.threeDsMethodUrl]
     * @param confirmInfoData параметры подтверждения [PaymentProcessCard3DS2]
     */
    private fun start3ds2Confirmation(confirmInfoData: PaymentProcessCard3DS2) {
        // Produces threeDSMethodData=<encoded value>.
        val postData = StringBuilder().apply {
            append(
                CONST_THREEDS2_METHOD_DATA,
                URLEncoder.encode(confirmInfoData.threeDsMethodData, CONST_UTF_8)
            )
        }.toString()
        // When threeDsMethodUrl is null, nothing is posted and no page events follow.
        confirmInfoData.threeDsMethodUrl?.let {
            postUrl(it, postData.toByteArray())
        }
    }

    /**
     * Завершение 1 шага верификации 3DS2 - переход на [acsUrl] с передачей [cReq] через POST запрос
     * для продолжения верификации 3DS2
     * @param acsUrl адрес для перехода
     * @param cReq "Challenge request" - см. спецификацию 3DS
     */
    fun finish3ds2Confirmation(acsUrl: String, cReq: String) {
        // Stored before posting so that onPageFinished3DS2 can recognise ACS pages by their host.
        this.acsUrl = acsUrl
        val postData = "$CONST_CREQ${URLEncoder.encode(cReq, CONST_UTF_8)}"
        postUrl(acsUrl, postData.toByteArray())
    }

    private inner class CustomWebViewClient : WebViewClient() {

        /**
         * Returning false keeps every navigation, including redirects, inside this view so that
         * the page callbacks see it.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) = false

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            view?.extPaySdkHideKeyboard()
            // Overwritten on every navigation, so it holds the latest started URL.
            redirectedUrl = url
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Dispatch uses the info stored by startConfirmation; when none is stored, finished
            // pages are ignored.
            when (confirmInfo) {
                is PaymentProcessCard3DS -> onPageFinished3DS(confirmInfo as PaymentProcessCard3DS, url)
                is PaymentProcessCard3DS2 -> onPageFinished3DS2(url)
            }
            super.onPageFinished(view, url)
        }

        /**
         * Обработка окончания загрузки страницы верификации 3DS
         * Проверка на окончание верификации - сравнение полученного url с переданным в [PaymentProcessCard3DS.termUrl]
         * @param paymentProcessCard3DS параметры подтверждения 3DS от сервера
         * @param url текущий адрес
         */
        private fun onPageFinished3DS(paymentProcessCard3DS: PaymentProcessCard3DS, url: String) {
            loadingState?.invoke(false)
            // Only an exact match with termUrl ends 3DS, while loading is cleared for every
            // finished page regardless.
            if (url == paymentProcessCard3DS.termUrl) {
                finish3DS?.invoke()
            }
        }

        /**
         * Обработка окончания загрузки страницы верификации 3DS2
         * Проверка шага по строке [CONST_NOTIFY_THREEDS2_METHOD] и [CONST_THREEDS2_CONFIRM]
         * @param url текущий адрес
         */
        private fun onPageFinished3DS2(url: String) {
            when {
                (url.contains(CONST_NOTIFY_THREEDS2_METHOD)) -> {
                    // The script comes from a string resource, and evaluateJavascript hands back
                    // its result as a JSON-encoded string, such as a quoted value or null.
                    val js = context.getString(R.string.pay_sdk_refill_webview_js_result_secure)
                    evaluateJavascript(js) { result ->
                        onThreeDS2ParamsResult?.invoke(result)
                    }
                }
            }
            // Loading ends only once a page on the ACS host finishes, so intermediate method pages
            // keep the loading state on.
            if (!acsUrl.isNullOrEmpty() && url.contains(Uri.parse(acsUrl).host!!)) {
                loadingState?.invoke(false)
            }
            // Checked independently of the checks above, so a single URL can both report method
            // results and finish.
            if (url.contains(CONST_THREEDS2_CONFIRM)) {
                finish3DS?.invoke()
            }
        }
    }
}
