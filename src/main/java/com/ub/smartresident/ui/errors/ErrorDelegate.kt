/*
 * Renders ErrorData items in a list: the delegate inflates the given layout, and each Holder fills
 * icon, title and message and wires the action button to the shared EventsDelegate. A specific
 * NetError shows its own resources; UNDEFINED shows an unexpected-error or no-connection message
 * depending on connectivity at bind time.
 */
package com.ub.smartresident.ui.errors

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ub.smartresident.utils.isNetworkConnected
import ru.telvolin.lib.base.R
import ru.telvolin.lib.base.databinding.ItemErrorBinding
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.backend.api.NetError

class ErrorDelegate<T : UiEvent>(
        private val layout: Int,
        private val delegate: EventsDelegate<T>) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        val view = parent.inflate(layout)
        return Holder(view)
    }

    private inner class Holder(view: View) : BaseHolder(view) {
        /**
         * The inflated layout must contain the item_error views, or the binding fails.
         */
        private val views = ItemErrorBinding.bind(view)

        @Suppress("UNCHECKED_CAST")
        override fun bind(item: IItemType) {
            views.run {
                // The cast only checks for ErrorData; T is erased, so a mismatched event type is
                // not caught here.
                val errorData = item as ErrorData<T>
                val context = root.context
                if (errorData.error != NetError.UNDEFINED) {
                    errorInfoIcon.setImageDrawable(
                            ContextCompat.getDrawable(context, errorData.error.iconResId)
                    )
                    errorInfoTitle.text = context.getString(errorData.error.titleResId)
                    errorInfoMessage.text = context.getString(errorData.error.messageResId)
                } else if (itemView.context.isNetworkConnected()) {
                    errorInfoIcon.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_unexpected_error)
                    )
                    errorInfoTitle.text = context.getString(R.string.net_unexpected_error_title)
                    errorInfoMessage.text = context.getString(R.string.net_unexpected_error_message)
                } else {
                    errorInfoIcon.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_unconnected_error)
                    )
                    errorInfoTitle.text = context.getString(R.string.net_error_no_connection_title)
                    errorInfoMessage.text = context.getString(R.string.net_error_no_connection_message)
                }

                // The listener is replaced on every bind, so a recycled holder sends the current
                // item's event.
                errorAction.setOnClickListener {
                    delegate.onEvent(errorData.onClickEvent)
                }
            }
            super.bind(item)
        }
    }
}
