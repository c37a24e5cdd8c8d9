/*
 * Records an activation tied to a group: an optional row id, group and activation ids as strings,
 * and an optional timestamp, all parcelable. Equality compares each field in turn. Both nullable
 * Longs travel through the parcel behind an int presence flag.
 */
package app.model.card

import android.os.Parcel
import android.os.Parcelable

public data class GroupActivations(val id: Long?,val groupId: String?, val activationId: String?, val activationTimeStamp: Long?): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupActivations) return false

        if (id != other.id) return false
        if (groupId != other.groupId) return false
        if (activationId != other.activationId) return false
        if (activationTimeStamp != other.activationTimeStamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + (activationId?.hashCode() ?: 0)
        result = 31 * result + (activationTimeStamp?.hashCode() ?: 0)
        return result
    }

    /**
     * Writes in this order: id flag, id, groupId, activationId, timestamp flag, timestamp.
     * createFromParcel reads the same sequence, so reordering either side shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable Long is preceded by a presence flag
        out.writeInt(id?.let { 1 } ?: 0)
        id?.let {  out.writeLong(it) }
        out.writeString(groupId)
        out.writeString(activationId)
        out.writeInt(activationTimeStamp?.let { 1 } ?: 0)
        activationTimeStamp?.let {  out.writeLong(it) }
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<GroupActivations> {
        override fun createFromParcel(parcel: Parcel): GroupActivations {
            return GroupActivations(
                when(parcel.readInt()){
                    0 -> null
                    else -> parcel.readLong()
                },
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readLong()
                }
            )
        }

        override fun newArray(size: Int): Array<GroupActivations?> {
            return arrayOfNulls(size)
        }
    }

}
