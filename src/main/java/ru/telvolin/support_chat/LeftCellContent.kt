package ru.telvolin.support_chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import ru.telvolin.design.enum_.CellLeftContentType

/**
 * Left content of a chat modal action cell: its [contentType] and the drawable in [data].
 */
public data class LeftCellContent(
    val contentType: CellLeftContentType,
    @DrawableRes val data: Int?
) : Parcelable {

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<LeftCellContent> = object : Parcelable.Creator<LeftCellContent> {
            override fun createFromParcel(parcel: Parcel) = LeftCellContent(
                CellLeftContentType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<LeftCellContent?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentType.name)
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data)
        }
    }
}
