/*
 * A chat modal action item that can be put in a Parcel; writeToParcel writes its fields in a fixed
 * order, and the companion's CREATOR must read them back in that same order.
 */
package ru.telvolin.support_chat

import android.os.Parcel
import android.os.Parcelable

public data class ChatModalActionItem(
    val title: String,
    val leftCellContentData: LeftCellContent?,
    val messageId: String?,
    val isImage: Boolean?
): Parcelable{

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ChatModalActionItem> = ChatMessageParcelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        // Each nullable field is written after a 0 or 1 presence flag, so the reader can tell null
        // apart from a value.
        if (this.leftCellContentData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.leftCellContentData.writeToParcel(dest, flags)
        }
        dest.writeString(this.messageId)
        if (this.isImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // isImage is stored as an int: 1 for true, 0 for false.
            dest.writeInt(if (this.isImage) 1 else 0)
        }
    }

}
