package ru.telvolin.design.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.design.cells.MTSCell
import ru.telvolin.design.model.ModalActionItem

/** Адаптер для [RecyclerView] в `ModalAction`: ячейка на каждый элемент, клик сообщает о выборе. */
class ModalActionAdapter(
    private val items: List<ModalActionItem>,
    private val onItemSelectionListener: OnItemSelectionListener
) : RecyclerView.Adapter<ModalActionAdapter.ActionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val cell = MTSCell(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ActionViewHolder(cell)
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        val item = items[position]
        holder.cell.apply {
            titleColor = item.titleColor
            subtitleColor = item.subtitleColor
            titlesInvertedMode = item.titlesInvertedMode
            title = item.title
            subtitle = item.subtitle
            item.leftCellContentData?.let { bindLeftCellContent(it) }
            setOnClickListener { onItemSelectionListener.onItemSelected(item) }
        }
    }

    override fun getItemCount(): Int = items.size

    class ActionViewHolder(val cell: MTSCell) : RecyclerView.ViewHolder(cell)

    /** Слушатель клика по элементу. */
    interface OnItemSelectionListener {
        /**
         * Элемент выбран.
         *
         * @param item выбранный элемент
         */
        fun onItemSelected(item: ModalActionItem)
    }
}
