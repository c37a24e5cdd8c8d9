/*
 * Carries an optional user, a flag, and an optional address and apartment id through a Parcel.
 * writeToParcel and CREATOR must keep the same field order: presence marker, user, flag as an int,
 * then two strings. Changing one side without the other misreads every later field.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments

import android.os.Parcel
import android.os.Parcelable
import com.ub.smartresident.ui.main.more.fragments.data.UsersUserData
import ru.telvolin.lib.base.presentation.utils.BaseArgument

data class AddUserArgument(
    val user: UsersUserData? = null,
    val isDomofon: Boolean,
    val address: String? = null,
    val appartmentId: String? = null,
) : BaseArgument() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddUserArgument> = object : Parcelable.Creator<AddUserArgument> {

            override fun createFromParcel(source: Parcel): AddUserArgument {
                // Reads in writeToParcel's order; a 0 marker means no user fields follow.
                return AddUserArgument(
                    if (source.readInt() == 0) null else UsersUserData.CREATOR.createFromParcel(source),
                    source.readInt() != 0,
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<AddUserArgument?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The marker tells the reader whether UsersUserData fields come next.
        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user.writeToParcel(dest, flags)
        }
        // Written as 1 or 0; the reader takes any nonzero value as true.
        dest.writeInt(if (isDomofon) 1 else 0)
        dest.writeString(address)
        dest.writeString(appartmentId)
    }
}
