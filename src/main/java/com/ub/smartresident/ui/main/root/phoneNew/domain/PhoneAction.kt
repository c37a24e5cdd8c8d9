/*
 * One-off commands from the feature to the screen: close it, or dial a number.
 */
package com.ub.smartresident.ui.main.root.phoneNew.domain

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class PhoneAction : SingleAction {
    object ClosePhoneFragment : SingleAction
    data class CallPhone(val phone: String?) : SingleAction
}
