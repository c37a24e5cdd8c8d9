/*
 * Wraps an optional id and a byte array as a Parcelable value. It compares and hashes the array by
 * content and parcels both fields in a fixed order.
 */
package app.model.card

import android.os.Parcel
import android.os.Parcelable

public data class ClipBoard (val id: Long?, val data :  ByteArray?): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClipBoard) return false

        if (id != other.id) return false
        // Two null arrays count as equal, a null and a non-null array never do, and two non-null
        // arrays match by content.
        if (data != null) {
            if (other.data == null || !data.contentEquals(other.data)) return false
        } else if (other.data != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (data?.contentHashCode() ?: 0)
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag precedes the nullable id
        out.writeInt(id?.let { 1 } ?: 0)
        id?.let {  out.writeLong(it) }
        out.writeByteArray(data)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<ClipBoard> {
        override fun createFromParcel(parcel: Parcel): ClipBoard {
            return ClipBoard(
                when(parcel.readInt()){
                    0 -> null
                    else -> parcel.readLong()
                },
                parcel.createByteArray()
            )
        }

        override fun newArray(size: Int): Array<ClipBoard?> {
            return arrayOfNulls(size)
        }
    }

}
