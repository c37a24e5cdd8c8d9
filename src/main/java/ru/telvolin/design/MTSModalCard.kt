package ru.telvolin.design

import android.graphics.drawable.Drawable
import android.view.View

/**
 * Модальное окно с кнопками действий: [Builder] собирает [SimpleMTSModalCard].
 */
object MTSModalCard {

    const val TAG = "MTSModalCard"

    class Builder(
        private var title: String = "",
        private var message: String = "",
        private var primaryButtonText: String = "",
        private var primaryButtonClickListener: View.OnClickListener? = null,
        private var cancelButtonText: String = "",
        private var cancelButtonClickListener: View.OnClickListener? = null,
        private var backgroundState: BackgroundState = BackgroundState.DIM
    ) {
        private var drawable: Drawable? = null
        private var background: Drawable? = null

        fun title(title: String) = apply { this.title = title }

        fun message(message: String) = apply { this.message = message }

        fun drawable(drawable: Drawable?) = apply { this.drawable = drawable }

        fun primaryButtonText(text: String) = apply { primaryButtonText = text }

        fun primaryButtonClickListener(listener: View.OnClickListener) = apply { primaryButtonClickListener = listener }

        fun cancelButtonText(text: String) = apply { cancelButtonText = text }

        fun cancelButtonClickListener(listener: View.OnClickListener) = apply { cancelButtonClickListener = listener }

        /** The second button is the card's cancel button. */
        fun secondaryButtonText(text: String) = cancelButtonText(text)

        fun secondaryButtonClickListener(listener: View.OnClickListener) = cancelButtonClickListener(listener)

        fun backgroundState(state: BackgroundState) = apply { backgroundState = state }

        fun setBackground(background: Drawable?) = apply { this.background = background }

        fun build() = SimpleMTSModalCard(
            titleText = title,
            messageText = message,
            drawable = drawable,
            primaryButtonText = primaryButtonText,
            cancelButtonText = cancelButtonText,
            background = background,
            primaryButtonClickListener = primaryButtonClickListener,
            cancelButtonClickListener = cancelButtonClickListener,
            backgroundState = backgroundState
        )
    }
}

/**
 * Закрывает карточку, показанную под тегом [MTSModalCard.TAG].
 */
fun androidx.fragment.app.Fragment.dismissMTSModalCard() {
    val manager = if (isAdded) parentFragmentManager else return
    (manager.findFragmentByTag(MTSModalCard.TAG) as? androidx.fragment.app.DialogFragment)?.dismiss()
}

/**
 * Карточка типа [T], показанная под тегом [MTSModalCard.TAG], или null.
 */
inline fun <reified T : androidx.fragment.app.DialogFragment> androidx.fragment.app.Fragment.findMTSModalCard(): T? {
    val manager = if (isAdded) parentFragmentManager else return null
    return manager.findFragmentByTag(MTSModalCard.TAG) as? T
}
