/*
 * Event list items expose a creation date; deletion stays off unless overridden.
 */
package com.ub.smartresident.ui.main.events.fragments.data

import ru.telvolin.lib.base.presentation.adapters.IItemType

interface BaseEvent : IItemType {

    val createdDate: String

    val canDelete: Boolean
        get() = false
}
