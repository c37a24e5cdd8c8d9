/*
 * Wraps one BillDetail as a list row; its layout resource also serves as the row's view type.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billDetails.data

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.BillDetail
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class BillDetailData(val billDetail: BillDetail) : IItemType {

    companion object {
        const val ITEM_ID = "BillDetailData"
        const val TYPE = R.layout.item_bill_detail
    }

    override fun compareItem(old: IItemType): Boolean = this == old

    override fun getItemType(): Int = TYPE

    /**
     * Two details with the same payment type get the same id.
     */
    override fun itemId(): String = ITEM_ID + billDetail.paymentType
}
