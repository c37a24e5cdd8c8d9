/*
 * Parcelable list item for one intercom user, holding name, phone, address and flat details. It
 * can be passed through Android bundles and is shown in an adapter as the user row layout.
 */
package com.ub.smartresident.ui.main.more.fragments.data

import android.os.Parcelable
import com.ub.smartresident.R
import kotlinx.parcelize.Parcelize
import ru.telvolin.lib.base.presentation.adapters.IItemType

/**
 * Класс для идентификации пользователей из экрана "домофон"
 */
@Parcelize
data class DomofonUserData(val firstName: String,
                           val id: String? = null,
                           val lastName: String,
                           val middleName: String = "",
                           val phoneNumber: String,
                           val address: String,
                           val isSelf: Boolean,
                           val isOwner: Boolean = false,
                           val createdAt: String = "",
                           val addressId: String,
                           val flatNumber: Int?,
                           val appadtmentId: String? = ""

): IItemType, Parcelable {

    companion object {
        const val DOMOFON_USER_ID = "DomofonUserData"
        const val TYPE = R.layout.item_users_user
    }

    /**
     * The id is the fixed prefix followed by the phone number, so the number 123 gives
     * DomofonUserData123, and two users with the same number share an id.
     */
    override fun itemId(): String  = "${DOMOFON_USER_ID}${phoneNumber}"


    /**
     * Data-class equality compares every constructor field, so a change in any one of them, such
     * as isOwner, marks the row as changed.
     */
    override fun compareItem(old: IItemType): Boolean = this == old


    override fun getItemType(): Int = TYPE
}
