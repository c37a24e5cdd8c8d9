/*
 * Shows the guest-access summary as a Compose view inside a RecyclerView row, where the
 * GuestSummary composable gets a click callback that sends AutoOpenClick through the shared events
 * delegate. Content is set once when the holder is created and again on each bind, with the same
 * callback both times.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.data.DashboardGuestData
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.resident.access.ui.summary.GuestSummary

class DashboardGuestAccessDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<DashboardUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        val view = parent.inflate(layout)

        view.findViewById<ComposeView>(R.id.summaryView).apply {
            // Disposing when the view tree's lifecycle is destroyed, rather than on detach, keeps
            // the composition alive while the row scrolls off screen and is reattached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Keyed on the delegate instance, so the lambda is created once per composition
                // and keeps its identity across recompositions.
                val onClick = remember(this@DashboardGuestAccessDelegate) {
                    {
                        delegate.onEvent(DashboardUiEvent.AutoOpenClick)
                    }
                }
                GuestSummary(onClick)
            }
        }

        return DashboardPartnerServicesInfoHolder(
            view
        )
    }

    private inner class DashboardPartnerServicesInfoHolder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            with(itemView) {
                // Only the type is checked; no field of DashboardGuestData reaches the composable,
                // so every bind renders the same content.
                item as DashboardGuestData

                findViewById<ComposeView>(R.id.summaryView).setContent {
                    val onClick = remember(this@DashboardGuestAccessDelegate) {
                        {
                            delegate.onEvent(DashboardUiEvent.AutoOpenClick)
                        }
                    }
                    GuestSummary(onClick)
                }

            }
            super.bind(item)
        }
    }
}
