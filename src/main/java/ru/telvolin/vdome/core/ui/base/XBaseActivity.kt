/*
 * Base activity for the shared view contract: it can inflate a layout, hide the keyboard when a
 * tap lands outside the focused text field, and show success or warning toasts stamped with the
 * current time. It also opens URIs, share sheets and web links, and turns a missing handler into a
 * failure toast. Subclasses supply the layout id, the progress display and the error display.
 * Toast work is posted to a main-looper handler, so it runs on the UI thread. The keyboard helpers
 * share one tag id that lets a focused field opt out of auto-hiding.
 */
package ru.telvolin.vdome.core.ui.base

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Locale
import ru.telvolin.design.MTSToast
import ru.telvolin.vdome.core.R
import ru.telvolin.vdome.core.models.ToastMessageType

/**
 * Базовый класс для всех активити проекта
 */
abstract class XBaseActivity : AppCompatActivity(), XBaseView {

    /**
     * Bound to the main looper so every toast is built and shown on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Возвращает layout resource. Если метод возвращает WITHOUT_LAYOUT, то не устанавливает никакое значение.
     */
    @LayoutRes
    abstract fun getLayoutResource(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val resId = getLayoutResource()
        // Returning WITHOUT_LAYOUT (-1) skips inflation, so the subclass can set its content
        // itself.
        if (resId != WITHOUT_LAYOUT) {
            setContentView(resId)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent() calls see the newest launch intent, not
        // the one that created the activity.
        setIntent(intent)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            // The opt-out tag is read from the focused EditText itself, not from the view being
            // touched.
            if (v is EditText && v.getTag(R.id.tag_cancel_hide_keyboard) == null) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // Both are screen coordinates. Example: the field's visible rect is
                // (0,100)-(1080,250) and the tap is at (500,600), which is outside, so the
                // keyboard is hidden.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    hideSoftKeyboard()
                    // Focus is dropped half a second later, after the keyboard has started to
                    // close.
                    v.postDelayed({ v.clearFocus() }, 500)
                }
            }
        }
        // Always passed on, so the tap still reaches its target after the keyboard is hidden.
        return super.dispatchTouchEvent(ev)
    }

    override fun showMessage(message: String, type: ToastMessageType, yDpOffset: Int?) {
        // The toast is posted here and posted again inside showToast, so it appears after the
        // current main-thread work finishes.
        message?.let { mainHandler.post { showToast(it, yDpOffset, type = type) } }
    }

    private fun showToast(message: String, yDpOffset: Int? = null, type: ToastMessageType) {
        // SUCCESS gives a success toast and every other type a warning toast. The message is the
        // title and the timestamp is the body.
        when (type) {
            ToastMessageType.SUCCESS -> {
                mainHandler.post {
                    window.decorView.let {
                        MTSToast.SuccessToastBuilder(it).apply {
                            message(getLocalizedFullDate(System.currentTimeMillis()))
                            title(message)
                            build().show()
                        }
                    }
                }
            }
            else -> {
                mainHandler.post {
                    window.decorView.let {
                        MTSToast.WarningToastBuilder(it).apply {
                            message(getLocalizedFullDate(System.currentTimeMillis()))
                            title(message)
                            build().show()
                        }
                    }
                }
            }
        }
    }


    override fun showMessage(messageResId: Int, type: ToastMessageType, yDpOffset: Int?) {
        when (type) {
            ToastMessageType.SUCCESS -> {
                mainHandler.post {
                window.decorView.let {
                    MTSToast.SuccessToastBuilder(it).apply {
                        message(getLocalizedFullDate(System.currentTimeMillis()))
                        // The string is resolved inside the posted runnable, on the main thread.
                        title(getString(messageResId))
                        build().show()
                    }
                }
                }
            }else ->{
            mainHandler.post {
            window.decorView.let {
                MTSToast.WarningToastBuilder(it).apply {
                    message(getLocalizedFullDate(System.currentTimeMillis()))
                    title(getString(messageResId))
                    build().show()
                }
            }
        }

        }
        }
    }
    fun getLocalizedFullDate(date: Long?): String {
        // Pattern "HH:mm dd MMMM" in Russian gives 24-hour time, a two-digit day and the full
        // month name, e.g. "09:05 03" followed by the month, then lowercased in the same locale.
        val formatterBackend = SimpleDateFormat("HH:mm dd MMMM", getLocaleRu())
        return formatterBackend.format(date).lowercase(getLocaleRu())
    }
    fun getLocaleRu(): Locale {
        return Locale("ru", "RU")
    }

    abstract override fun showProgress(show: Boolean)

    override fun goToBack() {
        // Routes through onBackPressed so any subclass back handling also applies here.
        onBackPressed()
    }

    abstract override fun showErrorInfo(
        uniqueId: String,
        show: Boolean,
        iconResId: Int?,
        titleResId: Int?,
        messageResId: Int?,
        refreshAction: (() -> Unit)?
    )

    override fun startAction(uri: Uri) {
        try {
            // The new-task flag starts the handling app in its own task. If no app accepts the
            // URI, the catch shows a failure toast.
            val viewIntent = Intent(Intent.ACTION_VIEW, uri).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            startActivity(viewIntent)
        } catch (e: ActivityNotFoundException) {
            showMessage(R.string.action_failed, ToastMessageType.FAILURE)
        }
    }

    override fun shareText(text: String) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_TEXT, text)
                // The MIME type comes from a string resource; the chooser title comes from
                // R.string.share.
                type = getString(R.string.text_mime)
            }
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
        } catch (e: ActivityNotFoundException) {
            showMessage(R.string.action_failed)
        }
    }

    override fun openWebLink(url: String) {
        val urlUri = Uri.parse(url)
        // Keeps only the apps that open this URL and also expose a Custom Tabs service in the same
        // package.
        val packages = packageManager.queryIntentActivities(
            Intent(Intent.ACTION_VIEW, urlUri),
            0
        )
            .map { it.activityInfo.packageName }
            .filter { packageManager.resolveService(Intent().apply { action = TAB_SERVICE_ACTION; `package` = it }, 0) != null }

        with (CustomTabsIntent.Builder().build()) {
            // Pins the tab to Chrome when it qualifies; otherwise the system picks the browser.
            if (packages.contains(CHROME_PACKAGE_NAME)) {
                intent.setPackage(CHROME_PACKAGE_NAME)
            }

            try {
                launchUrl(this@XBaseActivity, urlUri)
            } catch (e: ActivityNotFoundException) {
                showMessage(R.string.action_failed, ToastMessageType.FAILURE)
            }
        }
    }

    /**
     * Скрывает виртуальную клавиатуру, если она показана
     */
    fun hideSoftKeyboard() {
        // With nothing focused, a newly created View's window token is used instead.
        val view = currentFocus ?: View(this)
        val imm = (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Скрывает виртуальную клавиатуру, если она показана
     */
    fun hideSoftKeyboard(view: View) {
        val imm = (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Показывает виртуальную клавиатуру
     */
    @Suppress("Unused")
    fun showKeyboard(view: View) {
        // Posted so focus and the keyboard request run after the view's pending layout.
        view.post {
            view.requestFocus()
            val imm = (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    /*
     * Обработчик незначащих касаний.
     * При нажатии на конпку на 'пустом' участке скрывает виртуальную клавиатуру, а при нажатии
     * на другую кнопку.
     * Для того, чтобы при нажатии на кнопку реагировать только на нее (не скрывая клавиатуру) этой кнопке
     * нужно добавить тэг cancel_hide_keyboard().
     */
    fun cancelHideKeyboard(view: View) {
        // Only non-null is checked, so any object works as the tag value.
        view.setTag(R.id.tag_cancel_hide_keyboard, Any())
    }

    fun getCurrentFragment(): Fragment? {
        // Returns the first visible top-level fragment in the manager's list order; child
        // fragments are not searched. Returns null if none is visible.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment != null && fragment.isVisible) {
                return fragment
            }
        }
        return null
    }

    /**
     * Chrome's package and the Custom Tabs service action are used by openWebLink; WITHOUT_LAYOUT
     * is the sentinel checked in onCreate.
     */
    companion object {
        const val CHROME_PACKAGE_NAME = "com.android.chrome"
        const val TAB_SERVICE_ACTION = "android.support.customtabs.action.CustomTabsService"
        const val WITHOUT_LAYOUT = -1
    }

}
