/*
 * Rebuilds ChatModalActionItem objects from a Parcel by reading four values in a fixed order, and
 * for the second and fourth values a leading zero int means null.
 */
package ru.telvolin.support_chat

import android.os.Parcel
import android.os.Parcelable

class ChatMessageParcelCreator : Parcelable.Creator<ChatModalActionItem> {
        override fun createFromParcel(parcel: Parcel) = ChatModalActionItem(
            (parcel.readString()),
            if (parcel.readInt() == 0) null else LeftCellContent.CREATOR.createFromParcel(parcel),
            (parcel.readString()),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ChatModalActionItem?> = arrayOfNulls(size)
    }
