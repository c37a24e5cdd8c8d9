package com.ub.smartresidentworker.ui.start.root

import com.ub.smartresidentworker.ui.start.StartScreen
import ru.telvolin.vdome.core.ui.base.XBasePresenter

/**
 * Переключатель между стартовыми экранами (Splash, Login, ...).
 */
class StartContainerPresenter: XBasePresenter<StartContainerState>() {

    override fun initialState() = StartContainerState()


    fun onNavigateTo(screen: StartScreen) {
        // The state is updated before the event is sent, so it already holds the new screen when
        // the view reacts.
        updateState { it.copy(currentScreen = screen) }
        sendEvent(StartContainerView.ChangeStartScreen(screen))
    }

    /**
     * Функция для инициализации и запуска основных сценариев связанных с работой приложения.
     * Запускается только при первом входе в приложение.
     */
    fun onFirstStart() {
        // The state is left untouched because its default is already SPLASH.
        sendEvent(StartContainerView.ChangeStartScreen(StartScreen.SPLASH))
    }
}
