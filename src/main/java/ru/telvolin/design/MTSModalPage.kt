/*
 * Collects modal page settings through a chainable builder and turns them into an
 * MTSModalPageFragment. The outer class has only a private constructor, so callers use its nested
 * Builder and its companion TAG instead of creating it. Each Builder setter changes one private
 * field and returns the same builder. build() then passes every field, in a fixed order, to the
 * fragment's constructor.
 */
package ru.telvolin.design

import androidx.fragment.app.Fragment

/**
 * Класс для создания, настройки и отображения модальной страницы
 */
open class MTSModalPage private constructor() {

    /**
     * The defaults apply to any setter that is not called: empty title and subtitle, cancelable,
     * full height ratio 1f, DIM background and status bar animation on.
     */
    data class Builder(
        private var title: String = "",
        private var subtitle: String = "",
        private var showCloseIcon: Boolean = false,
        private var forceTitle: Boolean = false,
        private var isCancelable: Boolean = true,
        private var isMultiState: Boolean = false,
        private var keepHeightStable: Boolean = false,
        private var heightRatio: Float = 1f,
        private var isHandleVisible: Boolean = false,
        private var isBlurButtonsAvailable: Boolean = true,
        private var backgroundColor: Int? = null,
        private var fragment: Fragment? = null,
        private var backgroundState: BackgroundState = BackgroundState.DIM,
        private var needStatusBarAnimation: Boolean = true,
        private var edgeToEdge: Boolean = false,
    ) {

        fun title(title: String) = apply { this.title = title }

        fun forceTitle(force: Boolean) = apply { this.forceTitle = force }

        fun subtitle(subtitle: String) = apply { this.subtitle = subtitle }

        fun showCloseIcon(showCloseIcon: Boolean) = apply { this.showCloseIcon = showCloseIcon }

        fun isCancelable(isCancelable: Boolean) = apply { this.isCancelable = isCancelable }

        fun isMultiState(isMultiState: Boolean) = apply { this.isMultiState = isMultiState }

        fun isHandleVisible(isVisible: Boolean) = apply { this.isHandleVisible = isVisible }

        @Suppress("unused")
        @Deprecated(
            "Используйте параметр keepHeightStable в связке с heightRatio",
            replaceWith = ReplaceWith("keepHeightStable", "ru.telvolin.design.MTSModalPage.keepHeightStable")
        )
        /**
         * Writes the same keepHeightStable field as keepHeightStable(), so whichever of the two is
         * called last decides the value.
         */
        fun isFullScreen(isFullScreen: Boolean) = apply { this.keepHeightStable = isFullScreen }

        fun keepHeightStable(keepHeightStable: Boolean) =
            apply { this.keepHeightStable = keepHeightStable }

        fun heightRatio(heightRatio: Float) =
            apply {
                // The range check includes both ends, so 0f and 1f pass. A value like 1.5f or NaN
                // makes require throw IllegalArgumentException, and the earlier ratio stays
                // unchanged.
                require(heightRatio in 0f..1f) { "Значение heightRatio должно быть в пределах 0..1" }
                this.heightRatio = heightRatio
            }

        fun isBlurButtonsAvailable(isAvailable: Boolean) =
            apply { this.isBlurButtonsAvailable = isAvailable }

        @Suppress("unused")
        fun backgroundColor(backgroundColor: Int?) =
            apply { this.backgroundColor = backgroundColor }

        /**
         * Позволяем настроить можно ли скроллить контент выше статусбара
         * @param state состояние фона: можно ли скроллить выше статусбара
         * @see [BackgroundState]
         */
        fun backgroundState(state: BackgroundState) = apply { this.backgroundState = state }

        /**
         * Нужно ли анимировать цвет статусбара.
         */
        fun needStatusBarAnimation(value: Boolean) =
            apply { this.needStatusBarAnimation = value }

        /**
         * Применить EdgeToEdge для случаев, когда Activity находится в EdgeToEdge = true
         */
        fun edgeToEdge(enabled: Boolean) = apply { this.edgeToEdge = enabled }

        /**
         * This setter only takes a non-null Fragment, so fragment stays null in build() only if
         * this is never called.
         */
        fun fragment(fragment: Fragment) = apply { this.fragment = fragment }

        /**
         * Arguments are passed by position, so their order must match the MTSModalPageFragment
         * constructor. Swapping two neighbouring Boolean arguments would still compile but would
         * mix up those settings. Each call creates a new fragment from the builder's current
         * values.
         */
        fun build() = MTSModalPageFragment(
            title,
            subtitle,
            showCloseIcon,
            forceTitle,
            isCancelable,
            isMultiState,
            keepHeightStable,
            heightRatio,
            isHandleVisible,
            isBlurButtonsAvailable,
            backgroundColor,
            fragment,
            backgroundState,
            needStatusBarAnimation,
            edgeToEdge,
        )
    }

    /**
     * TAG is the canonical name of MTSModalPage, that is "ru.telvolin.design.MTSModalPage".
     */
    companion object {
        /**
         * Тэг модальной страницы
         */
        val TAG =
            MTSModalPage::class.java.canonicalName
    }
}
