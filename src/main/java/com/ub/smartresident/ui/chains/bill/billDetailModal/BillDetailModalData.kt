package com.ub.smartresident.ui.chains.bill.billDetailModal

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresident.backend.models.answer.BillDetail

data class BillDetailModalData(
    val billDetail: BillDetail
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        BillDetail(
            paymentType = parcel.readString(),
            quantity = parcel.readValue(Double::class.java.classLoader) as Double?,
            tariff = parcel.readValue(Double::class.java.classLoader) as Double?,
            amountByTariff = parcel.readValue(Double::class.java.classLoader) as Double?,
            discount = parcel.readValue(Double::class.java.classLoader) as Double?,
            recost = parcel.readValue(Double::class.java.classLoader) as Double?,
            increasingCoefficient = parcel.readValue(Double::class.java.classLoader) as Double?,
            amount = parcel.readValue(Double::class.java.classLoader) as Double?
        )
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(billDetail) {
            parcel.writeString(paymentType)
            parcel.writeValue(quantity)
            parcel.writeValue(tariff)
            parcel.writeValue(amountByTariff)
            parcel.writeValue(discount)
            parcel.writeValue(recost)
            parcel.writeValue(increasingCoefficient)
            parcel.writeValue(amount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillDetailModalData> {
        override fun createFromParcel(parcel: Parcel): BillDetailModalData {
            return BillDetailModalData(parcel)
        }

        override fun newArray(size: Int): Array<BillDetailModalData?> {
            return arrayOfNulls(size)
        }
    }
}
