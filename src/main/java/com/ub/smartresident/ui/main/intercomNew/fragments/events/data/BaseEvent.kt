/*
 * Contract for list items that also carry a creation date as a string.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

interface BaseEvent : IItemType {

    val createdDate: String
}
