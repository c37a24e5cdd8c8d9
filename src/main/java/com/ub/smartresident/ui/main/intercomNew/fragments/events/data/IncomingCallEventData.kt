/*
 * Event list item for one incoming call that can also be written to and rebuilt from a Parcel.
 * writeToParcel writes every field in constructor order and Creator reads them back in that same
 * order, so the two must always change together. compareItem relies on data-class equality, so any
 * changed field marks the item as changed.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.data

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.events.fragments.data.IncomingCallEventData.IncomingCallType
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class IncomingCallEventData(
    val id: String?,
    override val createdDate: String,
    val imgUrl: String? = null,
    val imgId: String? = null,
    val emptyImg: Int,
    val title: String,
    val subTitle: String,
    val incomingCallType: IncomingCallType,
    val startTime: Long
) : BaseEvent, Parcelable {
    /**
     * A null id yields "SimpleEventDatanull", so all items without an id share one item id.
     */
    override fun itemId(): String = ITEM_ID + id

    override fun compareItem(old: IItemType): Boolean {
        return this == old
    }

    override fun getItemType(): Int {
        return TYPE
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(createdDate)
            writeString(imgUrl)
            writeString(imgId)
            writeInt(emptyImg)
            writeString(title)
            writeString(subTitle)
            // The call type writes itself inline, and Creator reads it back at this same position.
            incomingCallType.writeToParcel(this, flags)
            writeLong(startTime)
        }
    }

    class Creator : Parcelable.Creator<IncomingCallEventData> {
        override fun createFromParcel(parcel: Parcel): IncomingCallEventData {
            // The !! reads match the non-null createdDate, title and subTitle properties.
            return IncomingCallEventData(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                IncomingCallType.CREATOR.createFromParcel(parcel),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<IncomingCallEventData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val ITEM_ID = "SimpleEventData"
        val TYPE = R.layout.item_event

        @JvmField
        val CREATOR: Parcelable.Creator<IncomingCallEventData> = Creator()
    }
}
