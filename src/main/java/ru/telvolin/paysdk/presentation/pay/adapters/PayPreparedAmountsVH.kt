/*
 * Inflates one prepared-amount row, leaving attachment to the RecyclerView, and addData fills in
 * the label and click handler.
 */
package ru.telvolin.paysdk.presentation.pay.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdk.R

internal class PayPreparedAmountsVH(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): PayPreparedAmountsVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.pay_sdk_refill_recycler_prepared_item, parent, false)
            return PayPreparedAmountsVH(view)
        }
    }

    private val textView: TextView = view.findViewById(R.id.paySdkRefillUiPreparedAmountText)

    fun addData(amount: Int, onItemClick: (Int) -> Unit) {
        // The label is the number, a space, then the ruble-symbol string resource, so 250 becomes
        // "250 " followed by that symbol.
        textView.text = "$amount ${itemView.context.getString(R.string.pay_sdk_mts_pay_ruble_symbol)}"
        // Setting the listener again on each bind stops a recycled row from reporting the amount
        // of its earlier position.
        itemView.setOnClickListener {
            onItemClick(amount)
        }
    }
}
