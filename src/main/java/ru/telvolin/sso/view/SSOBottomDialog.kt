package ru.telvolin.sso.view

import androidx.fragment.app.FragmentManager

import ru.telvolin.sso.view.bottomdialog.AccountDialogListener

/**
 * Вью для авторизации когда на устройстве нет активных аккаунтов
 * Обратите внимание, для адекватной работы [SSOBottomDialog] необходимо учитывать особенности жизненного цикла диалоговых окон
 * и остановки [CoroutineScope]. Если использовать [SSOBottomDialog] как observer, к жизненному циклу класса контроллера (например Activity)
 * то перед [SSOSdkController.release] необходимо уничтожить [SSOBottomDialog]
 */
interface SSOBottomDialog {

    /**
     * Скрываем [SSOBottomDialog]
     */
    fun hide()

    /**
     * Показываем [SSOBottomDialog]
     */
    fun show(fragmentManager: FragmentManager)

    /**
     * Установка слушателя для получения обратных событий
     */
    fun setListener(listener: AccountDialogListener)
}
