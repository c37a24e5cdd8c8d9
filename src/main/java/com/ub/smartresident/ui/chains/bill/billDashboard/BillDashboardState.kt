package com.ub.smartresident.ui.chains.bill.billDashboard

import com.ub.smartresident.ui.chains.bill.billList.BillListData
import com.ub.smartresident.ui.chains.billNew.fragments.billGosuslugi.BillGosuslugiData

/**
 * Both stay null until the presenter finds the selected flat; the tabs are shown only then.
 */
data class BillDashboardState(
    val billListData: BillListData? = null,
    val billGosuslugiData: BillGosuslugiData? = null
)
