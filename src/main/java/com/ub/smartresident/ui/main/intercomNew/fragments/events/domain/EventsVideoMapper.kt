/*
 * Turns a page of intercom events into the flat list that an events adapter shows, with a date
 * header before each day's events. map picks a builder for each event by its alias and stores the
 * built events in listItems. It then groups them by their formatted created date. update later
 * rebuilds the same grouped list from listItems after editMode or checkedItems change, and only
 * unlock items are refreshed, so map must run before update. Call items, including the one
 * embedded in each unlock item, take their status flags, colours and texts from the first peer in
 * the payload.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.domain

import com.ub.smartresident.R
import com.ub.smartresident.models.events.Event
import com.ub.smartresident.models.events.EventsNew
import com.ub.smartresident.ui.main.events.fragments.data.IncomingCallEventData.IncomingCallType
import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.BaseEvent
import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.DateEventData
import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.IncomingCallEventData
import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.SimpleEventData
import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.UnlockEventData
import com.ub.smartresident.utils.getDate
import com.ub.smartresident.utils.getDateLong
import com.ub.smartresident.utils.getDateLongNew
import com.ub.smartresident.utils.getHourAndMinutesTime
import ru.telvolin.lib.base.presentation.adapters.IItemType

class EventsVideoMapper {

    /**
     * Read when unlock items are built in map and again in update. Changing it alone alters no
     * list until update is called.
     */
    var editMode = false
    /**
     * Ids of checked events. An unlock item counts as checked when its id is in this list, so
     * duplicate ids change nothing.
     */
    var checkedItems = arrayListOf<String>()

    /**
     * Holds the events built by the last map call, without date headers. update derives its output
     * from this list, not from the list it last returned.
     */
    private var listItems: List<IItemType> = listOf()

    companion object {
        // These are matched exactly against each event's alias in map. Only the call, unlock,
        // attach and detach aliases get their own builder there, and every other alias, including
        // the rest of these, goes to custom.
        const val INTERCOM_UNLOCKED = "intercom.unlocked"
        const val INCOMING_CALL = "intercom.incoming.call"
        const val USER_SESSION_ACTIVATED = "user.session.activated"
        const val USER_SESSION_DEACTIVATED = "user.session.deactivated"
        const val BILLING_UNBLOCKED = "billing.unblocked"
        const val BILLING_FINISHED = "billing.finished"
        const val BILLING_BLOCKED = "billing.blocked"
        const val BILLING_STARTED = "billing.started"
        const val USER_UNBIND = "apartment.user.unbind"
        const val USER_BIND = "apartment.user.bind"
        const val DEVICE_ATTACH = "apartment.device.attached"
        const val DEVICE_DETACH = "apartment.device.detached"
        const val USER_SWAP = "user.swap.parent"
    }

    /**
     * After this, update returns an empty list until map runs again.
     */
    fun clearListItems() {
        listItems = listOf()
    }

    fun map(
        events: EventsNew
    ): List<IItemType> {

        // Resetting first makes each call replace the previous page, because the += below would
        // otherwise append to it.
        listItems = listOf()

        // A null content becomes an empty list, so the result is then empty, with no headers.
        listItems += (events.content ?: listOf()).map { event ->

            val item: BaseEvent? = when (event.alias) {
                INCOMING_CALL -> {
                    incomingCallEventData(event)
                }

                INTERCOM_UNLOCKED -> {
                    unlockEventData(event)
                }

                DEVICE_ATTACH -> {
                    attachEventData(event)
                }

                DEVICE_DETACH -> {
                    detachEventData(event)
                }

                else -> {
                    // Any alias not matched above, including a missing one, is built as a generic
                    // row.
                    custom(event)
                }
            }
            item
        }.filterNotNull()

        // groupBy keeps dates in order of first appearance and keeps each group's events in input
        // order. For example, dates A, A, B, A give [header A (3), e1, e2, e4, header B (1), e3],
        // so a day whose events are not adjacent is merged at its first position. Each header
        // carries the day string and the number of events under it.
        return listItems.filterIsInstance<BaseEvent>().groupBy {
            it.createdDate
        }.values.map { items ->
            listOf<IItemType>(
                DateEventData(items.firstOrNull()?.createdDate ?: "", items.size)
            ) + items
        }.flatten()

    }

    /**
     * Copies unlock items with the current editMode and checked state and reuses all other items
     * as they are. The copies are not written back to listItems, so the stored events keep the
     * state from map time.
     */
    fun update() : List<IItemType> {
        val items = listItems.map {
            if (it is UnlockEventData) {
                it.copy(
                    isEditMode = editMode,
                    isChecked = checkedItems.contains(it.id)
                )
            } else {
                it
            }
        }

        // Uses the same grouping as map, so headers and order match the last map call.
        return items.filterIsInstance<BaseEvent>().groupBy {
            it.createdDate
        }.values.map { grouped ->
            listOf<IItemType>(
                DateEventData(grouped.firstOrNull()?.createdDate ?: "", grouped.size)
            ) + grouped
        }.flatten()
    }

    /**
     * Builds a grey row with the swap icon from an Event, parsing createdAt with getDateLong. The
     * title falls back from intercom name to user name to a fixed default, and the subtitle is the
     * meta subject or empty.
     */
    private fun userSwapEventData(event: Event): SimpleEventData {
        return SimpleEventData(
            id = event.id,
            createdDate = getDate(getDateLong(event.createdAt)),
            title = event.payload?.intercomName ?: event.payload?.userName ?: "VDome",
            subTitle = event.meta?.subject ?: "",
            colorSubTitle = R.color.event_grey,
            icon = R.drawable.ic_event_swap,
            time = getHourAndMinutesTime(getDateLong(event.createdAt))
        )
    }

    /**
     * Builds the row for aliases without their own builder. The title is the payload name and the
     * subtitle is the payload message, each empty when missing, shown with grey text and the swap
     * icon.
     */
    private fun custom(event: EventsNew.Content): SimpleEventData {
        return SimpleEventData(
            id = event.id,
            createdDate = getDate(getDateLongNew(event.created)),
            title = event.payload?.name ?: "",
            subTitle = event.payload?.message ?: "",
            colorSubTitle = R.color.event_grey,
            icon = R.drawable.ic_event_swap,
            time = getHourAndMinutesTime(getDateLongNew(event.created))
        )
    }

    /**
     * Has the same shape as userSwapEventData, with green subtitle text and the green user icon.
     */
    private fun userBindEventData(event: Event): SimpleEventData {
        return SimpleEventData(
            id = event.id,
            createdDate = getDate(getDateLong(event.createdAt)),
            title = event.payload?.intercomName ?: event.payload?.userName ?: "VDome",
            subTitle = event.meta?.subject ?: "",
            colorSubTitle = R.color.normal_apple,
            icon = R.drawable.ic_event_user_green,
            time = getHourAndMinutesTime(getDateLong(event.createdAt))
        )
    }

    /**
     * Has the same shape as userBindEventData, with orange text and the orange user icon.
     */
    private fun userUnBindEventData(event: Event): SimpleEventData {
        return SimpleEventData(
            id = event.id,
            createdDate = getDate(getDateLong(event.createdAt)),
            title = event.payload?.intercomName ?: event.payload?.userName ?: "VDome",
            subTitle = event.meta?.subject ?: "",
            colorSubTitle = R.color.normal_orange,
            icon = R.drawable.ic_event_user_orange,
            time = getHourAndMinutesTime(getDateLong(event.createdAt))
        )
    }

    /**
     * Builds a green row with the ok icon, using the same title and subtitle fallbacks as the
     * other Event builders.
     */
    private fun userSessionActivatedEventData(event: Event): SimpleEventData {
        return SimpleEventData(
            id = event.id,
            createdDate = getDate(getDateLong(event.createdAt)),
            title = event.payload?.intercomName ?: event.payload?.userName ?: "VDome",
            subTitle = event.meta?.subject ?: "",
            colorSubTitle = R.color.normal_apple,
            icon = R.drawable.ic_event_simple_ok,
            time = getHourAndMinutesTime(getDateLong(event.createdAt))
        )
    }

    /**
     * Builds an orange row with the bad icon, using the same fallbacks as
     * userSessionActivatedEventData.
     */
    private fun userSessionDeActivatedEventData(event: Event): SimpleEventData {
        return SimpleEventData(
            id = event.id,
            createdDate = getDate(getDateLong(event.createdAt)),
            title = event.payload?.intercomName ?: event.payload?.userName ?: "VDome",
            subTitle = event.meta?.subject ?: "",
            colorSubTitle = R.color.normal_orange,
            icon = R.drawable.ic_event_simple_bad,
            time = getHourAndMinutesTime(getDateLong(event.createdAt))
        )
    }

    /**
     * Builds a grey row with the block icon, using the same title and subtitle fallbacks.
     */
    private fun billingBlockedEventData(event: Event): SimpleEventData {
        return SimpleEventData(
            id = event.id,
            createdDate = getDate(getDateLong(event.createdAt)),
            title = event.payload?.intercomName ?: event.payload?.userName ?: "VDome",
            subTitle = event.meta?.subject ?: "",
            colorSubTitle = R.color.event_grey,
            icon = R.drawable.ic_event_simple_block,
            time = getHourAndMinutesTime(getDateLong(event.createdAt))
        )
    }

    /**
     * Builds a green row with the ok icon, the same as billingUnBlockedEventData.
     */
    private fun billingStartedEventData(event: Event): SimpleEventData {
        return SimpleEventData(
            id = event.id,
            createdDate = getDate(getDateLong(event.createdAt)),
            title = event.payload?.intercomName ?: event.payload?.userName ?: "VDome",
            subTitle = event.meta?.subject ?: "",
            colorSubTitle = R.color.normal_apple,
            icon = R.drawable.ic_event_simple_ok,
            time = getHourAndMinutesTime(getDateLong(event.createdAt))
        )
    }

    private fun billingUnBlockedEventData(event: Event): SimpleEventData {
        return SimpleEventData(
            id = event.id,
            createdDate = getDate(getDateLong(event.createdAt)),
            title = event.payload?.intercomName ?: event.payload?.userName ?: "VDome",
            subTitle = event.meta?.subject ?: "",
            colorSubTitle = R.color.normal_apple,
            icon = R.drawable.ic_event_simple_ok,
            time = getHourAndMinutesTime(getDateLong(event.createdAt))
        )
    }

    /**
     * Builds an orange row with the bad icon, the same as userSessionDeActivatedEventData.
     */
    private fun billingFinishedEventData(event: Event): SimpleEventData {
        return SimpleEventData(
            id = event.id,
            createdDate = getDate(getDateLong(event.createdAt)),
            title = event.payload?.intercomName ?: event.payload?.userName ?: "VDome",
            subTitle = event.meta?.subject ?: "",
            colorSubTitle = R.color.normal_orange,
            icon = R.drawable.ic_event_simple_bad,
            time = getHourAndMinutesTime(getDateLong(event.createdAt))
        )
    }

    /**
     * isDoorOpen only reaches incomingCallType. The icon depends on the first peer's dial status
     * name; no peer, or any name other than the two listed, shows the missed icon. time keeps the
     * raw value from getDateLongNew rather than hours and minutes.
     */
    private fun incomingCallEventData(event: EventsNew.Content, isDoorOpen: Boolean = false): IncomingCallEventData {
        // The dial status name is lowercased before matching, so its case does not matter. A null
        // camera leaves imgUrl null, and the subtitle is the first user's name or empty.
        return IncomingCallEventData(
            id = event.id,
            createdDate = getDate(getDateLongNew(event.created)),
            imgUrl = event.payload?.camera?.pictureUrl,
            imgId = "",
            emptyImg = when (event.payload?.peers?.firstOrNull()?.dialStatus?.name?.lowercase()) {
                "answered" -> R.drawable.ic_call_ok
                "cancelled" -> R.drawable.ic_call_ignored
                else -> R.drawable.ic_call_missed
            },
            title = "Входящий вызов",
            subTitle = event.payload?.users?.firstOrNull()?.name ?: "",
            incomingCallType = incomingCallType(event, isDoorOpen),
            startTime = getDateLongNew(event.created)
        )
    }

    /**
     * Embeds a call item built with isDoorOpen true, so that item always reports isUnlocked and
     * the unlock icon even when the first peer did not open the door. isEditMode and isChecked
     * reflect the state at map time, and update refreshes them.
     */
    private fun unlockEventData(event: EventsNew.Content): UnlockEventData {
        return UnlockEventData(
            id = event.id,
            createdDate = getDate(getDateLongNew(event.created)),
            title = "Дверь открыта",
            subTitle = event.payload?.users?.firstOrNull()?.name ?: "",
            time = getHourAndMinutesTime(getDateLongNew(event.created)),
            imgUrl = event.payload?.camera?.pictureUrl,
            imgId = "",
            emptyImg = R.drawable.ic_unlock_big,
            incomingCallEventData = incomingCallEventData(event, true),
            isEditMode = editMode,
            isChecked = checkedItems.contains(event.id)
        )
    }

    /**
     * The subtitle is the payload device name, or empty when the payload or device is missing.
     */
    private fun attachEventData(event: EventsNew.Content): SimpleEventData {
        return SimpleEventData(
            id = event.id,
            createdDate = getDate(getDateLongNew(event.created)),
            title = "Устройство добавлено",
            subTitle = event.payload?.device?.name ?: "",
            colorSubTitle = R.color.normal_apple,
            icon = R.drawable.ic_event_attach,
            time = getHourAndMinutesTime(getDateLongNew(event.created))
        )
    }

    /**
     * Mirrors attachEventData, with orange text and the detach icon.
     */
    private fun detachEventData(event: EventsNew.Content): SimpleEventData {
        return SimpleEventData(
            id = event.id,
            createdDate = getDate(getDateLongNew(event.created)),
            title = "Устройство удалено",
            subTitle = event.payload?.device?.name ?: "",
            colorSubTitle = R.color.normal_orange,
            icon = R.drawable.ic_event_detach,
            time = getHourAndMinutesTime(getDateLongNew(event.created))
        )
    }

    /**
     * Every flag and text comes from the first peer only. With no peer, all dial flags are false,
     * isUnlocked equals isDoorOpen, metaBody is empty, the status message falls to the ignored
     * string and peers is an empty list. statusColor and statusMessage look only at the peer's
     * opened flag, while isUnlocked and unlockImg also take isDoorOpen. For example, an unlock
     * event whose peer has opened false and status missed gets isUnlocked true, ic_unlock, the
     * grey colour and the missed message.
     */
    private fun incomingCallType(
        event: EventsNew.Content,
        isDoorOpen: Boolean = false
    ) = IncomingCallType(
        isAccepted = event.payload?.peers?.firstOrNull()?.dialStatus?.name?.lowercase() == "answered",
        isGSM = event.payload?.peers?.firstOrNull()?.gsm == true,
        isIgnored = event.payload?.peers?.firstOrNull()?.dialStatus?.name?.lowercase() == "cancelled",
        isMissed = event.payload?.peers?.firstOrNull()?.dialStatus?.name?.lowercase() == "missed",
        isRejected = event.payload?.peers?.firstOrNull()?.dialStatus?.name?.lowercase() == "blocked",
        isUnlocked = event.payload?.peers?.firstOrNull()?.opened == true || isDoorOpen,

        metaBody = event.payload?.peers?.firstOrNull()?.dialStatus?.text ?: "",
        statusColor = if (event.payload?.peers?.firstOrNull()?.opened == true)
            R.color.normal_apple
        else
            R.color.event_grey,
        statusMessage = if (event.payload?.peers?.firstOrNull()?.opened == true)
            R.string.event_call_empty
        else when (event.payload?.peers?.firstOrNull()?.dialStatus?.name?.lowercase()) {
            "answered" -> R.string.event_call_isAccepted
            "cancelled" -> R.string.event_call_isRejected
            "missed" -> R.string.event_call_isMissed
            else -> R.string.event_call_isIgnored
        },
        unlockImg = if (event.payload?.peers?.firstOrNull()?.opened == true || isDoorOpen)
            R.drawable.ic_unlock
        else
            R.drawable.ic_lock,

        time = getHourAndMinutesTime(getDateLongNew(event.created)),

        peers = event.payload?.peers ?: listOf()
    )
}
