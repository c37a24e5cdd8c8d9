/*
 * Holds one incoming-call event for the event list and lets it travel through an Android Parcel.
 * writeToParcel writes every field in a fixed order, inlining the nested IncomingCallType and its
 * Peers list, and each CREATOR reads them back in that same order. Any change to a field's
 * position on one side must be made on the other, or later fields are read from the wrong bytes.
 */
package com.ub.smartresident.ui.main.events.fragments.data

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresident.R
import com.ub.smartresident.models.events.Peers
import ru.telvolin.lib.base.presentation.adapters.IItemType

/**
 * Overrides BaseEvent so call events can be deleted by default; isEditMode and isChecked carry
 * list selection state.
 */
data class IncomingCallEventData(
    val id: String?,
    override val createdDate: String,
    override val canDelete: Boolean = true,
    val imgUrl: String? = null,
    val imgId: String? = null,
    val emptyImg: Int,
    val title: String,
    val subTitle: String,
    val incomingCallType: IncomingCallType,
    val startTime: Long,
    val isEditMode: Boolean = false,
    val isChecked: Boolean = false
) : BaseEvent, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Booleans go out as 1 or 0 ints, since the sequence below is mirrored field by field in
     * CREATOR.createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(createdDate)
        writeInt(if (canDelete) 1 else 0)
        writeString(imgUrl)
        writeString(imgId)
        writeInt(emptyImg)
        writeString(title)
        writeString(subTitle)
        // Written inline with no presence marker, so the reader must call IncomingCallType.CREATOR
        // at exactly this point.
        incomingCallType.writeToParcel(this, flags)
        writeLong(startTime)
        writeInt(if (isEditMode) 1 else 0)
        writeInt(if (isChecked) 1 else 0)
    }

    /**
     * Call outcome flags plus display values; peers is a var, so it can be replaced after
     * construction.
     */
    data class IncomingCallType(
        val isAccepted: Boolean,
        val isGSM: Boolean,
        val isIgnored: Boolean,
        val isMissed: Boolean,
        val isRejected: Boolean,
        val isUnlocked: Boolean,
        val metaBody: String,
        val statusColor: Int,
        val statusMessage: Int,
        val unlockImg: Int,
        val time: String,
        var peers: List<Peers>
    ) : Parcelable {

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(if (isAccepted) 1 else 0)
            writeInt(if (isGSM) 1 else 0)
            writeInt(if (isIgnored) 1 else 0)
            writeInt(if (isMissed) 1 else 0)
            writeInt(if (isRejected) 1 else 0)
            writeInt(if (isUnlocked) 1 else 0)

            writeString(metaBody)
            writeInt(statusColor)
            writeInt(statusMessage)
            writeInt(unlockImg)
            writeString(time)

            // The count precedes the items so the reader knows how many Peers records follow; two
            // peers write 2 and then two records.
            writeInt(peers.size)
            peers.forEach { it.writeToParcel(this, flags) }
        }

        companion object {
            @JvmField

            val CREATOR: Parcelable.Creator<IncomingCallEventData.IncomingCallType> =
                object :
                    Parcelable.Creator<IncomingCallType> {
                    override fun createFromParcel(parcel: Parcel): IncomingCallType {
                        return with(parcel) {
                            // Reads in the order writeToParcel wrote; any nonzero int becomes
                            // true, and a null metaBody or time makes the !! throw.
                            IncomingCallType(
                                isAccepted = 0 != readInt(),
                                isGSM = 0 != readInt(),
                                isIgnored = 0 != readInt(),
                                isMissed = 0 != readInt(),
                                isRejected = 0 != readInt(),
                                isUnlocked = 0 != readInt(),
                                metaBody = readString()!!,
                                statusColor = readInt(),
                                statusMessage = readInt(),
                                unlockImg = readInt(),
                                time = readString()!!,
                                peers = MutableList(readInt()) { Peers.CREATOR.createFromParcel(parcel) }
                            )
                        }
                    }

                    override fun newArray(size: Int): Array<IncomingCallEventData.IncomingCallType?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * A null id is concatenated as the text null, so all items without an id share one key.
     */
    override fun itemId(): String = ITEM_ID + id

    /**
     * Data class equality covers every field, so toggling isChecked or isEditMode makes an item
     * compare as changed.
     */
    override fun compareItem(old: IItemType): Boolean = this == old

    override fun getItemType(): Int = TYPE

    companion object {
        const val ITEM_ID = "SimpleEventData"
        const val TYPE = R.layout.item_event

        @JvmField
        val CREATOR = object : Parcelable.Creator<IncomingCallEventData> {
            // createdDate, title and subTitle use !! because they are non-null properties and so
            // are always written as strings.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                IncomingCallEventData(
                    id = readString(),
                    createdDate = readString()!!,
                    canDelete = readInt() != 0,
                    imgUrl = readString(),
                    imgId = readString(),
                    emptyImg = readInt(),
                    title = readString()!!,
                    subTitle = readString()!!,
                    incomingCallType = IncomingCallType.CREATOR.createFromParcel(parcel),
                    startTime = readLong(),
                    isEditMode = readInt() != 0,
                    isChecked = readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<IncomingCallEventData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
