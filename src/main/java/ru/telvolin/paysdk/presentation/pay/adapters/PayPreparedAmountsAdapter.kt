/*
 * Shows a fixed set of five amounts in a RecyclerView, creating each holder through
 * PayPreparedAmountsVH.create and binding it by position.
 */
package ru.telvolin.paysdk.presentation.pay.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class PayPreparedAmountsAdapter(private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<PayPreparedAmountsVH>() {

    private var items = arrayOf(200, 250, 300, 400, 500)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayPreparedAmountsVH {
        return PayPreparedAmountsVH.create(parent)
    }

    override fun onBindViewHolder(holder: PayPreparedAmountsVH, position: Int) {
        // The callback receives the amount itself, not the position; position 2 passes 300.
        holder.addData(items[position], onItemClick)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
