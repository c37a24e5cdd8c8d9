/*
 * Declares what a login screen view must do: open code verification, prepare SMS retrieval, show
 * terms of use, and manage the phone field and keyboard.
 */
package com.ub.smartresident.ui.start.login

import com.ub.smartresident.ui.start.verifycode.VerifyCodeData
import ru.telvolin.vdome.core.ui.base.XBaseView

internal interface LoginView : XBaseView {

    fun openVerifyCode(verifyCodeData: VerifyCodeData)

    fun prepareSmsRetriever()

    fun openTermOfUse()

    fun clearFocusOnPhoneText()
    fun hideKeyboard()
    fun clearPhoneText()
    fun showPhoneTextClearButton(visible: Boolean)
}
