package ru.telvolin.paysdk.presentation.pay.adapters

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType

/**
 * onItemClick receives the adapter position of the tapped row.
 */
internal class PaymentMethodsAdapter(private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<PaymentMethodsVH>() {

    private var items = listOf<PaymentMethodTool>()
    /**
     * Position of the checked row. It starts at 0, so a tap on row 0 is ignored until a bind
     * records another selection.
     */
    private var lastSelectedItem = 0

    /**
     * Holds only attached holders, keyed by adapter position, so selection changes can update
     * visible rows without a rebind.
     */
    private val mHoldersOnScreen =
        SparseArray<PaymentMethodsVH>()  // SparseArrays map integers to Objects and, unlike a normal array of Objects, there can be gaps in the indices. It is intended to be more memory efficient than using a HashMap to map Integers to Objects, both because it avoids auto-boxing keys and its data structure doesn't rely on an extra entry object for each mapping.

    override fun onViewAttachedToWindow(holder: PaymentMethodsVH) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition is -1 (NO_POSITION) while the holder has no valid position, and such
        // holders are not tracked.
        if (holder.adapterPosition >= 0) {
            mHoldersOnScreen.put(holder.adapterPosition, holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: PaymentMethodsVH) {
        super.onViewDetachedFromWindow(holder)
        if (holder.adapterPosition >= 0) {
            mHoldersOnScreen.remove(holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodsVH {
        return PaymentMethodsVH.create(parent)
    }

    override fun onBindViewHolder(holder: PaymentMethodsVH, position: Int) {
        val item = items[position]
        if (item.isSelected) {
            // The selected row is taken from the data as rows bind.
            lastSelectedItem = holder.adapterPosition
        }
        holder.bindData(item) {
            updateViewHolder(it)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun updateViewHolder(position: Int) {
        // Tapping the row that is already selected does nothing.
        if (lastSelectedItem != position) {
            when (items[position].cardType) {
                // NEW_CARD is reported, but it never becomes the selection, so the current check
                // mark stays.
                PaymentMethodType.NEW_CARD -> {
                    onItemClick(position)
                }
                else -> {
                    // The safe calls skip rows that are not on screen.
                    mHoldersOnScreen[lastSelectedItem]?.setIsChecked(false)
                    lastSelectedItem = position
                    mHoldersOnScreen[position]?.setIsChecked(true)
                    onItemClick(position)
                }
            }
        }
    }

    /**
     * Replaces the whole list and rebinds every row. The selection is recorded again when the
     * selected item binds.
     */
    fun setItems(items: List<PaymentMethodTool>) {
        this.items = items
        notifyDataSetChanged()
    }
}
