/*
 * Binds the event card row: a status line, a date and time line, and, when the incoming call has
 * peers, one inflated info block per peer inside a container. Which branch runs depends only on
 * whether the peers list is empty. A non-empty list shows the call's status message, the info
 * title and the peer blocks. An empty list shows a door text chosen by statusImg and hides the
 * details section.
 */
package com.ub.smartresident.ui.main.events.fragments.dialogs.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.events.fragments.dialogs.data.EventDetailCardData
import com.ub.smartresident.ui.main.events.fragments.dialogs.domain.EventDetailUiEvent
import com.ub.smartresident.utils.getDateWithDotsShort
import com.ub.smartresident.utils.getHourAndMinutesTime

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class EventDetailCardDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<EventDetailUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = Holder(parent.inflate(layout))

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) = with(itemView) {
            // The cast throws ClassCastException if an item of another type reaches this holder.
            with(item as EventDetailCardData) {
                // With peers present the status comes from the call's statusMessage. Otherwise
                // statusImg true gives "Дверь открыта" (door open) and false gives "Дверь не
                // открыта" (door not open).
                if (incomingCallType.peers.isNotEmpty()) {
                    findViewById<TextView>(R.id.event_type).setText(incomingCallType.statusMessage)
                } else {
                    findViewById<TextView>(R.id.event_type).text = if (statusImg) {
                        "Дверь открыта"
                    } else {
                        "Дверь не открыта"
                    }
                }

                // Both parts are formatted from the same time value and joined with a comma and a
                // space.
                findViewById<TextView>(R.id.event_time).text =
                    "${getDateWithDotsShort(time)}, ${getHourAndMinutesTime(time)}"

                if (incomingCallType.peers.isNotEmpty()) {
                    findViewById<TextView>(R.id.event_info_title).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_event_details).visibility = View.VISIBLE

                    // Holders are recycled, so peer blocks from the previous bind are removed
                    // first. Without this, each rebind would append new blocks after the old ones.
                    findViewById<LinearLayout>(R.id.ll_event_details).removeAllViews()
                    for (peers in incomingCallType.peers) {
                        // The block is inflated with a null parent, so the layout params of its
                        // root in XML are not applied, and it gets the container's defaults when
                        // added.
                        val eventDetailsLayout =
                            LayoutInflater.from(itemView.context).inflate(
                                R.layout.item_event_detail_card_info,
                                null
                            )
                        // A null number, name or dial status text shows as an empty string, not as
                        // the word null.
                        eventDetailsLayout.findViewById<TextView>(R.id.event_details_number).text =
                            "${peers.number ?: ""}"
                        eventDetailsLayout.findViewById<TextView>(R.id.event_details_name).text =
                            "${peers.name ?: ""}"
                        eventDetailsLayout.findViewById<TextView>(R.id.event_details_status).text =
                            "${peers.dialStatus?.text ?: ""}"

                        // The check gsm != true covers both false and null, so only a peer whose
                        // gsm is exactly true hides the door-open row. For example, gsm null with
                        // opened null shows "Нет" (no) in a visible door row.
                        if (peers.gsm != true) {
                            eventDetailsLayout.findViewById<TextView>(R.id.event_details_open_door)
                                .text =
                                if (peers.opened == true) {
                                    "Да"
                                } else {
                                    "Нет"
                                }
                            eventDetailsLayout.findViewById<TextView>(R.id.event_details_open_door).visibility =
                                View.VISIBLE
                            eventDetailsLayout.findViewById<TextView>(R.id.event_details_open_door_title).visibility =
                                View.VISIBLE
                        } else {
                            eventDetailsLayout.findViewById<TextView>(R.id.event_details_open_door).visibility =
                                View.GONE
                            eventDetailsLayout.findViewById<TextView>(R.id.event_details_open_door_title).visibility =
                                View.GONE
                        }

                        // Same rule as above: only gsm true gives "Да" (yes), and null or false
                        // give "Нет" (no).
                        eventDetailsLayout.findViewById<TextView>(R.id.event_details_gsm).text =
                            if (peers.gsm == true) {
                                "Да"
                            } else {
                                "Нет"
                            }
                        findViewById<LinearLayout>(R.id.ll_event_details).addView(eventDetailsLayout)
                    }
                } else {
                    // For an empty peers list both views are hidden. Peer blocks from an earlier
                    // bind stay in the container but are not shown.
                    findViewById<TextView>(R.id.event_info_title).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_event_details).visibility = View.GONE
                }

                super.bind(item)
            }
        }
    }
}
