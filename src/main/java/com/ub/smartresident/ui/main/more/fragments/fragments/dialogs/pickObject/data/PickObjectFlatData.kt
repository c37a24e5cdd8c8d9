/*
 * Holds one row of the flat picker: its position, shown name and address, a mutable selection
 * flag, and the source flat item handed back when the user confirms.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.data

import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import ru.telvolin.lib.base.presentation.adapters.IItemType

// Данные выбора объекта (квартиры)
internal data class PickObjectFlatData(
    val index: Int,
    val name: String,
    val address: String,
    var isSelected: Boolean = false,
    val residentFlatItem: ResidentFlatItem, // Объект квартиры
) : IItemType {
    override fun itemId() = PICK_OBJECT_FLAT_ID

    override fun getItemType() = 22

    /**
     * Rows match when index, name, address and isSelected are equal; residentFlatItem is ignored,
     * so toggling a checkbox counts as a change.
     */
    override fun compareItem(old: IItemType): Boolean =
        old is PickObjectFlatData &&
                index == old.index &&
                name == old.name &&
                address == old.address &&
                isSelected == old.isSelected

    internal companion object {
        // Идентификатор данных выбора объекта (квартиры)
        const val PICK_OBJECT_FLAT_ID = "PickObjectFlatData"
    }
}
