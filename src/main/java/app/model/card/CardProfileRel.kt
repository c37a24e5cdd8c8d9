/*
 * Holds one named card record (an optional row id, key and data byte arrays, and a block number)
 * that can be built from ContentValues and passed between Android components as a Parcelable.
 * Equality and hashing compare the arrays by content. The parcel writer and CREATOR must handle
 * the fields in the same order.
 */
package app.model.card

import android.content.ContentValues
import android.os.Parcel
import android.os.Parcelable

public data class CardProfileRel(var id: Long?,val name:  String?, val key: ByteArray?, val data:  ByteArray?, val blockNumber: Int): Parcelable {
    /**
     * Reads the columns _id, Name, Key, Data and BlockNumber. A missing _id gives a null id, which
     * the parcel code then writes as a lone 0 flag.
     */
    constructor(values: android.content.ContentValues) : this(
        { if (values.containsKey("_id")) values.getAsLong("_id") else null }(),
        values.getAsString("Name"),
        values.getAsByteArray("Key"),
        values.getAsByteArray("Data"),
        values.getAsInteger("BlockNumber")
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardProfileRel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        // Compares array contents rather than references, so two records with equal bytes match.
        // Two null arrays also count as equal, and hashCode uses contentHashCode to stay
        // consistent with this.
        if (!key.contentEquals(other.key)) return false
        if (!data.contentEquals(other.data)) return false
        if (blockNumber != other.blockNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (key?.contentHashCode() ?: 0)
        result = 31 * result + (data?.contentHashCode() ?: 0)
        result = 31 * result + blockNumber.hashCode()
        return result
    }

    /**
     * Field order here must mirror createFromParcel exactly. For example, id 5 writes 1 then 5,
     * while a null id writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag precedes the nullable id
        out.writeInt(id?.let { 1 } ?: 0)
        id?.let { out.writeLong(it) }
        out.writeString(name)
        out.writeByteArray(key)
        out.writeByteArray(data)
        out.writeInt(blockNumber)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<CardProfileRel> {
        override fun createFromParcel(parcel: Parcel): CardProfileRel {
            return CardProfileRel(
                when(parcel.readInt()){
                    0 -> null
                    else -> parcel.readLong()
                },
                parcel.readString(),
                parcel.createByteArray(),
                parcel.createByteArray(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<CardProfileRel?> {
            return arrayOfNulls(size)
        }
    }


}
