/*
 * Builds Material Snackbars whose own content is replaced by a custom layout holding a message, an
 * optional action button, an optional icon and, in the timer variant, a countdown with a progress
 * bar. A builder gathers its settings through chained calls that return the builder itself.
 * build() hands them to one of two companion assemble functions. Each one inflates its binding and
 * calls inflateSnackbar to create, size and place the Snackbar on rootView, then fills the views.
 * The subclasses only preset an icon, or for the timer, a default count, a time-over listener and
 * the timer layout. The Dialog overloads anchor the Snackbar on the dialog window's decor view.
 */
package ru.telvolin.design

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar

import kotlin.ReplaceWith
import kotlin.jvm.internal.Ref

import ru.telvolin.design.snackbar.R
import ru.telvolin.design.snackbar.databinding.LayoutMtsSnackbarBinding
import ru.telvolin.design.snackbar.databinding.LayoutMtsSnackbarTimerBinding

/**
 * Значение таймера для отображения снекбара по умолчанию
 */
private const val SNACKBAR_TIMER_DEFAULT_DURATION: Int = 5

/**
 * Интервал таймера в миллисекундах
 */
private const val SNACKBAR_COUNTDOWN_INTERVAL = 1000L

/**
 * Максимально возможное значение продолжительности отображения снекбара
 */
private const val SNACKBAR_MAX_DURATION = 99

/**
 * The constructor is private and nothing here creates an instance. The class only groups the
 * builders and the companion's assembly helpers.
 */
class MTSSnackbar private constructor() {
    /**
     * rootView is the anchor passed to Snackbar.make, and defaultBottomMargin looks among its
     * children when it is a ViewGroup. The base builder has no icon, so the icon container stays
     * hidden.
     */
    open class Builder(val rootView: View) {
        /**
         * An empty message shows an empty text. An empty buttonText hides both the button and its
         * divider (see setSnackbarButtonText).
         */
        protected open var message: String = ""
        protected open var buttonText: String = ""

        protected open var icon: Drawable? = null
        /**
         * The fields are open and protected so that subclasses can preset their own initial icon
         * or duration. LENGTH_INDEFINITE here means that inflateSnackbar attaches no duration
         * callback.
         */
        protected open var duration: Int = Snackbar.LENGTH_INDEFINITE
        protected open var buttonClickListener: View.OnClickListener? = null
        protected open var marginBottom = 0

        @Deprecated(
            "Используйте TimerSnackbarBuilder напрямую",
            ReplaceWith("MTSSnackbar.TimerSnackbarBuilder(rootView)", "ru.telvolin.design.MTSSnackbar")
        )
        /**
         * Each of these shortcuts creates a new builder on the same rootView only. A message,
         * button, duration or margin already set on this builder is not carried over.
         */
        fun timer() = TimerSnackbarBuilder(rootView)

        @Deprecated(
            "Используйте InfoSnackbarBuilder напрямую",
            ReplaceWith("MTSSnackbar.InfoSnackbarBuilder(rootView)", "ru.telvolin.design.MTSSnackbar")
        )
        fun info() = InfoSnackbarBuilder(rootView)

        @Deprecated(
            "Используйте SuccessSnackbarBuilder напрямую",
            ReplaceWith("MTSSnackbar.SuccessSnackbarBuilder(rootView)", "ru.telvolin.design.MTSSnackbar")
        )
        fun success() = SuccessSnackbarBuilder(rootView)

        @Deprecated(
            "Используйте WarningSnackbarBuilder напрямую",
            ReplaceWith("MTSSnackbar.WarningSnackbarBuilder(rootView)", "ru.telvolin.design.MTSSnackbar")
        )
        fun warning() = WarningSnackbarBuilder(rootView)

        @Deprecated(
            "Используйте ErrorSnackbarBuilder напрямую",
            ReplaceWith("MTSSnackbar.ErrorSnackbarBuilder(rootView)", "ru.telvolin.design.MTSSnackbar")
        )
        fun error() = ErrorSnackbarBuilder(rootView)

        open fun message(message: String) = apply { this.message = message }

        open fun buttonText(buttonText: String) = apply { this.buttonText = buttonText }

        open fun buttonClickListener(buttonClickListener: View.OnClickListener?) =
            apply { this.buttonClickListener = buttonClickListener }

        open fun marginBottom(margin: Int) = apply { this.marginBottom = margin }

        /**
         * The value is capped only from above. For example, 150 becomes 99, while 0, negative
         * values and LENGTH_INDEFINITE pass through unchanged.
         */
        open fun duration(duration: Int) = apply {
            this.duration = if (duration > SNACKBAR_MAX_DURATION) {
                SNACKBAR_MAX_DURATION
            } else {
                duration
            }
        }

        /**
         * This resolves to the icon overload of assembleMTSSnackbar. The base builder's icon is
         * null, so its icon container ends up GONE.
         */
        open fun build() = assembleMTSSnackbar(
            message,
            buttonText,
            icon,
            buttonClickListener,
            duration,
            rootView,
            marginBottom
        )
    }

    class ErrorSnackbarBuilder(rootView: View) : Builder(rootView) {
        override var icon: Drawable? = ContextCompat.getDrawable(
            rootView.context, R.drawable.ic_mts_snackbar_error
        )
    }

    class InfoSnackbarBuilder(rootView: View) : Builder(rootView) {
        override var icon: Drawable? = ContextCompat.getDrawable(
            rootView.context, R.drawable.ic_mts_snackbar_info
        )
    }

    class SuccessSnackbarBuilder(rootView: View) : Builder(rootView) {
        override var icon: Drawable? = ContextCompat.getDrawable(
            rootView.context, R.drawable.ic_mts_snackbar_success
        )
    }

    class TimerSnackbarBuilder(rootView: View) : Builder(rootView) {

        /**
         * SNACKBAR_TIMER_DEFAULT_DURATION is not LENGTH_INDEFINITE, so a timer snackbar always
         * gets both the duration callback and the timer callback.
         */
        override var duration: Int = SNACKBAR_TIMER_DEFAULT_DURATION
        private var timeOverListener: TimeOverListener? = null

        override fun duration(duration: Int) = apply {
            this.duration = if (duration > SNACKBAR_MAX_DURATION) {
                SNACKBAR_MAX_DURATION
            } else {
                duration
            }
        }

        fun timeOverListener(timeOverListener: TimeOverListener?) =
            apply { this.timeOverListener = timeOverListener }

        /**
         * This goes to the overload that takes a TimeOverListener and no icon, which inflates the
         * timer layout instead of the plain one.
         */
        override fun build() = assembleMTSSnackbar(
            message,
            buttonText,
            buttonClickListener,
            timeOverListener,
            duration,
            rootView,
            marginBottom
        )

    }

    class WarningSnackbarBuilder(rootView: View) : Builder(rootView) {
        override var icon: Drawable? = ContextCompat.getDrawable(
            rootView.context, R.drawable.ic_mts_snackbar_warning
        )
    }

    companion object {

        /*
         * Вспомогательные варианты конструктора с Dialog в качестве аргумента
         */
        private val Dialog.requireDecorView: View
            get() = window?.decorView ?: throw (UnsupportedOperationException("Decor View Not Found"))

        /**
         * requireDecorView throws UnsupportedOperationException when the dialog has no window, so
         * these overloads fail at construction time, not at show().
         */
        @Suppress("FunctionName")
        fun Builder(dialog: Dialog) = Builder(dialog.requireDecorView)

        @Suppress("FunctionName")
        fun TimerSnackbarBuilder(dialog: Dialog): Builder = TimerSnackbarBuilder(dialog.requireDecorView)

        @Suppress("FunctionName")
        fun InfoSnackbarBuilder(dialog: Dialog): Builder = InfoSnackbarBuilder(dialog.requireDecorView)

        @Suppress("FunctionName")
        fun SuccessSnackbarBuilder(dialog: Dialog): Builder = SuccessSnackbarBuilder(dialog.requireDecorView)

        @Suppress("FunctionName")
        fun WarningSnackbarBuilder(dialog: Dialog): Builder = WarningSnackbarBuilder(dialog.requireDecorView)

        @Suppress("FunctionName")
        fun ErrorSnackbarBuilder(dialog: Dialog): Builder = ErrorSnackbarBuilder(dialog.requireDecorView)


        /**
         * This fills the plain layout. The Snackbar must exist before the button listener is set,
         * because the click handler dismisses that Snackbar.
         */
        private fun assembleMTSSnackbar(
            message: String,
            buttonText: String,
            icon: Drawable?,
            listener: (View.OnClickListener)?,
            duration: Int,
            rootView: View,
            marginBottom: Int
        ): Snackbar {
            val binding = LayoutMtsSnackbarBinding.inflate(LayoutInflater.from(rootView.context))
            val customLayout = binding.root
            // inflateSnackbar replaces the Snackbar's own content with customLayout, so every
            // later step edits views that are already attached.
            val snackbar = inflateSnackbar(customLayout, rootView, duration, marginBottom)
            setSnackbarText(binding.message, message)
            setSnackbarButtonText(binding.button, binding.divider, buttonText)
            setSnackbarImage(binding.icon, binding.iconContainer, icon)
            setSnackbarButtonClickListener(binding.button, listener, snackbar)
            return snackbar
        }

        private fun assembleMTSSnackbar(
            message: String,
            buttonText: String,
            listener: (View.OnClickListener)?,
            timeOverListener: TimeOverListener?,
            duration: Int,
            rootView: View,
            marginBottom: Int
        ): Snackbar {
            val binding =
                LayoutMtsSnackbarTimerBinding.inflate(LayoutInflater.from(rootView.context))
            val customLayout = binding.root
            val snackbar = inflateSnackbar(customLayout, rootView, duration, marginBottom)
            // The listener and the remaining count are passed to SnackbarTimerCallback inside
            // mutable holders. The count starts at the clamped duration, the same value the timer
            // text first shows.
            val timeListener = Ref.ObjectRef<TimeOverListener>()
            timeListener.element = timeOverListener
            setSnackbarText(binding.message, message)
            setSnackbarButtonText(binding.button, binding.divider, buttonText)
            setSnackbarButtonClickListener(binding.button, listener, snackbar)
            setSnackbarText(binding.timer, duration.toString())
            // ProgressBar clamps progress to its max, so Int.MAX_VALUE shows the bar full whatever
            // max the layout sets.
            binding.progressBar.progress = Int.MAX_VALUE

            val progressTimer = Ref.IntRef()
            progressTimer.element = duration
            // This callback is added after the one that inflateSnackbar may have attached for the
            // duration.
            snackbar.addCallback(
                SnackbarTimerCallback(
                    binding,
                    progressTimer,
                    timeListener,
                    snackbar
                )
            )
            return snackbar
        }

        internal fun setSnackbarText(textView: TextView, text: String) {
            textView.text = text
        }

        private fun setSnackbarButtonText(
            textView: TextView,
            divider: View,
            text: String
        ) {
            textView.text = text
            // An empty text hides the button and the divider together. The click listener is still
            // set on the hidden button.
            textView.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            divider.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        }

        private fun setSnackbarButtonClickListener(
            textView: TextView,
            listener: View.OnClickListener?,
            snackbar: Snackbar
        ) {
            // A click always dismisses the Snackbar before calling the listener. A null listener
            // still gives a button that only dismisses.
            textView.setOnClickListener { view ->
                snackbar.dismiss()
                listener?.onClick(view)
            }
        }

        private fun setSnackbarImage(
            imageView: ImageView,
            container: FrameLayout,
            drawable: Drawable?
        ) {
            imageView.setImageDrawable(drawable)
            container.visibility = if (drawable != null) View.VISIBLE else View.GONE
        }

        private fun inflateSnackbar(
            customLayout: View,
            rootView: View,
            duration: Int,
            marginBottom: Int
        ): Snackbar {
            // The Snackbar itself is always indefinite. A finite duration is handled only through
            // SnackbarDurationCallback.
            val snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_INDEFINITE)

            if (duration != Snackbar.LENGTH_INDEFINITE) {
                snackbar.addCallback(SnackbarDurationCallback(duration, snackbar))
            }

            // Zeroing the padding and making the background transparent leaves only the custom
            // layout's own look on screen.
            val snackbarView = snackbar.view as ViewGroup

            snackbarView.setPadding(0, 0, 0, 0)
            snackbarView.setBackgroundColor(
                ContextCompat.getColor(rootView.context, android.R.color.transparent)
            )

            // Only a positive margin is used as given. Zero or a negative value falls back to
            // defaultBottomMargin.
            val bottomMargin = if (marginBottom > 0) marginBottom else defaultBottomMargin(rootView)

            // For example, a 1080px-wide screen, a 1200px design cap and density 3 give min(1080,
            // 1200) − 72 = 1008px.
            val maxSnackbarWidth = calculateSnackbarMaxWidth(snackbarView.context) -
                    // Соответствует отступам 12 и 12 по бокам контейнера
                    24.toDp

            val params = FrameLayout.LayoutParams(
                maxSnackbarWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The same params object is cast twice afterwards. A fresh FrameLayout.LayoutParams
            // starts with all margins at 0, so params.bottomMargin adds nothing to bottomMargin.
            customLayout.layoutParams = params
            (customLayout.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                12.toDp,
                0,
                12.toDp,
                bottomMargin + params.bottomMargin
            )
            (customLayout.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_HORIZONTAL

            // This removes the Snackbar's built-in text and action views, so that customLayout is
            // its only child.
            snackbarView.removeAllViews()

            ViewCompat.setAccessibilityDelegate(
                customLayout,
                SnackbarAccessibilityDelegate()
            )

            snackbarView.addView(customLayout)

            // Касания по макету снекбара поглощаются, а view самого снекбара их не перехватывает
            (customLayout as ViewGroup).setOnTouchListener { _, _ -> true }
            snackbarView.setOnTouchListener { _, _ -> false }
            return snackbar
        }

        /**
         * The default is 12dp, or 68dp when a BottomNavigationView is a direct child of rootView.
         * Deeper descendants are not searched, and a rootView that is not a ViewGroup always gets
         * 12dp.
         */
        private fun defaultBottomMargin(rootView: View): Int {
            var result = 12.toDp
            val group = rootView as? ViewGroup ?: return result
            for (i in 0 until group.childCount) {
                if (group.getChildAt(i) is BottomNavigationView) {
                    result = 68.toDp
                    break
                }
            }

            return result
        }

        private fun calculateSnackbarMaxWidth(context: Context): Int {
            val displayMetrics = DisplayMetrics()
            // From API 30 on, the real full-size metrics of the context's display are used. If
            // display is null, widthPixels stays 0. Older versions read the default display's
            // metrics instead.
            if (Build.VERSION.SDK_INT >= 30) {
                context.display?.getRealMetrics(displayMetrics)
            } else {
                val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                @Suppress("DEPRECATION")
                manager.defaultDisplay.getMetrics(displayMetrics)
            }

            val rawMaxSnackbarWidth = displayMetrics.widthPixels
            val maxWidth = context.resources.getDimension(R.dimen.design_snackbar_max_width).toInt()
            // The design_snackbar_max_width dimension caps the screen width only when it is
            // positive. Otherwise the full screen width is used.
            val snackbarWidthWithoutIcon = if (maxWidth > 0) {
                rawMaxSnackbarWidth.coerceAtMost(maxWidth)
            } else {
                rawMaxSnackbarWidth
            }

            return snackbarWidthWithoutIcon
        }
    }
}
