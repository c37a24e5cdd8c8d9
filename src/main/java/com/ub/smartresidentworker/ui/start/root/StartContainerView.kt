package com.ub.smartresidentworker.ui.start.root

import com.ub.smartresidentworker.ui.start.StartScreen
import ru.telvolin.vdome.core.ui.base.BaseEvent

/**
 * Список всех событий которые может передать презентер представлению.
 */
sealed interface StartContainerView: BaseEvent {

    // Сценарий смены отображаемого экрана
    data class ChangeStartScreen(val selectedStartScreen: StartScreen): BaseEvent
}
