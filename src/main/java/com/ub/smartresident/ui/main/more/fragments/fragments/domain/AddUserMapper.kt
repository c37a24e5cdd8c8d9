/*
 * Keeps the rows of an add-user form in one insertion-ordered map keyed by row number, and returns
 * the whole map as a list after each change. map builds the photo, name and phone rows and, for an
 * existing user, the object rows. The other methods each replace one row with a modified copy and
 * return a fresh snapshot of all rows. Most of them cast rows 14 and 15 without a null check, so
 * map must run first, and mapPhoneNumberVerified also needs the SMS row that mapSmsCode creates.
 * Replacing a key keeps its place in the order, while a removed and re-added key moves to the end.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.domain

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import com.ub.smartresident.ui.main.more.fragments.data.UsersUserData
import com.ub.smartresident.ui.main.more.fragments.fragments.data.AddUserAddObjectData
import com.ub.smartresident.ui.main.more.fragments.fragments.data.AddUserFlatData
import com.ub.smartresident.ui.main.more.fragments.fragments.data.AddUserFullNameData
import com.ub.smartresident.ui.main.more.fragments.fragments.data.AddUserPhoneNumberData
import com.ub.smartresident.ui.main.more.fragments.fragments.data.AddUserPhotoData
import com.ub.smartresident.ui.main.more.fragments.fragments.data.AddUserSmsCodeData
import ru.telvolin.lib.base.presentation.adapters.IItemType

// Item keys: 14 full name, 15 phone number, 16 SMS code, 18 + index picked objects (skipping 21), 21 "add object" button.
class AddUserMapper {
    /**
     * All methods share this state, and its values follow the order in which each key was first
     * inserted.
     */
    var items: LinkedHashMap<Int, IItemType> = linkedMapOf()

    fun map(user: UsersUserData?, availableObjectsNumber: Int, address: List<ResidentFlatItem>, selectedAdress : String? = null): List<IItemType> {
        // The photo row is keyed by its layout id and is inserted on the first call, so it leads
        // the list.
        items[R.layout.item_add_user_photo] = AddUserPhotoData(stub = false, address = selectedAdress)

        // With no user, values already typed are kept from the previous row, while a given user
        // overwrites them and locks the row.
        items[14] = AddUserFullNameData(
            user?.firstName ?: (items[14] as? AddUserFullNameData)?.firstName ?: "",
            user?.lastName ?: (items[14] as? AddUserFullNameData)?.lastName ?: "",
            user?.middleName ?: (items[14] as? AddUserFullNameData)?.pantomimic ?: "",
            isLocked = user != null
        )

        items[15] = AddUserPhoneNumberData(
            user?.phoneNumber ?: (items[15] as? AddUserPhoneNumberData)?.phoneNumber ?: "",
            user == null,
            isVerified = user != null,
            isLocked = user != null
        )

        // A new user gets only the photo, name and phone rows here.
        if (user == null)
            return items.values.toList()

        // A domofon user gets one flat row at key 18, built from its domofon address, with no
        // picked object behind it.
        if (!user.isDomofonUser) {
            mapObjects(address, availableObjectsNumber)
        } else
            items[18] = AddUserFlatData(user.domofonAddress ?: "", null)

        return items.values.toList()
    }

    /**
     * Sets each error flag from scratch, so a corrected field loses its flag on the next call. For
     * example, a 9-character number is flagged and a 10-character one is not.
     */
    fun checkErorrs() : List<IItemType> {
        (items[14] as AddUserFullNameData).let {
            items[14] = (items[14] as AddUserFullNameData).copy(
                isError = if(it.firstName.isEmpty() || it.lastName.isEmpty()) true else false
            )
        }

        (items[15] as AddUserPhoneNumberData).let {
            items[15] = (items[15] as AddUserPhoneNumberData).copy(
                isError = if(it.phoneNumber.isEmpty()||it.phoneNumber.length<10) true else false
            )
        }

        return items.values.toList()

    }

    fun mapFirstName(firstName: String): List<IItemType> {
        items[14] = (items[14] as AddUserFullNameData).copy(
            firstName = firstName
        )

        return items.values.toList()
    }

    fun mapPantomimic(pantomimic: String): List<IItemType> {
        items[14] = (items[14] as AddUserFullNameData).copy(
            pantomimic = pantomimic
        )

        return items.values.toList()
    }

    fun mapLastName(lastName: String): List<IItemType> {
        items[14] = (items[14] as AddUserFullNameData).copy(
            lastName = lastName
        )

        return items.values.toList()
    }

    fun mapPhoneNumber(number: String, isDomofon: Boolean): List<IItemType> {
        // Only exactly ten characters count as valid, so an 11-character number also raises the
        // error.
        val isNumberValid = number.length == 10
        items[15] = (items[15] as AddUserPhoneNumberData).copy(
            phoneNumber = number,
            isError = !isNumberValid,
            showVerifyNumber = isDomofon
        )
        // Any invalid edit drops the SMS code row, so verification has to start again.
        if (!isNumberValid)
            items.remove(16)
        return items.values.toList()
    }


    /**
     * Hides the verify button and updates the SMS row, or creates one bound to the current phone
     * number. A newly created row 16 is placed after every row already present.
     */
    fun mapSmsCode(code: String = "", error: Boolean, loader: Boolean = false, token : String? = null): List<IItemType> {
        items[15] = (items[15] as AddUserPhoneNumberData).copy(
            showVerifyNumber = false
        )
        items[16] = (items[16] as? AddUserSmsCodeData)?.copy(
            smsCode = code,
            showError = error,
            isLoading = loader,
            token = token
        ) ?: AddUserSmsCodeData(code, (items[15] as AddUserPhoneNumberData).phoneNumber, showError = error, isLoading = loader, token = token)
        return items.values.toList()
    }

    /**
     * Does nothing when no SMS row exists.
     */
    fun mapSmsCode(timeoutSecondsLeft: Int): List<IItemType> {
        (items[16] as? AddUserSmsCodeData)?.let {
            items[16] =
                it.copy(
                    timeoutSecondsLeft = timeoutSecondsLeft
                )
        }
        return items.values.toList()
    }

    fun mapPhoneNumberVerified(isVerified: Boolean): List<IItemType> {
        // The token is read before the SMS row may be removed below, so it still reaches the phone
        // row.
        var token = (items[16] as AddUserSmsCodeData).token
        if (isVerified) {
            items.remove(16)
        } else {
            (items[16] as AddUserSmsCodeData).let {
                items[16] = it.copy(showError = true, isLoading = false)
            }
        }
        (items[15] as AddUserPhoneNumberData).let {
            items[15] = it.copy(isVerified = isVerified, token = token)
        }
        return items.values.toList()
    }

    fun mapObjects(
        pickedObjectsAddresses: List<ResidentFlatItem>,
        availableObjectsNumber : Int
    ): List<IItemType> {
        // Keys are collected first and removed afterwards, because removing entries inside forEach
        // would change the map while it is being iterated.
        val objectsToRemove = linkedMapOf<Int, IItemType>()
        // Every flat row is cleared, the domofon row included, so the list passed in fully
        // replaces them, and the re-added rows are appended at the end.
        items.forEach { (key, value) ->
            if (value is AddUserFlatData)
                objectsToRemove[key] = value
        }
        objectsToRemove.keys.forEach {
            items.remove(it)
        }
        // Rows are renumbered from 18, so three objects get keys 18, 19 and 20; later ones skip 21.
        pickedObjectsAddresses
            .filterNotNull()
            .forEachIndexed { index, residentFlatItem ->
                items[if (index < 3) 18 + index else 19 + index] = AddUserFlatData(
                    residentFlatItem.name ?: "",
                    residentFlatItem = residentFlatItem
                )
            }

        // Compares the size of the unfiltered list, so picking as many objects as are available
        // removes the add-object button at key 21.
        if (pickedObjectsAddresses.size == availableObjectsNumber) {
            items.remove(21)
        }

        return items.values.toList()
    }

    fun getPickedObjectsAddresses(): List<ResidentFlatItem> {
        // Rows without a resident flat item, such as the domofon row, are left out.
        return items.values
            .filterIsInstance<AddUserFlatData>()
            .mapNotNull { it.residentFlatItem }
    }

    fun removeObject(objectAddress: String): List<IItemType> {
        val objectsToRemove = linkedMapOf<Int, IItemType>()
        // Every row with a matching address is removed, so duplicates go together. The remaining
        // keys keep their gaps until mapObjects renumbers them.
        items.forEach { (key, value) ->
            val address = (value as? AddUserFlatData)?.address
            if (address == objectAddress)
                objectsToRemove[key] = value
        }
        objectsToRemove.keys.forEach { items.remove(it) }
        // Freeing a slot brings the add-object button back, and a newly created button goes after
        // all other rows.
        if (items[21] == null) {
            items[21] = AddUserAddObjectData()
        }

        return items.values.toList()
    }

    /**
     * The token falls back to an empty string when no verification has stored one.
     */
    fun getUserModel(): UsersUserData {
        val nameInfo =
            items[14] as AddUserFullNameData
        val phoneNumberInfo = items[15] as AddUserPhoneNumberData
        getPickedObjectsAddresses()
        return UsersUserData(
            firstName = nameInfo.firstName,
            lastName = nameInfo.lastName,
            middleName = nameInfo.pantomimic,
            phoneNumber = phoneNumberInfo.phoneNumber,
            token = phoneNumberInfo.token ?: ""
        )
    }
}
