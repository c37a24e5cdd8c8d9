/*
 * Events the splash presenter sends, where navigateTo carries the next StartScreen to show.
 */
package com.ub.smartresident.ui.start.splash

import com.ub.smartresident.ui.start.StartScreen
import ru.telvolin.vdome.core.ui.base.BaseEvent

sealed class SplashView: BaseEvent {
    data class navigateTo(val nextScreen: StartScreen): BaseEvent
}
