package ru.telvolin.design.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.design.actionsheet.R
import ru.telvolin.design.actionsheet.databinding.ItemMtsActionSheetActionBinding
import ru.telvolin.design.items.SelectionItem

/**
 * Rows of a selection sheet: each shows its item's image, titles and a check mark, and toggles on
 * click; in single selection a click clears the other items first.
 */
class SelectionAdapter(
    private val items: ArrayList<SelectionItem>,
    private val isMultipleSelection: Boolean,
    private val listener: OnItemSelectionListener,
) : RecyclerView.Adapter<SelectionAdapter.ViewHolder>() {

    interface OnItemSelectionListener {
        fun onItemSelected(items: ArrayList<SelectionItem>)
    }

    class ViewHolder(val binding: ItemMtsActionSheetActionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemMtsActionSheetActionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.cellText.apply {
            val titles = if (item.titlePosition == SelectionItem.TitleState.SUBTITLE_TOP) {
                listOf(item.subtitle, item.title)
            } else {
                listOf(item.title, item.subtitle)
            }
            text = titles.filter { it.isNotEmpty() }.joinToString("\n")
            val image = item.image ?: if (item.imageId != -1) ContextCompat.getDrawable(context, item.imageId) else null
            val check = if (item.isChecked) ContextCompat.getDrawable(context, R.drawable.ic_mts_modal_select_selection) else null
            setCompoundDrawablesWithIntrinsicBounds(image, null, check, null)
            setOnClickListener {
                val clicked = items[holder.bindingAdapterPosition]
                val checked = !clicked.isChecked
                if (!isMultipleSelection) items.forEach { it.isChecked = false }
                clicked.isChecked = checked
                notifyDataSetChanged()
                listener.onItemSelected(items)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
