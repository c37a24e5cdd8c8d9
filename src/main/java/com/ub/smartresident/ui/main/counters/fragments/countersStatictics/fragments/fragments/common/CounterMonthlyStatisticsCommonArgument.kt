/*
 * Carries a list of rate readings and a meter type between screens as a Parcelable argument.
 * writeToParcel writes the list size, then each reading through its own writeToParcel, then the
 * meter type, and CREATOR reads them back in exactly that order, so the two sides must change
 * together.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common

import android.os.Parcel
import android.os.Parcelable

import com.ub.smartresident.backend.models.answer.counters.MeterTypeEnum
import com.ub.smartresident.backend.models.answer.counters.RateDateValue

import ru.telvolin.lib.base.presentation.utils.BaseArgument

data class CounterMonthlyStatisticsCommonArgument(
    val rateDataList: List<RateDateValue>,
    val meterType: MeterTypeEnum
): BaseArgument() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many readings to pull before the meter
        // type. An empty list writes just 0 and reads back as an empty list.
        dest.writeInt(rateDataList.size)
        rateDataList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeParcelable(meterType, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CounterMonthlyStatisticsCommonArgument> = object : Parcelable.Creator<CounterMonthlyStatisticsCommonArgument> {
            override fun createFromParcel(parcel: Parcel): CounterMonthlyStatisticsCommonArgument {
                val size = parcel.readInt()
                val dateList = mutableListOf<RateDateValue>()
                repeat(size){
                    dateList.add(RateDateValue.CREATOR.createFromParcel(parcel))
                }
                // The !! below throws if the parcel held null in the meter type slot.
                val type = parcel.readParcelable<MeterTypeEnum>(CounterMonthlyStatisticsCommonArgument::class.java.classLoader)
                return CounterMonthlyStatisticsCommonArgument(
                    dateList,
                    type!!
                )
            }

            override fun newArray(size: Int): Array<CounterMonthlyStatisticsCommonArgument?> {
                return arrayOfNulls(size)
            }

        }
    }
}
