/*
 * Turns pages of server events into a flat list of display items for an events screen, with each
 * day's items placed under a date header item. map converts each content entry by its alias into a
 * simple, unlock or incoming-call item and adds it to a private list that grows across calls.
 * getDeletableIds and update both read that list. update re-applies editMode and checkedItems to
 * the items and regroups them by day. clearListItems resets the list, the selection and edit mode,
 * so it has to run before a fresh first page or the old items stay in front.
 */
package com.ub.smartresident.ui.main.events.fragments.domain

import com.ub.smartresident.R
import com.ub.smartresident.models.events.Event
import com.ub.smartresident.models.events.EventsNew
import com.ub.smartresident.ui.main.events.fragments.data.BaseEvent
import com.ub.smartresident.ui.main.events.fragments.data.DateEventData
import com.ub.smartresident.ui.main.events.fragments.data.IncomingCallEventData
import com.ub.smartresident.ui.main.events.fragments.data.SimpleEventData
import com.ub.smartresident.ui.main.events.fragments.data.UnlockEventData
import com.ub.smartresident.utils.getDate
import com.ub.smartresident.utils.getDateLong
import com.ub.smartresident.utils.getDateLongNew
import com.ub.smartresident.utils.getHourAndMinutesTime
import ru.telvolin.lib.base.presentation.adapters.IItemType

class EventsMapper {

    /**
     * Read only by update, which copies it into every unlock and incoming-call item; map does not
     * apply it.
     */
    var editMode: Boolean = false
    /**
     * Every item produced by map since the last clearListItems, in arrival order; map and update
     * both rebuild their day groups from this list.
     */
    private var listItems: List<IItemType> = listOf()
    /**
     * Ids of the items the user has selected; update marks an unlock or incoming-call item as
     * checked when its id is in this list.
     */
    var checkedItems: ArrayList<String> = ArrayList()

    /**
     * Replaces the collections with new empty ones rather than clearing them, so a list obtained
     * earlier through checkedItems is left as it was.
     */
    fun clearListItems(){
        listItems = listOf()
        checkedItems = ArrayList()
        editMode = false
    }

    /**
     * Returns the whole grouped list, not just the new page, because the new items are appended to
     * everything mapped before.
     */
    fun map(events: EventsNew): List<IItemType> {

        val newListItems = mutableListOf<IItemType>()

        // A null content list adds nothing, but the existing items are still regrouped and
        // returned.
        events.content?.forEach { content ->
            when(content.alias){
                DEVICE_DETACH -> newListItems.add(detachEventData(content))

                BILLING_BLOCKED -> newListItems.add(billingBlockedEventData(content))

                DEVICE_ATTACH -> newListItems.add(attachEventData(content))

                INTERCOM_UNLOCKED -> newListItems.add(unlockEventData(content))

                INTERCOM_UNLOCKED_GUESTS -> newListItems.add(unlockEventGuestData(content))

                INCOMING_CALL -> newListItems.add(incomingCallEventData(content))

                INTERCOM_EDIT_GUESTS -> newListItems.add(editGuestsEventData(content))
                else -> newListItems.add(custom(content))
            }

        }
        // Concatenation builds a new list, so a list returned by an earlier call is not changed.
        listItems = listItems + newListItems
        // Group events by date, each group headed by its date item
        val list = mutableListOf<List<IItemType>>()
        // groupBy keeps the order in which each date first appears and gathers all later items of
        // that date into the same group. For example, items A(d1), B(d2), C(d1) come out as [Date
        // d1, A, C, Date d2, B]. Only BaseEvent instances take part.
        listItems.filterIsInstance<BaseEvent>()
            .groupBy { it.createdDate }
            .forEach { (_, u) ->
                list.add(
                    listOf(
                        DateEventData(
                            u.firstOrNull()?.createdDate ?: ""
                        )
                    ) + u
                )
            }
        return list.flatten()
    }

    /**
     * Incoming-call ids come first, then unlock ids; items with a null id are skipped.
     */
    fun getDeletableIds(): List<String> =
        listItems.filterIsInstance<IncomingCallEventData>()
            .mapNotNull { it.id } + listItems.filterIsInstance<UnlockEventData>()
            .mapNotNull { it.id }

    /**
     * Builds display copies only; listItems itself is not replaced, so every call starts again
     * from the items as map created them.
     */
    fun update(): List<IItemType> {
        val newListItems = mutableListOf<IItemType>()

        listItems.forEach {
            newListItems.add(
                when (it) {
                    is UnlockEventData -> {
                        // The item is checked when checkedItems holds its id; the copy shows the
                        // current editMode.
                        it.copy(
                            isEditMode = editMode,
                            isChecked = checkedItems.contains(it.id)
                        )
                    }
                    else -> it
                }
            )
        }

        // Simple events cannot be selected, so they are always reset to not editing and not
        // checked, whatever editMode is.
        val newListItems2 = mutableListOf<IItemType>()

        newListItems.forEach {
            newListItems2.add(
                when (it) {
                    is SimpleEventData -> it.copy(isEditMode = false, isChecked = false)
                    else -> it
                }
            )
        }

        val newListItems3 = mutableListOf<IItemType>()

        newListItems2.forEach {
            newListItems3.add(
                when (it) {
                    is IncomingCallEventData -> {
                        it.copy(
                            isEditMode = editMode,
                            isChecked = checkedItems.contains(it.id)
                        )
                    }
                    else -> it
                }
            )
        }

        // Same day grouping as in map, so the order of dates and items matches the last map
        // result.
        val list = mutableListOf<List<IItemType>>()
        newListItems3.filterIsInstance<BaseEvent>()
            .groupBy { it.createdDate }
            .forEach { (_, u) ->
                list.add(listOf(DateEventData(u.firstOrNull()?.createdDate ?: "")) + u)
            }
        return list.flatten()
    }

    /**
     * Each Event-based mapper takes the title from intercomName, then userName, then a fixed
     * label, and the subtitle from meta.subject. They differ only in colour and icon: orange for a
     * negative outcome, green for a positive one. These mappers read createdAt through getDateLong
     * rather than getDateLongNew.
     */
    private fun userSessionDeActivatedEventData(it: Event) = SimpleEventData(
        id = it.id,
        createdDate = getDate(getDateLong(it.createdAt)),
        name = (it.payload?.intercomName ?: it.payload?.userName) ?: "VDome",
        description = it.meta?.subject ?: "",
        time = getHourAndMinutesTime(getDateLong(it.createdAt)),
        color = R.color.normal_orange,
        icon = R.drawable.ic_event_simple_bad
    )

    private fun userSessionActivatedEventData(it: Event) = SimpleEventData(
        id = it.id,
        createdDate = getDate(getDateLong(it.createdAt)),
        name = (it.payload?.intercomName ?: it.payload?.userName) ?: "VDome",
        description = it.meta?.subject ?: "",
        time = getHourAndMinutesTime(getDateLong(it.createdAt)),
        color = R.color.normal_apple,
        icon = R.drawable.ic_event_simple_ok
    )

    /**
     * Fallback for unrecognised aliases: shows the payload name and message with grey styling and
     * the swap icon, and uses empty text when those fields are missing.
     */
    private fun custom(it: EventsNew.Content) = SimpleEventData(
        id = it.id,
        createdDate = getDate(getDateLongNew(it.created)),
        name = it.payload?.name ?: "",
        description = it.payload?.message ?: "",
        time = getHourAndMinutesTime(getDateLongNew(it.created)),
        color = R.color.event_grey,
        icon = R.drawable.ic_event_swap
    )

    private fun userSwapEventData(it: Event) = SimpleEventData(
        id = it.id,
        createdDate = getDate(getDateLong(it.createdAt)),
        name = (it.payload?.intercomName ?: it.payload?.userName) ?: "VDome",
        description = it.meta?.subject ?: "",
        time = getHourAndMinutesTime(getDateLong(it.createdAt)),
        color = R.color.event_grey,
        icon = R.drawable.ic_event_swap
    )

    private fun userUnBindEventData(it: Event) = SimpleEventData(
        id = it.id,
        createdDate = getDate(getDateLong(it.createdAt)),
        name = (it.payload?.intercomName ?: it.payload?.userName) ?: "VDome",
        description = it.meta?.subject ?: "",
        time = getHourAndMinutesTime(getDateLong(it.createdAt)),
        color = R.color.normal_orange,
        icon = R.drawable.ic_event_user_orange
    )

    private fun userBindEventData(it: Event) = SimpleEventData(
        id = it.id,
        createdDate = getDate(getDateLong(it.createdAt)),
        name = (it.payload?.intercomName ?: it.payload?.userName) ?: "VDome",
        description = it.meta?.subject ?: "",
        time = getHourAndMinutesTime(getDateLong(it.createdAt)),
        color = R.color.normal_apple,
        icon = R.drawable.ic_event_user_green
    )

    private fun billingFinishedEventData(it: Event) = SimpleEventData(
        id = it.id,
        createdDate = getDate(getDateLong(it.createdAt)),
        name = (it.payload?.intercomName ?: it.payload?.userName) ?: "VDome",
        description = it.meta?.subject ?: "",
        time = getHourAndMinutesTime(getDateLong(it.createdAt)),
        color = R.color.normal_orange,
        icon = R.drawable.ic_event_simple_bad
    )

    private fun billingUnBlockedEventData(it: Event) = SimpleEventData(
        id = it.id,
        createdDate = getDate(getDateLong(it.createdAt)),
        name = (it.payload?.intercomName ?: it.payload?.userName) ?: "VDome",
        description = it.meta?.subject ?: "",
        time = getHourAndMinutesTime(getDateLong(it.createdAt)),
        color = R.color.normal_apple,
        icon = R.drawable.ic_event_simple_ok
    )

    /**
     * Unlike the other content mappers, this one has a fixed description that is used when the
     * payload message is missing.
     */
    private fun billingBlockedEventData(it: EventsNew.Content) = SimpleEventData(
        id = it.id,
        createdDate = getDate(getDateLongNew(it.created)),
        name = it.payload?.name ?: "",
        description = it.payload?.message ?: "Услуга заблокирована",
        time = getHourAndMinutesTime(getDateLongNew(it.created)),
        color = R.color.event_grey,
        icon = R.drawable.ic_event_detach
    )

    private fun billingStartedEventData(it: Event) = SimpleEventData(
        id = it.id,
        createdDate = getDate(getDateLong(it.createdAt)),
        name = (it.payload?.intercomName ?: it.payload?.userName) ?: "VDome",
        description = it.meta?.subject ?: "",
        time = getHourAndMinutesTime(getDateLong(it.createdAt)),
        color = R.color.normal_apple,
        icon = R.drawable.ic_event_simple_ok
    )

    /**
     * The device name becomes the description, under a fixed title; attachEventData below mirrors
     * this with green colour and the attach icon.
     */
    private fun detachEventData(it: EventsNew.Content) = SimpleEventData(
        id = it.id,
        createdDate = getDate(getDateLongNew(it.created)),
        name = "Устройство удалено",
        description = it.payload?.device?.name ?: "",
        time = getHourAndMinutesTime(getDateLongNew(it.created)),
        color = R.color.normal_orange,
        icon = R.drawable.ic_event_detach
    )

    private fun attachEventData(eventNew: EventsNew.Content) = SimpleEventData(
        id = eventNew.id,
        createdDate = getDate(getDateLongNew(eventNew.created)),
        name = "Устройство добавлено",
        description = eventNew.payload?.device?.name ?: "",
        time = getHourAndMinutesTime(getDateLongNew(eventNew.created)),
        color = R.color.normal_apple,
        icon = R.drawable.ic_event_attach
    )

    /**
     * Embeds an incoming-call item built with isDoorOpen = true, so that item's type always
     * reports the door as opened and uses the unlock image, even when the peer's opened flag is
     * false.
     */
    private fun unlockEventData(it: EventsNew.Content) = UnlockEventData(
        id = it.id,
        createdDate = getDate(getDateLongNew(it.created)),
        title = "Дверь открыта",
        subTitle = it.payload?.users?.firstOrNull()?.name ?: "",
        time = getHourAndMinutesTime(getDateLongNew(it.created)),
        imgUrl = it.payload?.camera?.pictureUrl,
        imgId = "",
        emptyImg = R.drawable.ic_unlock_big,
        incomingCallEventData = incomingCallEventData(it, true)
    )

    /**
     * Same as unlockEventData except for the title; the guest list comes from the same
     * payload.users field.
     */
    private fun unlockEventGuestData(it: EventsNew.Content) = UnlockEventData(
        id = it.id,
        createdDate = getDate(getDateLongNew(it.created)),
        title = "Проход гостя",
        subTitle = it.payload?.users?.firstOrNull()?.name ?: "",
        time = getHourAndMinutesTime(getDateLongNew(it.created)),
        imgUrl = it.payload?.camera?.pictureUrl,
        imgId = "",
        emptyImg = R.drawable.ic_unlock_big,
        incomingCallEventData = incomingCallEventData(it, true)
    )

    /**
     * Only the first peer's dial status picks the image after lowercasing. "ANSWERED" gives the ok
     * image, "cancelled" gives the ignored image, and anything else, including no peers, gives the
     * missed image.
     */
    private fun incomingCallEventData(
        it: EventsNew.Content,
        isDoorOpen: Boolean = false
    ) = IncomingCallEventData(
        id = it.id,
        createdDate = getDate(getDateLongNew(it.created)),
        imgUrl = it.payload?.camera?.pictureUrl,
        imgId = "",
        emptyImg = when (it.payload?.peers?.firstOrNull()?.dialStatus?.name?.lowercase()) {
            "answered" -> R.drawable.ic_call_ok
            "cancelled" -> R.drawable.ic_call_ignored
            else -> R.drawable.ic_call_missed
        },
        title = "Входящий вызов",
        subTitle = it.payload?.users?.firstOrNull()?.name ?: "",
        incomingCallType = incomingCallType(it, isDoorOpen),
        startTime = getDateLongNew(it.created)
    )

    private fun incomingCallType(
        it: EventsNew.Content,
        isDoorOpen: Boolean = false
    ): IncomingCallEventData.IncomingCallType {
        // Every flag below comes from the first peer only; the whole peer list is passed on
        // unchanged as the last argument.
        val peer = it.payload?.peers?.firstOrNull()
        val dialStatus = peer?.dialStatus?.name?.lowercase()
        val isAnswered = dialStatus == "answered"
        val isGsm = peer?.gsm ?: false
        val isCancelled = dialStatus == "cancelled"
        val isMissed = dialStatus == "missed"
        val isBlocked = dialStatus == "blocked"
        val text = peer?.dialStatus?.text ?: ""
        // Elvis binds tighter than ||, so this reads as (opened or false) || isDoorOpen.
        val isOpened = if (peer?.opened ?: false || isDoorOpen) true else false
        // Green only when the peer itself reports opened; isDoorOpen does not affect the colour,
        // so an unlock event whose peer lacks the flag stays grey.
        val color = if (peer?.opened ?: false) R.color.normal_apple else R.color.event_grey
        // An opened door takes priority over the dial status. A "blocked" or unknown status falls
        // through to the ignored text, even though isBlocked is set.
        val statusText = when {
            peer?.opened ?: false -> R.string.event_call_empty
            isAnswered -> R.string.event_call_isAccepted
            isCancelled -> R.string.event_call_isRejected
            isMissed -> R.string.event_call_isMissed
            else -> R.string.event_call_isIgnored
        }
        // Uses the same condition as isOpened, so the image and the opened flag always agree.
        val image = if (peer?.opened ?: false || isDoorOpen) R.drawable.ic_unlock else R.drawable.ic_lock
        val time = getHourAndMinutesTime(getDateLongNew(it.created))
        val peers = it.payload?.peers ?: emptyList()

        return IncomingCallEventData.IncomingCallType(
            isAnswered,
            isGsm,
            isCancelled,
            isMissed,
            isBlocked,
            isOpened,
            text,
            color,
            statusText,
            image,
            time,
            peers
        )
    }

    private fun editGuestsEventData(it: EventsNew.Content) = SimpleEventData(
        id = it.id,
        createdDate = getDate(getDateLongNew(it.created)),
        name = "Изменен режим",
        description = it.payload?.statusWaitGuest ?: "",
        time = getHourAndMinutesTime(getDateLongNew(it.created)),
        color = R.color.event_grey,
        icon = R.drawable.ic_event_attach
    )

    /**
     * Public entry point for mapping a single call outside map; it passes isDoorOpen = false, so
     * the opened state depends only on the peer's flag.
     */
    fun mapContentToIncomingCallEventData(it: EventsNew.Content): IncomingCallEventData =
        incomingCallEventData(it)

    /**
     * Alias strings compared with EventsNew.Content.alias in map.
     */
    companion object {
        const val USER_SESSION_ACTIVATED = "user.session.activated"
        const val USER_SESSION_DEACTIVATED = "user.session.deactivated"
        const val USER_SWAP = "user.swap.parent"
        const val USER_BIND = "apartment.user.bind"
        const val USER_UNBIND = "apartment.user.unbind"
        const val DEVICE_ATTACH = "apartment.device.attached"
        const val DEVICE_DETACH = "apartment.device.detached"
        const val BILLING_BLOCKED = "billing.blocked"
        const val BILLING_FINISHED = "billing.finished"
        const val BILLING_STARTED = "billing.started"
        const val BILLING_UNBLOCKED = "billing.unblocked"
        const val INTERCOM_UNLOCKED_GUESTS = "intercom.unlocked.guests"
        const val INCOMING_CALL = "intercom.incoming.call"
        const val INTERCOM_EDIT_GUESTS = "intercom.edit.guests"
        const val INTERCOM_UNLOCKED = "intercom.unlocked"
    }
}
