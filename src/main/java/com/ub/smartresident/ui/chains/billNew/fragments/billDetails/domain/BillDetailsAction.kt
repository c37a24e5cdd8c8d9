/*
 * Defines one-off commands for the bill details screen: showing a toast, opening payment by bill
 * id or through an SDK session, showing or hiding the pay button, and opening a detail.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billDetails.domain

import com.ub.smartresident.backend.models.answer.BillDetail
import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class BillDetailsAction: SingleAction {
    data class ShowToast(val message: String) : SingleAction
    data class OpenPay(val billId: String): SingleAction
    data class ShowPayButton(val isShow: Boolean): SingleAction
    object SetOnAudit: SingleAction
    data class OnClickDetails(val billDetail: BillDetail) : SingleAction
    /**
     * Both the session id and the sso token are needed to start the payment SDK.
     */
    data class OpenPaySdk(val sessionId: String, val ssoToken: String) : SingleAction
}
