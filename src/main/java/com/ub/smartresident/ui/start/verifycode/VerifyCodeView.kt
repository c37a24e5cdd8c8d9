/*
 * Lists the screen operations VerifyCodeFragment implements, each matching one event the presenter
 * sends.
 */
package com.ub.smartresident.ui.start.verifycode

import com.ub.smartresident.ui.start.StartScreen

import ru.telvolin.vdome.core.ui.base.XBaseView

interface VerifyCodeView : XBaseView {

    fun fillCode(code: String)

    fun enterCodeClear()

    fun enterCodeRequestFocus()

    fun showResendSmsTime(secondsLeft: Int)

    fun navigateTo(nextScreen: StartScreen)

    fun hideKeyboard()


}
