/*
 * Base activity that copies push payload fields from an intent into mutable properties and
 * controls system bar visibility, colour and icon contrast. Subclasses supply dependency injection
 * and call parseInTermsData with the launching intent before reading the notification fields,
 * which otherwise keep their defaults. Each bar helper builds a fresh WindowInsetsControllerCompat
 * on the window's decor view, so they can be called in any order and the last call wins.
 */
package ru.telvolin.push.presentation.ui

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import ru.telvolin.push.utils.extensions.getPushInfo

abstract class SdkBaseActivity : AppCompatActivity() {
    /**
     * Default id kept until parseInTermsData replaces it; the string fields default to empty, so
     * readers never see null.
     */
    var notificationId = 1001
    var notificationUri: String = ""
    var notificationMsisdn: String = ""
    var notificationTitle: String = ""
    var notificationText: String = ""
    var notificationVideoUri: String = ""
    var notificationIconUri: String = ""
    var notificationHasProfile: Boolean = false

    /**
     * Внедрить зависимости.
     */
    abstract fun injectDependencies(postInject: (() -> Unit)?)

    fun parseInTermsData(intent: Intent) {
        // Returns early, leaving every field unchanged, when the intent has no extras or
        // getPushInfo yields null.
        val variables = intent.extras?.getPushInfo() ?: return

        notificationId = variables.id
        notificationMsisdn = variables.msisdn
        notificationUri = variables.url
        notificationTitle = variables.title
        notificationText = variables.text
        // Absent video and image URIs are stored as empty strings, matching the field defaults.
        notificationVideoUri = variables.videoUri ?: ""
        notificationIconUri = variables.imageUri ?: ""
        notificationHasProfile = variables.hasProfile
    }

    fun hideSystemBars() {
        WindowInsetsControllerCompat(window, window.decorView).apply {
            // Hidden bars reappear temporarily on a swipe from the screen edge.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    fun showSystemBars() {
        WindowInsetsControllerCompat(window, window.decorView).apply {
            show(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * Убираем затемнение status bar и navigation bar в любое время
     */
    fun forceTransparentSystemBars() {
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // Icon contrast then follows the current night mode, because transparent bars show the
        // content behind them.
        adjustSystemBarsColor()
        showSystemBars()
    }

    fun forceFinish() {
        if (!isFinishing) {
            // Sets the flag on the activity's intent and then finishes and removes the task; this
            // is skipped when the activity is already finishing.
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            finishAndRemoveTask()
        }
    }

    fun forceDarkSystemBars() {
        window.statusBarColor = Color.BLACK
        window.navigationBarColor = Color.BLACK
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }
        showSystemBars()
    }

    /**
     * Устанавливает цвет текста системных панелей в зависимости от ночного режима.
     */
    fun adjustSystemBarsColor() {
        // Masks the night bits of uiMode; only an explicit night-no counts as light, so an
        // undefined night mode also gets light icons.
        val isLight = resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_NO

        if (isLight) {
            setupLightSystemBars()
        } else {
            setupDarkSystemBars()
        }
    }

    /**
     * Устанавливает темный цвет текста для системных панелей.
     */
    fun forceSystemBarTextColorDark() {
        // A light bar appearance means dark icons, so this name and the helper it calls agree
        // despite the wording.
        setupLightSystemBars()
    }

    /**
     * Устанавливает светлый цвет текста для системных панелей.
     */
    fun forceSystemBarTextColorLight() {
        setupDarkSystemBars()
    }

    private fun setupLightSystemBars() {
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
    }

    private fun setupDarkSystemBars() {
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }
    }
}
