package com.ub.smartresidentworker.ui.start.splash

import com.ub.smartresidentworker.ui.start.StartScreen
import ru.telvolin.vdome.core.ui.base.BaseEvent

interface SplashView : BaseEvent {
    data class NavigateTo(val nextScreen: StartScreen) : BaseEvent

    object CheckTrackingPermissions : BaseEvent
}
