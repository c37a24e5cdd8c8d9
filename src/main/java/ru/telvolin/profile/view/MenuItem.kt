package ru.telvolin.profile.view

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import ru.telvolin.design.enum_.CounterType
import ru.telvolin.profile.R

/**
 * Модель представления пунктов меню.
 */
internal sealed interface MenuItem {
    /**
     * Заголовок ячейки.
     */
    val title: String

    /**
     * Подзаголовок ячейки.
     */
    val subtitle: String?

    /**
     * Цвет заголовка ячейки.
     */
    val titleColor: Int?

    /**
     * Цвет подзаголовка ячейки.
     */
    val subtitleColor: Int?

    /**
     * Обычная ячейка в табличном представлении.
     */
    data class Cell(
        override val title: String,
        override val subtitle: String? = null,
        @ColorInt override val titleColor: Int? = null,
        @ColorInt override val subtitleColor: Int? = null,
        @ColorInt val leftIconTint: Int? = null,
        val onClick: View.OnClickListener,
        @DrawableRes val rightIcon: Int = R.drawable.mts_profile_ic_arrow,
        @DrawableRes val leftIcon: Int? = null,
    ) : MenuItem

    /**
     * Ячейка с отображением значения счетчика и соответствующим индикатором,
     * описание счетчика и стрелка навигации.
     */
    data class Counter(
        override val title: String,
        override val subtitle: String? = null,
        @ColorInt override val titleColor: Int? = null,
        @ColorInt override val subtitleColor: Int? = null,
        /**
         * Строка, описывающая суть счетчика.
         */
        val counterDescription: String? = null,
        /**
         * Значение счетчика для индикатора.
         */
        val counterValue: String,
        /**
         * Тип счетчика для индикатора.
         */
        val counterType: CounterType = CounterType.PRIMARY,
        /**
         * Признак видимости стрелки навигации.
         */
        val isArrowVisible: Boolean = true,
        /**
         * Обработчик нажатия.
         */
        val onClick: View.OnClickListener? = null,
    ) : MenuItem

    /**
     * Кастомная ячейка с отображением произвольного значения в индикаторе,
     * описание счетчика и стрелка навигации.
     */
    data class Badge(
        override val title: String,
        override val subtitle: String? = null,
        @ColorInt override val titleColor: Int? = null,
        @ColorInt override val subtitleColor: Int? = null,
        val badgeText: String,
        @ColorInt val badgeColor: Int,
        val onClick: View.OnClickListener? = null,
    ) : MenuItem

    /**
     * Ячейка с переключателем.
     */
    data class Switch(
        override val title: String,
        override val subtitle: String? = null,
        @ColorInt override val titleColor: Int? = null,
        @ColorInt override val subtitleColor: Int? = null,
        val isEnabled: Boolean = true,
        val isChecked: Boolean = false,
        val onCheckedChanged: (isChecked: Boolean) -> Unit,
    ) : MenuItem

    /**
     * Ячейка со степпером для изменения числового значения.
     */
    data class Stepper(
        override val title: String,
        override val subtitle: String? = null,
        @ColorInt override val titleColor: Int? = null,
        @ColorInt override val subtitleColor: Int? = null,
        val stepperValue: Int,
        val onValueChangeListener: ((value: Int) -> Unit)? = null,
    ) : MenuItem
}
