/*
 * Contract the fragment implements so it can be given the phone list to display.
 */
package com.ub.smartresident.ui.chains.emergencyServices

import com.ub.smartresident.ui.chains.emergencyServices.model.ServiceItem

import ru.telvolin.vdome.core.ui.base.XBaseView

interface EmergencyServicesView: XBaseView {
    fun showPhoneList(phoneList:List<ServiceItem>)
}
