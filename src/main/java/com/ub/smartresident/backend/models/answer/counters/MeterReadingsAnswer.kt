/*
 * Holds one meter's description and its two series of dated values from a server answer, and
 * flattens the whole tree into a Parcel. writeToParcel writes the strings, then the type through
 * MeterTypeEnum's own parcel code, then each list inline through RateDateValue.writeToParcel.
 * createFromParcel reads them back in exactly that order, so a field added on one side must go at
 * the same position on the other.
 */
package com.ub.smartresident.backend.models.answer.counters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MeterReadingsAnswer(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: MeterTypeEnum,
    @SerializedName("name") val name: String,
    @SerializedName("unit") val unit: String,
    @SerializedName("number") val number: String,
    @SerializedName("indications") val indications: List<RateDateValue>,
    @SerializedName("consumptions") val consumptions: List<RateDateValue>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // writeParcelable writes the class name before the ordinal, and readParcelable below needs
        // a class loader that can find MeterTypeEnum.CREATOR from that name.
        dest.writeParcelable(type, flags)
        dest.writeString(name)
        dest.writeString(unit)
        dest.writeString(number)

        // each list is written as its size followed by its items
        dest.writeInt(indications.size)
        indications.forEach {
            // Items carry no class name of their own, so reading must call
            // RateDateValue.createFromParcel directly.
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(consumptions.size)
        consumptions.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeterReadingsAnswer> {
        override fun createFromParcel(parcel: Parcel): MeterReadingsAnswer {
            val id = parcel.readString() as String
            val type = parcel.readParcelable<MeterTypeEnum>(MeterReadingsAnswer::class.java.classLoader) as MeterTypeEnum
            val name = parcel.readString() as String
            val unit = parcel.readString() as String
            val number = parcel.readString() as String

            val indicationsSize = parcel.readInt()
            // The capacity is the size just read; a size of 3 means three records follow, each a
            // long then a double.
            val indications = ArrayList<RateDateValue>(indicationsSize)
            for (i in 0 until indicationsSize) {
                indications += RateDateValue.createFromParcel(parcel)
            }

            // The consumptions start right after the last indication, so this read depends on the
            // loop above consuming every item.
            val consumptionsSize = parcel.readInt()
            val consumptions = ArrayList<RateDateValue>(consumptionsSize)
            for (i in 0 until consumptionsSize) {
                consumptions += RateDateValue.createFromParcel(parcel)
            }

            return MeterReadingsAnswer(
                id = id,
                type = type,
                name = name,
                unit = unit,
                number = number,
                indications = indications,
                consumptions = consumptions
            )
        }

        override fun newArray(size: Int): Array<MeterReadingsAnswer?> {
            return arrayOfNulls(size)
        }
    }
}
