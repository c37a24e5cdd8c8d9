/*
 * Shows a full-screen alert with a title, a text and one button, and ends the whole app process
 * once the alert is dismissed or leaves the screen. Builder.show packs the three strings into an
 * Intent under the companion keys and starts the activity in a new task. onCreate sets up
 * transitions, layout, edge-to-edge drawing and insets, and reads the strings into lateinit fields
 * that onResume binds to the views. The button slides the container away and then calls
 * stopApplication. onStop schedules the same call, so either path closes the task and exits the
 * process.
 */
package ru.telvolin.push.presentation.alert

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.TransitionInflater
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import java.lang.ref.WeakReference
import kotlin.system.exitProcess
import ru.telvolin.components.animation.Animators
import ru.telvolin.push.R
import ru.telvolin.push.data.model.AppTheme
import ru.telvolin.push.unc.utils.extensions.appTheme
import ru.telvolin.push.utils.BlurBehindEffect
import ru.telvolin.push.utils.Logging

class AlertActivity : AppCompatActivity() {

    companion object {

        private const val TAG = "AlertActivity"

        /**
         * Extra keys shared by Builder.show, which writes them, and readParams, which reads them
         * back.
         */
        const val PARAM_ALERT_TITLE = "PARAM_ALERT_TITLE"
        const val PARAM_ALERT_TEXT = "PARAM_ALERT_TEXT"
        const val PARAM_ALERT_ACTION = "PARAM_ALERT_ACTION"

        private const val EXIT_OK = 0
    }

    /**
     * Set only by readParams in onCreate and read in onResume; reading them before readParams runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var alertTitle: String
    private lateinit var alertText: String
    private lateinit var alertAction: String

    private fun readParams() {
        Logging.d("$TAG.readParams")
        // extras is null when the intent carries none, so each field falls back to its own string
        // resource; a launch with only a title still gets the default text and button label.
        val bundle = intent?.extras
        alertTitle = bundle?.getString(PARAM_ALERT_TITLE) ?: getString(R.string.alert_title_default)
        alertText = bundle?.getString(PARAM_ALERT_TEXT) ?: getString(R.string.alert_text_default)
        alertAction = bundle?.getString(PARAM_ALERT_ACTION) ?: getString(R.string.alert_action_default)
    }

    private fun setupWindowInsetsListener() {
        // The content view pads itself: top by the status bar inset, bottom by the navigation bar
        // inset, left and right unchanged. A 24 px status bar and a 48 px navigation bar give 24
        // top and 48 bottom.
        val rootView = window.decorView.requireViewById<View>(android.R.id.content)
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val paddingTop = systemBarsInsets.top
            val paddingBottom = navigationBarsInsets.bottom

            rootView.setPadding(
                rootView.paddingLeft,
                paddingTop,
                rootView.paddingRight,
                paddingBottom
            )

            // Returns new insets with systemBars set to zero, so child views get no system bar
            // insets to apply a second time.
            return@setOnApplyWindowInsetsListener WindowInsetsCompat.Builder()
                .setInsets(
                    WindowInsetsCompat.Type.systemBars(),
                    Insets.of(Rect())
                )
                .build()
        }

    }

    /**
     * Removes the task if the activity is still open, then calls exitProcess(EXIT_OK) in every
     * case, so no code after this call runs.
     */
    fun stopApplication() {
        Logging.d("$TAG.stopApplication")
        if (!isFinishing) {
            // Активность не закрыта. Закрываем.
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            finishAndRemoveTask()
        }
        exitProcess(EXIT_OK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logging.d("$TAG.onCreate")
        super.onCreate(savedInstanceState)

        // Must come before setContentView, because Window.requestFeature throws once content has
        // been added.
        setupWindowTransitions()

        setContentView(R.layout.pushsdk_activity_alert)

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // на Android O фиксированная ориентация не задаётся
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }

        // Lets the content draw under the system bars, which is why the insets listener adds the
        // padding itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        readParams()

        setupWindowInsetsListener()
    }

    private fun setupWindowTransitions() {
        // Чтобы установить Transition используем обычное одноименное API
        // window.setEnterTransition() и window.setExitTransition()
        // и разрешаем перекрытие переходов:
        // window.setAllowEnterTransitionOverlap()

        // Включаем TransitionManager, требуется для window.setEnterTransition() и window.setExitTransition()
        val isOk = window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        if (isOk) {
            Logging.d("$TAG.setupWindowTransitions FEATURE_CONTENT_TRANSITIONS")
            window.setAllowEnterTransitionOverlap(true)

            val transInflater = TransitionInflater.from(this)
            val transition = transInflater.inflateTransition(android.R.transition.slide_bottom)
            window.setEnterTransition(transition)
            window.setExitTransition(transition)
        } else {
            Logging.d("$TAG.setupWindowTransitions Failed FEATURE_CONTENT_TRANSITIONS")
        }
    }

    /**
     * Only a non-null event with KEYCODE_BACK is swallowed; every other key, and BACK with a null
     * event, goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val isDone = (event != null) && (keyCode == KeyEvent.KEYCODE_BACK)
        if (isDone) {
            // кнопка BACK поглощается
            Logging.d("$TAG.onKeyDown KEYCODE_BACK")
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        Logging.d("$TAG.onResume")
        super.onResume()

        // The views are looked up and bound on each resume, so returning to the activity binds the
        // same strings again and sets a new click listener.
        val alertContainer = requireViewById<View>(R.id.pushsdk_alert_container)

        val title = requireViewById<TextView>(R.id.pushsdk_alert_title)
        title.text = alertTitle

        val text = requireViewById<TextView>(R.id.pushsdk_alert_text)
        text.text = alertText

        val action = requireViewById<AppCompatButton>(R.id.pushsdk_alert_action)
        action.text = alertAction

        action.setOnClickListener {
            // The target y is the current y plus the container height, so y 400 and height 600
            // give 1000; the trailing lambda then calls stopApplication.
            Animators.moveY(alertContainer, alertContainer.y + alertContainer.height, 300) {
                stopApplication()
            }
        }

        val blurRadius = resources.getDimensionPixelSize(R.dimen.alert_blur_radius)
        // контрастность серого фона для AppTheme.Night и AppTheme.Day
        val contrast = if (appTheme == AppTheme.Night) 0.9f else 0.4f
        // A new BlurBehindEffect is set up on each resume. It holds the window weakly, takes the
        // pixel radius from resources, and gets the same contrast for both of its last two
        // arguments.
        BlurBehindEffect(WeakReference(window), blurRadius, contrast, contrast).setup()
    }

    /**
     * Any stop other than a configuration change, such as Home or another app coming to the
     * front, ends the process about 200 ms
     * later. The alert therefore can't be left in the background.
     */
    override fun onStop() {
        Logging.d("$TAG.onStop")
        super.onStop()

        // процесс останавливается с задержкой
        if (!isChangingConfigurations) {
            Handler(Looper.getMainLooper()).postDelayed({
                stopApplication()
            }, 200)
        }
    }

    /**
     * Collects the three optional strings through chainable setters that return the same instance;
     * only show starts anything.
     */
    data class Builder(
        private val context: Context,
        var title: String? = null,
        var text: String? = null,
        var buttonText: String? = null
    ) {

        fun buttonText(buttonText: String) = apply { this.buttonText = buttonText }

        fun text(text: String) = apply { this.text = text }

        fun title(title: String) = apply { this.title = title }

        /**
         * Nulls are replaced with the same resources that readParams uses, so both sides agree on
         * the defaults.
         */
        fun show() {
            Logging.d("$TAG.Builder.show")
            val bundle = Bundle()
            bundle.putString(
                PARAM_ALERT_TITLE,
                this.title ?: context.resources.getString(R.string.alert_title_default)
            )
            bundle.putString(
                PARAM_ALERT_TEXT,
                this.text ?: context.resources.getString(R.string.alert_text_default)
            )
            bundle.putString(
                PARAM_ALERT_ACTION,
                this.buttonText ?: context.resources.getString(R.string.alert_action_default)
            )

            try {
                context.startActivity(
                    Intent(
                        context,
                        AlertActivity::class.java
                    ).apply {
                        putExtras(bundle)
                        // NEW_TASK allows starting from a non-Activity context. CLEAR_TASK, which
                        // needs NEW_TASK, clears any activities already in that task, so the alert
                        // starts on its own.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                )
            } catch (e: Throwable) {
                // ошибка запуска активности игнорируется
            }
        }
    }
}
