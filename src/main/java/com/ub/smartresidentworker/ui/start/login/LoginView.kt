/*
 * Defines the one-shot events the presenter emits to the login fragment. Each is a data class
 * implementing BaseEvent, and the fragment picks its handler by matching the class.
 */
package com.ub.smartresidentworker.ui.start.login

import com.ub.smartresidentworker.ui.start.StartScreen
import ru.telvolin.vdome.core.ui.base.BaseEvent

interface LoginView : BaseEvent {
    data class OpenTermOfUse(val url: String) : BaseEvent
    data class ShowEmailError(val show: Boolean) : BaseEvent
    data class ShowPasswordError(val show: Boolean) : BaseEvent
    data class ShowError(val error: String) : BaseEvent
    data class NavigateTo(val nextScreen: StartScreen) : BaseEvent
}
