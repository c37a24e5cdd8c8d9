/*
 * Turns network user models into DomofonUserData rows. mapSelf builds the current user's entry
 * from its apartment binding. map then copies that entry's address, addressId and flatNumber onto
 * every other user it converts.
 */
package com.ub.smartresident.ui.main.more.fragments.DomofonUsers.domain

import com.ub.smartresident.backend.models.domofon.intercom.Apartment
import com.ub.smartresident.backend.models.domofon.user.UserNetModel
import com.ub.smartresident.ui.main.more.fragments.data.DomofonUserData

class DomofonUsersMapper {
    /**
     * A null list gives an empty list. Each user gets the same isSelf flag, and a missing name,
     * patronymic, phone or creation time becomes an empty string.
     */
    fun map(it: List<UserNetModel>?, isSelf: Boolean = false, self: DomofonUserData): List<DomofonUserData> {
        return it?.let { models ->
            buildList {
                models.forEach { users ->
                    add(
                        DomofonUserData(
                            firstName = users.firstName ?: "",
                            id = users.id,
                            lastName = users.lastName ?: "",
                            middleName = users.patronymic ?: "",
                            phoneNumber = users.phone ?: "",
                            address = self.address,
                            isSelf = isSelf,
                            createdAt = users.createdAt ?:"",
                            addressId = self.addressId,
                            flatNumber = self.flatNumber
                        )
                    )
                }
            }
        } ?: emptyList()
    }

    /**
     * The address is the building text plus " кв." and the flat number when the binding has one.
     * For example, "Main St 5" with number 12 gives "Main St 5 кв.12". Missing parts give empty
     * strings or null.
     */
    fun mapSelf(it: UserNetModel?, apartments: Apartment?, isOwner: Boolean): DomofonUserData {
        return DomofonUserData(
            firstName = it?.firstName ?: "",
            id = it?.id,
            lastName = it?.lastName ?: "",
            middleName = it?.patronymic ?: "",
            phoneNumber = it?.phone ?: "",
            isSelf = true,
            address = (apartments?.binding?.building?.address?.text ?: "") + (if (apartments?.binding?.number != null) " кв."+apartments?.binding?.number  else ""),
            isOwner = isOwner,
            createdAt = it?.createdAt?:"",
            addressId = apartments?.binding?.id ?: "",
            flatNumber = apartments?.binding?.number?.toInt()
        )
    }
}
