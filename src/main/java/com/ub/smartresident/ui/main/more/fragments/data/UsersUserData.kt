/*
 * Holds one person's details for a users list row, and implements Parcelable by hand.
 * writeToParcel and CREATOR.createFromParcel must keep exactly the same field order and encoding,
 * or fields shift and are read into the wrong slots.
 */
package com.ub.smartresident.ui.main.more.fragments.data

import android.os.Parcel
import android.os.Parcelable
import ru.telvolin.lib.base.presentation.adapters.IItemType

data class UsersUserData(
    val addedToFlatAt: Long? = null,
    val firstName: String,
    val id: String? = null,
    val lastName: String,
    val middleName: String = "",
    val phoneNumber: String,
    val relationship: String = "",
    val isDomofonUser: Boolean = false,
    val isSelf: Boolean = false,
    val token: String = "",
    val domofonAddress: String? = null
) : IItemType, Parcelable {

    override fun getItemType(): Int = 13

    /**
     * When id is null, string templating yields "UsersUserDatanull", so every instance without an
     * id shares one item id.
     */
    override fun itemId(): String = "$USERS_USER_ID$id"

    /**
     * This uses data-class equality, so a change to any field, including token, counts as a
     * changed item.
     */
    override fun compareItem(old: IItemType): Boolean = this == old

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The int flag marks whether a Long follows, because the read side must know whether to
        // call readLong.
        if (addedToFlatAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(addedToFlatAt)
        }
        dest.writeString(this.firstName)
        // id and domofonAddress may be null and are read back without !!, while the non-null
        // strings are asserted with !!.
        dest.writeString(this.id)
        dest.writeString(this.lastName)
        dest.writeString(this.middleName)
        dest.writeString(this.phoneNumber)
        dest.writeString(this.relationship)
        // Booleans travel as ints, where 1 is true and any non-zero value reads back as true.
        dest.writeInt(if (this.isDomofonUser) 1 else 0)
        dest.writeInt(if (this.isSelf) 1 else 0)
        dest.writeString(this.token)
        dest.writeString(this.domofonAddress)
    }

    companion object {

        const val USERS_USER_ID = "UsersUserData"
        const val HOST = "HOST"
        const val ROOMMATE = "ROOMMATE"

        @JvmField
        val CREATOR = object : Parcelable.Creator<UsersUserData> {
            override fun createFromParcel(parcel: Parcel): UsersUserData = UsersUserData(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<UsersUserData?> = arrayOfNulls(size)

        }
    }

}
