package ru.telvolin.design

import android.view.View
import ru.telvolin.design.input.databinding.LayoutMtsInputBinding

/**
 * Recomputes the state, action and edit button visibility from the focus of view and the state of
 * input.
 */
internal class FocusVisibilityRunnable(
    private val binding: LayoutMtsInputBinding,
    private val view: View,
    private val input: Input,
) : Runnable {

    override fun run() {
        // Устанавливаем видимость кнопки
        binding.stateButton.visibility =
            if (!view.isFocused && input.state != InputState.NONE) View.VISIBLE else View.GONE
        // Depends on the stateButton visibility set just above, so it must stay after it.
        binding.actionButton.visibility =
            if (binding.stateButton.visibility == View.VISIBLE || binding.actionButton.drawable == null) View.GONE else View.VISIBLE

        // While the phone code is being erased, editButton keeps its previous visibility.
        if (input.tryingToErasePhoneCode()) {
            input.removeCallbacks(this)
        } else {

            // Устанавливаем видимость кнопки на основании текущего статуса
            // 1. Поле в фокусе
            // 2. Нет иконки справа кроме иконки login или country picker
            // 3. В поле есть текст
            // Также кнопка видна для непустого поля типа password и для недоступного поля
            binding.editButton.visibility =
                if ((view.isFocused && input.actionType == InputActionType.NONE && input.text.isNotEmpty())
                            || (input.textType == InputTextType.PASSWORD && input.text.isNotEmpty()) || !input.isEnabled
                ) View.VISIBLE else View.GONE

            // для поля типа password в ненейтральном статусе скрываем кнопку редактирования
            if (input.state != InputState.NONE && input.textType == InputTextType.PASSWORD) {
                // Overrides the result above, even when the field is disabled.
                binding.editButton.visibility = View.GONE
            }
        }
    }
}
