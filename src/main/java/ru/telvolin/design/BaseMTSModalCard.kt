package ru.telvolin.design

import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData

import java.lang.ref.WeakReference

import ru.telvolin.design.viewmodels.BaseMTSModalCardViewModel

/**
 * Базовый класс для реализации модальных окон
 * с кнопками действий
 */
open class BaseMTSModalCard : BaseMTSModalDialog() {

    /**
     * Основная кнопка действий
     */
    var primaryButton: Button? = null

    /**
     * Кнопка действия и закрытия
     */
    var cancelButton: Button? = null

    /**
     * Подписаться на основную кнопку
     */
    val primaryButtonLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Подписаться на кнопку действий и закрытия
     */
    val cancelButtonLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Вторая кнопка действий (кнопка действия и закрытия, как в MTSModalCard.Builder) и подписка на неё
     */
    val secondaryButton: Button? get() = cancelButton
    val secondaryButtonLiveData: MutableLiveData<String> get() = cancelButtonLiveData

    /**
     * Настроить основную кнопку действий
     *
     * @param viewModel
     * @param text
     */
    open fun <T : BaseMTSModalCardViewModel> setPrimaryButton(viewModel: T, text: String) {
        primaryButton?.run {
            // A non-null viewModel text wins over the argument. An empty string from the viewModel
            // is kept, which hides the button.
            this.text = viewModel.primaryText ?: text
        }
        // The button is hidden whenever the final text is empty. Nothing happens when
        // primaryButton is null.
        primaryButton?.isVisible = primaryButton?.text.isNullOrEmpty().not()
    }

    /**
     * Настроить кнопку действий и закрытия
     *
     * @param viewModel
     * @param text
     */
    open fun <T : BaseMTSModalCardViewModel> setCancelButton(viewModel: T, text: String) {
        cancelButton?.run {
            this.text = viewModel.cancelText ?: text
            // Same rule as the primary button: visible only with non-empty text.
            isVisible = !cancelButton?.text.isNullOrEmpty()
        }
    }

    /**
     * Добавить кастомный контент
     *
     * @param view
     */
    open fun addCustomContent(view: WeakReference<View>) {
    }
}
