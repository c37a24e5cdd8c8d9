/*
 * Shows a modal picker list of selectable items, optionally broken up by section headers. Each row
 * type inflates its own view binding; bind matches the binding to the item and fills in either a
 * section title or a cell with titles, left content and a check icon. A cell click toggles
 * isChecked directly on the shared ModalSelection.Item objects, clearing all others first in
 * single-selection mode. It then refreshes the affected rows and hands every Item, checked or not,
 * to the listener. bindLeftCellContent copies only the non-null fields of LeftCellContentData onto
 * an MTSCell.
 */
package ru.telvolin.design.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.telvolin.design.cells.MTSCell
import ru.telvolin.design.cells.MTSCellRightIcon
import ru.telvolin.design.modalselect.R
import ru.telvolin.design.modalselect.databinding.ItemMtsModalSelectBinding
import ru.telvolin.design.modalselect.databinding.ItemMtsModalSelectSectionBinding
import ru.telvolin.design.model.LeftCellContentData
import ru.telvolin.design.model.ModalSelection

/** Адаптер для [RecyclerView] в `ModalSelect`. */
class ModalSelectionAdapter(
    items: List<ModalSelection>,
    val isMultiSelection: Boolean,
    private val onItemSelectionListener: OnItemSelectionListener
) : RecyclerView.Adapter<ModalSelectionAdapter.SelectionViewHolder>() {

    /** Список данных. */
    var items: List<ModalSelection> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every view type other than SECTION_VIEW_TYPE inflates an item row.
        val binding = when (viewType) {
            SECTION_VIEW_TYPE -> ItemMtsModalSelectSectionBinding.inflate(inflater, parent, false)
            else -> ItemMtsModalSelectBinding.inflate(inflater, parent, false)
        }
        return SelectionViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // Anything that is not an Item is given the section row type.
        return if (items[position] is ModalSelection.Item) ITEM_VIEW_TYPE else SECTION_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = items.size

    /** Заменяет список данных и перерисовывает его. */
    fun updateItems(items: List<ModalSelection>) {
        // The list is taken by reference, so later clicks toggle isChecked on the objects of this
        // new list.
        this.items = items
        notifyDataSetChanged()
    }

    inner class SelectionViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns null when an item row meets a non-Item and Unit otherwise; onBindViewHolder
         * ignores the result.
         */
        fun bind(position: Int): Unit? {
            val item = items[position]
            return when (binding) {
                is ItemMtsModalSelectBinding -> {
                    if (item is ModalSelection.Item) {
                        binding.container.bindCell(item, position)
                    } else {
                        null
                    }
                }

                is ItemMtsModalSelectSectionBinding -> {
                    // Section rows are only created for positions whose item is not an Item, and
                    // this cast takes such an item to be a Section.
                    val sectionItem = item as ModalSelection.Section
                    binding.section.apply {
                        title = sectionItem.title
                    }
                    Unit
                }

                else -> Unit
            }
        }

        private fun MTSCellRightIcon.bindCell(item: ModalSelection.Item, position: Int) {
            title = item.title
            subtitle = item.subtitle
            titlesInvertedMode = item.titlesInvertedMode
            // When leftCellContentData is null nothing is set, so a recycled cell keeps the left
            // content of its previous bind.
            item.leftCellContentData?.let { bindLeftCellContent(it) }
            // Unchecked items get NO_ICON instead of the selection drawable.
            rightIcon = if (item.isChecked) R.drawable.ic_mts_modal_select_selection else NO_ICON

            // The position is captured at bind time and reused when the row is refreshed below.
            setOnClickListener {
                // In single mode everything is unchecked before the toggle, so clicking the
                // checked item leaves none checked and clicking another leaves only that one.
                if (!isMultiSelection) items.forEach { (it as? ModalSelection.Item)?.isChecked = false }
                item.isChecked = !item.isChecked
                // In multi mode only this row changes; in single mode other rows may have lost
                // their check, so the whole list is redrawn.
                if (isMultiSelection) notifyItemChanged(position) else notifyDataSetChanged()
                // The listener gets every Item in list order, and callers read isChecked to find
                // the selection.
                onItemSelectionListener.onItemSelected(items.filterIsInstance<ModalSelection.Item>())
            }
        }
    }

    /** Слушатель клика по параметру. */
    interface OnItemSelectionListener {
        /**
         * Параметр выбран.
         *
         * @param items выбранные параметры
         */
        fun onItemSelected(items: List<ModalSelection.Item>)
    }

    companion object {
        // Тип заголовка
        private const val SECTION_VIEW_TYPE = 0

        // Тип параметра выбора
        private const val ITEM_VIEW_TYPE = 1
        private const val NO_ICON = 0
    }
}

/** Shows [leftCellContentData] in the cell's left part. */
internal fun MTSCell.bindLeftCellContent(leftCellContentData: LeftCellContentData) {
    // Each avatar field is set only when its value is non-null, so null means keep the current
    // setting.
    avatar.apply {
        leftCellContentData.avatarSize?.let { avatarSize = it }
        leftCellContentData.avatarBackground?.let { avatarBackgroundColor = it }
        leftCellContentData.avatarGender?.let { avatarGender = it }
        leftCellContentData.avatarText?.let { avatarText = it }
        leftCellContentData.avatarPlaceholder?.let { avatarPlaceholder = it }
    }

    leftCellContentData.leftDrawable?.let { leftDrawable = it }
    leftCellContentData.leftIconCustomBackground?.let { leftIconCustomBackground = it }
    // Unlike the fields above, leftContentType is always assigned.
    leftContentType = leftCellContentData.leftContentType
}
