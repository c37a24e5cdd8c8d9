/*
 * Keeps the picker rows in an insertion-ordered map keyed by flat index plus 22. Each map call
 * returns a fresh list of the stored rows.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.domain

import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.data.PickObjectFlatData
import ru.telvolin.lib.base.presentation.adapters.IItemType

// Маппер выбора объектов (квартир)
class PickObjectMapper() {
    // Ключ элемента - 22 (тип PickObjectFlatData) + индекс квартиры
    private var items = linkedMapOf<Int, IItemType>()

    // Сформировать список элементов
    fun map(
        flatList: List<ResidentFlatItem>?,
        pickedFlatsAddresses: List<String>,
    ): List<IItemType> {
        // A null flatList keeps the previous rows and returns them. A non-null list, even an empty
        // one, replaces all of them.
        if (flatList != null) items.clear()
        // Example: flats A and B get keys 22 and 23, and B starts selected only if its name is in
        // pickedFlatsAddresses.
        flatList?.forEachIndexed { index, flatItem ->
            items[
                index + 22
            ] = PickObjectFlatData(
                index = index,
                name = flatItem.company.name ?: "",
                address = flatItem.name ?: "",
                isSelected = flatItem.name in pickedFlatsAddresses,
                residentFlatItem = flatItem,
            )
        }

        return items.values.toList()
    }

    // Изменить состояние объекта (выбран / не выбран)
    fun map(
        flatIndex: Int,
        isChecked: Boolean,
    ): List<IItemType> {
        // A row must already be stored under this index, or the cast fails. copy creates a new
        // object, so compareItem sees the change.
        items[flatIndex + 22] =
            (items[flatIndex + 22] as PickObjectFlatData)
                .copy(isSelected = isChecked)

        return items.values.toList()
    }

    // Получить выбранные объекты
    fun getPickedObjectsAddresses(): List<ResidentFlatItem> =
        items.values
            .filterIsInstance<PickObjectFlatData>()
            .filter { it.isSelected }
            .map { it.residentFlatItem }
}
