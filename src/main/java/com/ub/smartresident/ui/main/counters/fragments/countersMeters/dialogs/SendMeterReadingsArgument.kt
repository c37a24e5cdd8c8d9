/*
 * Carries one meter item as a parcelable argument, handing both writing and reading to MeterItem's
 * own parceling.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs

import android.os.Parcel
import android.os.Parcelable

import com.ub.smartresident.backend.models.answer.counters.MeterItem

import ru.telvolin.lib.base.presentation.utils.BaseArgument

data class SendMeterReadingsArgument(
    val meterItem: MeterItem
): BaseArgument(){
    companion object{
        @JvmField
        val CREATOR = object: Parcelable.Creator<SendMeterReadingsArgument>{
            override fun createFromParcel(source: Parcel)= SendMeterReadingsArgument(
                MeterItem.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<SendMeterReadingsArgument?> = arrayOfNulls(size)

        }
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the meter item is written, so createFromParcel reads exactly that layout; any field
        // added here must be written and read in the same order.
        meterItem.writeToParcel(dest,flags)
    }

}
