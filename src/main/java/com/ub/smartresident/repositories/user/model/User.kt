/*
 * Carries a resident user's ID, name, phone number, linked flat addresses and creation timestamp
 * between Android components by flattening it into a Parcel. writeToParcel and createFromParcel
 * must stay in step: fields are written and read in the same fixed order, and the address list is
 * encoded as a count followed by each item.
 */
package com.ub.smartresident.repositories.user.model

import android.os.Parcel
import android.os.Parcelable

import com.ub.smartresident.backend.models.answer.ResidentFlatItem

data class User(
    val userId: Long,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val addedObjectsAddresses: List<ResidentFlatItem>,
    val creationDate: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(userId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(phoneNumber)
        // The count goes first so createFromParcel knows how many ResidentFlatItem records to read
        // back; an empty list writes just 0 and no items.
        dest.writeInt(addedObjectsAddresses.size)
        addedObjectsAddresses.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeLong(creationDate)
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return parcel.let {
                User(
                    userId = it.readLong(),
                    firstName = it.readString()!!,
                    lastName = it.readString()!!,
                    phoneNumber = it.readString()!!,
                    addedObjectsAddresses = let {
                        val size = parcel.readInt()
                        val listOfAddresses = ArrayList<ResidentFlatItem>(size)
                        repeat(size) {
                            listOfAddresses.add(ResidentFlatItem.CREATOR.createFromParcel(parcel))
                        }
                        listOfAddresses
                    },
                    creationDate = parcel.readLong()
                )
            }
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
