/*
 * Converts service items into phone rows, copying each item's title and value into the row's title
 * and phone.
 */
package com.ub.smartresident.ui.main.root.phoneNew.domain

import com.ub.smartresident.ui.chains.emergencyServices.model.ServiceItem
import com.ub.smartresident.ui.main.root.phoneNew.data.PhoneData
import ru.telvolin.lib.base.presentation.adapters.IItemType

class PhoneMapper
{
    fun map(list: List<ServiceItem>): List<IItemType>
    {
       // The last row has no underline below it
       return list.map {PhoneData(it.title, it.value, true)}.apply {
                    // last() throws NoSuchElementException on an empty list; both callers check
                    // for emptiness before mapping.
                    last().showUnderline = false
                }
    }
}
