package ru.telvolin.push.unc

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

/**
 * Лента уведомлений (UNC), встраиваемая в экран приложения.
 */
interface Unc {

    /**
     * Обработчик навигации назад из ленты.
     */
    fun interface OnNavigationUpListener {
        fun onNavigationUp()
    }

    /**
     * Инфлейтит ленту в [parentView].
     */
    fun setup(parentView: ViewGroup, extras: Bundle?, onNavigationUpListener: OnNavigationUpListener?)

    /**
     * Сообщает пользователю, что лента недоступна на этом устройстве.
     */
    fun showAlertFeatureNotAvailable(context: Context)

    companion object {
        fun create(uncClient: UncClient): Unc = UncImpl(uncClient)
    }
}
