/*
 * Turns registered-resident records into list items: each record becomes a UsersUserData, with
 * missing names and phone set to empty strings and a missing relationship set to "HOST". Hosts
 * then move ahead of everyone else. Exactly one record marked "ROOMMATE" adds a
 * UserBottomTitleData after it.
 */
package com.ub.smartresident.ui.main.more.fragments.domain

import com.ub.smartresident.backend.models.query.RegisteredResidentsItem
import com.ub.smartresident.ui.main.more.fragments.data.UserBottomTitleData
import com.ub.smartresident.ui.main.more.fragments.data.UsersUserData
import ru.telvolin.lib.base.presentation.adapters.IItemType

class UsersMapper {

    private val items = LinkedHashMap<Int, IItemType>()

    /**
     * sortedBy is stable, so hosts and non-hosts each keep their input order; an empty input gives
     * an empty list.
     */
    fun map(
        it: List<RegisteredResidentsItem>
    ): List<IItemType> {
        // Hosts first; a lone roommate also gets the bottom title
        return it.map { item ->
            UsersUserData(
                item.addedToFlatAt,
                item.firstName.orEmpty(),
                item.id,
                item.lastName.orEmpty(),
                item.middleName.orEmpty(),
                item.phoneNumber.orEmpty(),
                item.relationship ?: "HOST"
            )
        }.sortedBy { user -> user.relationship != "HOST" } +
                if (it.size == 1) {
                    // Reads the raw relationship, so a single record with a null relationship
                    // (shown as "HOST") adds no title.
                    if (it.firstOrNull()?.relationship == "ROOMMATE") {
                        listOf(UserBottomTitleData())
                    } else {
                        emptyList()
                    }
                } else {
                    emptyList()
                }
    }
}
