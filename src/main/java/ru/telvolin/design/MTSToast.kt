/*
 * Builds custom toasts on top of Material Snackbar. A builder collects title, message, icon,
 * duration and bottom margin. build() then inflates one of two layouts, fills it and swaps it into
 * a new Snackbar's view in place of the default content. The style subclasses differ only in the
 * icon drawable they load at construction, except the profile builder, which carries an avatar and
 * initials and builds the profile layout. Companion functions named after the builders take a
 * Dialog and use its window's decor view as the anchor. build() only returns the Snackbar; the
 * caller still calls show().
 */
package ru.telvolin.design

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import ru.telvolin.design.toast.R
import ru.telvolin.design.toast.databinding.LayoutMtsToastBinding
import ru.telvolin.design.toast.databinding.LayoutMtsToastProfileBinding

/**
 *
 * Одноуровневые кастомные тосты для Android.
 *
 * Для показа тоста внутри компонента, который поддерживает работу со Snackbar, используйте:
 *
 * Profile
 * MTSToast.Builder(view)
 *      .profile()
 *      .avatar(...)
 *      .message(...)
 *      .title(...)
 *      .duration(...)
 *      .marginBottom(...)
 *      .build()
 *      .show()
 *
 * Info/Warning/Success/Error
 * MTSToast.Builder(view)
 *      .info()
 *      .message(...)
 *      .title(...)
 *      .duration(...)
 *      .marginBottom(...)
 *      .build()
 *      .show()
 *
 * Для показа тоста внутри модального окна используйте:
 *
 * Profile
 * MTSToast.ProfileToastBuilder(dialog)
 *      .message(...)
 *      .title(...)
 *      .duration(...)
 *      .build()
 *      .show()
 *
 * Info
 * MTSToast.InfoToastBuilder(dialog)
 *      .message(...)
 *      .title(...)
 *      .duration(...)
 *      .build()
 *      .show()
 */
class MTSToast private constructor() {

    /**
     * Билдер всплывающего сообщения
     * @param rootView - View, в которой будет показан Toast
     */
    open class Builder(val rootView: View) {

        /**
         * An empty title hides the title view, anchors the icon to the container bottom and
         * selects the title-less background; an empty message only hides the message view.
         */
        protected open var title: String = ""
        protected open var message: String = ""
        /**
         * Null in the base Builder, so a plain Builder builds a toast with the icon view GONE;
         * style subclasses override this property, and build() reads it through the override.
         */
        protected open var icon: Drawable? = null
        /**
         * Passed to Snackbar.setDuration, where a positive value is a time in milliseconds; the
         * default is 2000.
         */
        protected open var duration: Int = MTS_TOAST_DURATION_SHORT
        /**
         * Zero or a negative value makes inflateToast use the default margin dimension instead;
         * for example 0 gives that default, while 48 gives 48 px.
         */
        protected open var marginBottom: Int = 0

        /**
         * Возвращает инстанс стиля "Profile"
         * @deprecated Используйте ProfileToastBuilder напрямую
         * @see MTSToast.ProfileToastBuilder
         */
        @Deprecated(
            message = "Используйте ProfileToastBuilder напрямую",
            replaceWith = ReplaceWith("MTSToast.ProfileToastBuilder(rootView)", "ru.telvolin.design.MTSToast")
        )
        /**
         * Creates a fresh ProfileToastBuilder on the same rootView; values already set on this
         * builder are not copied, so this call has to come first in a chain.
         */
        fun profile(): ProfileToastBuilder {
            return ProfileToastBuilder(rootView)
        }

        /**
         * Возвращает инстанс стиля "Info"
         * @deprecated Используйте InfoToastBuilder напрямую
         * @see MTSToast.InfoToastBuilder
         */
        @Deprecated(
            message = "Используйте InfoToastBuilder напрямую",
            replaceWith = ReplaceWith("MTSToast.InfoToastBuilder(rootView)", "ru.telvolin.design.MTSToast")
        )
        /**
         * Same pattern as profile(): only rootView carries over, and the new builder's icon comes
         * from its own initializer.
         */
        fun info(): InfoToastBuilder {
            return InfoToastBuilder(rootView)
        }

        /**
         * Возвращает инстанс стиля "Success"
         * @deprecated Используйте SuccessToastBuilder напрямую
         * @see MTSToast.SuccessToastBuilder
         */
        @Deprecated(
            message = "Используйте SuccessToastBuilder напрямую",
            replaceWith = ReplaceWith("MTSToast.SuccessToastBuilder(rootView)", "ru.telvolin.design.MTSToast")
        )
        fun success(): SuccessToastBuilder {
            return SuccessToastBuilder(rootView)
        }

        /**
         * Возвращает инстанс стиля "Warning"
         * @deprecated Используйте WarningToastBuilder напрямую
         * @see MTSToast.WarningToastBuilder
         */
        @Deprecated(
            message = "Используйте WarningToastBuilder напрямую",
            replaceWith = ReplaceWith("MTSToast.WarningToastBuilder(rootView)", "ru.telvolin.design.MTSToast")
        )
        fun warning(): WarningToastBuilder {
            return WarningToastBuilder(rootView)
        }

        /**
         * Возвращает инстанс стиля "Error"
         * @deprecated Используйте ErrorToastBuilder напрямую
         * @see MTSToast.ErrorToastBuilder
         */
        @Deprecated(
            message = "Используйте ErrorToastBuilder напрямую",
            replaceWith = ReplaceWith("MTSToast.ErrorToastBuilder(rootView)", "ru.telvolin.design.MTSToast")
        )
        fun error(): ErrorToastBuilder {
            return ErrorToastBuilder(rootView)
        }

        /**
         * Устанавливает текст всплывающего сообщения
         */
        open fun message(message: String): Builder = apply { this.message = message }

        /**
         * Устанавливает текст заголовка всплывающего сообщения
         */
        open fun title(title: String): Builder = apply { this.title = title }

        /**
         * Устанавливает длительность показа всплывающего сообщения в мс
         */
        fun duration(duration: Int) = apply { this.duration = duration }

        /**
         * Устанавливает отступ (в px) снизу от места показа сообщения
         */
        fun marginBottom(marginBottom: Int) = apply { this.marginBottom = marginBottom }

        /**
         * Собирает всплывающее сообщение
         */
        open fun build(): Snackbar {
            // Uses the icon overload, so the result gets the standard layout with whatever icon
            // the concrete builder supplies.
            return assembleMTSToast(title, message, icon, duration, marginBottom, rootView)
        }
    }

    /**
     * Инстанс стиля "Info"
     */
    class InfoToastBuilder(rootView: View) : Builder(rootView) {

        /**
         * Loaded once when the builder is constructed, from rootView's context; if the lookup
         * returns null, the icon view is hidden as in a plain Builder.
         */
        override var icon: Drawable? = ContextCompat.getDrawable(rootView.context, R.drawable.ic_mts_toast_info)

    }

    /**
     * Инстанс стиля "Profile"
     */
    class ProfileToastBuilder(rootView: View) : Builder(rootView) {

        /**
         * Only settable through avatar(), which exists on this subclass alone; message(), title(),
         * duration() and marginBottom() return the Builder type, so avatar() has to be called
         * before them in a chain.
         */
        private var avatar: Drawable? = null

        /**
         * Passed as avatarText to the avatar view; empty by default and may be set to null.
         */
        private var avatarInitials: String? = ""

        /**
         * Устанавливает аватар всплывающего сообщения
         */
        fun avatar(avatar: Drawable?) = apply { this.avatar = avatar }

        /**
         * Устанавливает инициалы аватара всплывающего сообщения
         */
        fun avatarInitials(avatarInitials: String?) = apply { this.avatarInitials = avatarInitials }

        /**
         * Uses the profile overload, which ignores icon and fills the avatar view instead.
         */
        override fun build(): Snackbar {
            return assembleMTSToast(title, message, duration, avatar, avatarInitials, marginBottom, rootView)
        }
    }

    /**
     * Инстанс стиля "Success"
     */
    class SuccessToastBuilder(rootView: View) : Builder(rootView) {

        /**
         * Same mechanism as the info builder, with the success drawable loaded at construction.
         */
        override var icon: Drawable? = ContextCompat.getDrawable(rootView.context, R.drawable.ic_mts_toast_success)

    }

    /**
     * Инстанс стиля "Warning"
     */
    class WarningToastBuilder(rootView: View) : Builder(rootView) {

        override var icon: Drawable? = ContextCompat.getDrawable(rootView.context, R.drawable.ic_mts_toast_warning)

    }

    /**
     * Инстанс стиля "Error"
     */
    class ErrorToastBuilder(rootView: View) : Builder(rootView) {

        override var icon: Drawable? = ContextCompat.getDrawable(rootView.context, R.drawable.ic_mts_toast_error)

    }

    /**
     * Holds the duration constants, the Dialog-based factory functions and the private assembly
     * helpers that every builder's build() ends in.
     */
    companion object {

        /**
         * Durations in milliseconds for duration(); SHORT is the Builder default.
         */
        const val MTS_TOAST_DURATION_SHORT = 2000
        const val MTS_TOAST_DURATION_LONG = 3500

        /**
         * Создаёт объект класса Builder
         * @param dialog - диалог, в котором нужно показать тост
         * @see Builder
         */
        fun Builder(dialog: Dialog): Builder {
            // A dialog whose window is null makes this throw UnsupportedOperationException instead
            // of returning a builder; every factory below repeats the same check.
            val rootView = dialog.window?.decorView ?: throw UnsupportedOperationException("Decor View Not Found")

            // Inside the companion, the View argument selects the class constructor rather than
            // this Dialog function.
            return Builder(rootView)
        }

        /**
         * Возвращает инстанс стиля "Profile"
         */
        fun ProfileToastBuilder(dialog: Dialog): Builder {
            val rootView = dialog.window?.decorView ?: throw UnsupportedOperationException("Decor View Not Found")

            // The result is typed as Builder, so avatar() is not reachable on it without a cast.
            return ProfileToastBuilder(rootView)
        }

        /**
         * Возвращает инстанс стиля "Info"
         */
        fun InfoToastBuilder(dialog: Dialog): Builder {
            val rootView = dialog.window?.decorView ?: throw UnsupportedOperationException("Decor View Not Found")

            return InfoToastBuilder(rootView)
        }

        /**
         * Возвращает инстанс стиля "Success"
         */
        fun SuccessToastBuilder(dialog: Dialog): Builder {
            val rootView = dialog.window?.decorView ?: throw UnsupportedOperationException("Decor View Not Found")

            return SuccessToastBuilder(rootView)
        }

        /**
         * Возвращает инстанс стиля "Warning"
         */
        fun WarningToastBuilder(dialog: Dialog): Builder {
            val rootView = dialog.window?.decorView ?: throw UnsupportedOperationException("Decor View Not Found")

            return WarningToastBuilder(rootView)
        }

        /**
         * Возвращает инстанс стиля "Error"
         */
        fun ErrorToastBuilder(dialog: Dialog): Builder {
            val rootView = dialog.window?.decorView ?: throw UnsupportedOperationException("Decor View Not Found")

            return ErrorToastBuilder(rootView)
        }

        /**
         * Inflates the standard layout without a parent, fills it, adjusts constraints and
         * background when the title is missing, then hands the root to inflateToast.
         */
        private fun assembleMTSToast(title: String?, message: String?, icon: Drawable?, duration: Int, marginBottom: Int, rootView: View): Snackbar {
            val context = rootView.context
            val inflater = LayoutInflater.from(context)
            val binding = LayoutMtsToastBinding.inflate(inflater)

            setText(binding.title, title)
            setText(binding.message, message)
            binding.icon.apply {
                setImageDrawable(icon)
                // A null icon hides the image view so no space is kept for it.
                visibility = if (icon != null) View.VISIBLE else View.GONE
            }

            // With no title, the icon gets an extra bottom-to-parent constraint; its other
            // constraints stay because the set is first cloned from the current container.
            if (title.isNullOrEmpty()) {
                val constraintSet = ConstraintSet()
                constraintSet.apply {
                    clone(binding.container)
                    connect(R.id.icon, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                    applyTo(binding.container)
                }
            }

            // Follows the same title test: a null or "" title picks the title-less background
            // drawable, and any non-empty title picks the regular one.
            binding.container.background = ContextCompat.getDrawable(
                context,
                if (title.isNullOrEmpty()) R.drawable.mts_toast_background_title_off
                else R.drawable.mts_toast_background
            )

            // inflateToast creates the Snackbar as LENGTH_INDEFINITE; setDuration here replaces
            // that with the builder's value.
            return binding.root.inflateToast(rootView, marginBottom)
                .apply { setDuration(duration) }
        }

        /**
         * Used for both title and message; null or empty text hides the view, so a message-only
         * toast keeps just the message row.
         */
        private fun setText(textView: TextView, title: String?) {
            textView.apply {
                text = title
                visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

        private fun assembleMTSToast(title: String?, message: String?, duration: Int, avatarImage: Drawable?, avatarInitials: String?, marginBottom: Int, rootView: View): Snackbar {
            // Same flow as the icon overload but with the profile layout; here nothing in the
            // constraints or background depends on the title.
            val binding = LayoutMtsToastProfileBinding.inflate(LayoutInflater.from(rootView.context))

            setText(binding.title, title)
            setText(binding.message, message)
            binding.avatar.apply {
                // Avatar images are center-cropped to fill the image view.
                getImageView().scaleType = ImageView.ScaleType.CENTER_CROP
                avatarPlaceholder = avatarImage
                avatarText = avatarInitials
            }

            return binding.root.inflateToast(rootView, marginBottom)
                .apply { setDuration(duration) }
        }

        /**
         * Extension on the inflated layout root that places it inside a new Snackbar's view,
         * replacing that view's default children.
         */
        private fun View.inflateToast(rootView: View, marginBottom: Int): Snackbar {
            // Empty text because the default text view is removed below; the indefinite length is
            // replaced by the callers' setDuration.
            val snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_INDEFINITE)
            val contentLayout: View = this
            val snackbarLayout = snackbar.view as ViewGroup

            // FrameLayout params because the Snackbar's view is a FrameLayout; WRAP_CONTENT with
            // CENTER_HORIZONTAL centers the toast instead of stretching it across the full width.
            contentLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            (contentLayout.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_HORIZONTAL
            val margin = rootView.context.resources.getDimensionPixelOffset(R.dimen.mts_toast_margin_default)
            // Side margins are always the default dimension; only the bottom margin can come from
            // the caller, and only when it is positive.
            val calculatedMarginBottom = if (marginBottom <= 0) margin else marginBottom
            (contentLayout.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                margin,
                0,
                margin,
                calculatedMarginBottom
            )

            // Zero padding and a transparent background hide the Snackbar's own frame;
            // removeAllViews drops the default text and action views before the custom layout is
            // added.
            snackbarLayout.apply {
                setPadding(0, 0, 0, 0)
                setBackgroundColor(ContextCompat.getColor(rootView.context, android.R.color.transparent))
                removeAllViews()
                addView(contentLayout)
            }

            // Fade instead of the default slide; the touch listeners set next make the content
            // layout consume every touch on it, while the Snackbar view's own listener consumes
            // none.
            snackbar.animationMode = Snackbar.ANIMATION_MODE_FADE

            (contentLayout as ViewGroup).setOnTouchListener { _: View?, _: MotionEvent? -> true }
            (snackbar.view as ViewGroup).setOnTouchListener { _, _ -> false }

            return snackbar
        }

    }
}
