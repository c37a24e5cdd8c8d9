/*
 * Shows a paged, filterable list of intercom events and drives it entirely through EventViewModel:
 * the fragment sends EventUiEvent values, then reacts to EventUiState in handleState and to
 * one-shot EventAction values in performAction. Paging, swipe-to-refresh, visibility changes,
 * date-range picking and the delete prompt all turn into events. The view model's editMode,
 * countDeletedEvents, selectedDay, startDate and endDate decide what the delete prompt says. The
 * progress overlay is shown before a delete or on Idle, and is hidden by Update, LoadComplete and
 * either delete result.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentSimpleBinding
import com.ub.smartresident.ui.main.dashboard.DialogRateApp
import com.ub.smartresident.ui.main.events.fragments.data.IncomingCallEventData
import com.ub.smartresident.ui.main.events.fragments.dialogs.EventDetailArgument
import com.ub.smartresident.ui.main.events.fragments.dialogs.EventDetailDialogFragment
import com.ub.smartresident.ui.main.intercomNew.fragments.events.adapter.EventAdapter
import com.ub.smartresident.ui.main.intercomNew.fragments.events.adapter.PaginationScrollListener
import com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.DeleteEventDialog
import com.ub.smartresident.ui.main.intercomNew.fragments.events.domain.EventAction
import com.ub.smartresident.ui.main.intercomNew.fragments.events.domain.EventUiEvent
import com.ub.smartresident.ui.main.intercomNew.fragments.events.domain.EventUiState
import com.ub.smartresident.utils.getDateWithDotsShort
import dagger.hilt.android.AndroidEntryPoint
import org.joda.time.LocalDateTime
import ru.telvolin.design.CalendarUtils
import ru.telvolin.design.MTSModalPage
import ru.telvolin.design.MTSToast
import ru.telvolin.design.dismissMTSModalPage
import ru.telvolin.design.model.CalendarState
import ru.telvolin.design.model.DatePickerModel
import ru.telvolin.design.option.InactiveDays
import ru.telvolin.design.option.PeriodInfo
import ru.telvolin.design.option.SelectionVariant
import ru.telvolin.design.wheel.picker.date.DateMonth
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseDialogFragment
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class EventFragment : Hilt_EventFragment<BaseArgument>(R.layout.fragment_simple) {
    /**
     * Nullable because it is looked up from the inflated view in initView, not from the binding.
     */
    private var recycler: RecyclerView? = null
    private val binding by viewBinding<FragmentSimpleBinding>(CreateMethod.BIND)
    override val viewModel by viewModels<EventViewModel>()
    /**
     * Created lazily so the adapter's event callback is bound to the view model only on first use;
     * every item interaction goes to handleEvent.
     */
    override val adapter by lazy { EventAdapter(EventsDelegate { viewModel.handleEvent(it) }) }

    override fun initView() {
        recycler = view?.findViewById(R.id.recycler)
        val layoutManager = LinearLayoutManager(context)

        recycler?.apply {
            this.layoutManager = layoutManager
            // Item animations are turned off for this list.
            itemAnimator = null
            adapter = this@EventFragment.adapter
        }
        binding.bottomButton.isVisible = false
        // Asks for the first page; the scroll listener below sends the same Update event for each
        // later page.
        viewModel.handleEvent(EventUiEvent.Update)
        // Shares the same LinearLayoutManager instance set on the list, so the listener reads
        // positions from the manager that actually lays out the items.
        recycler?.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun loadMoreItems() {
                viewModel.handleEvent(EventUiEvent.Update)
            }
        })
        binding.rlEvents.setOnRefreshListener {
            // The swipe spinner is stopped at once; loading is shown through progressLayout driven
            // by state instead.
            binding.rlEvents.isRefreshing = false
            viewModel.handleEvent(EventUiEvent.RefreshLayoutSwiped)
        }
        // The argument is read under the key "arg_key"; if it or its intercomArgumentData is
        // absent, no delete handler is installed.
        val argument = arguments?.getParcelable<EventArgument>("arg_key")
        // The tag lookup keeps a second prompt from opening while one under that tag is already
        // shown.
        argument?.intercomArgumentData?.clickDelete = {
            if (childFragmentManager.findFragmentByTag(DialogRateApp::class.java.name) == null && context != null
            ) {
                // Message priority: edit mode counts the checked events, then a single selected
                // day, then a start/end period only when both ends are set, otherwise all events;
                // e.g. 3 checked events gives the count text "3" followed by the plural form for 3
                // and a question mark.
                val messageStr = if(viewModel.editMode) {
                    getString(R.string.events_delete_count_dialog, viewModel.countDeletedEvents.size.toString()) + " " + resources.getQuantityString(R.plurals.events, viewModel.countDeletedEvents.size, viewModel.countDeletedEvents.size) + "?"
                } else if(viewModel.selectedDay != null) getString(R.string.events_delete_date_dialog,
                    getDateWithDotsShort(viewModel.selectedDay?.toDate()?.time)
                ) else if(viewModel.startDate != null && viewModel.endDate != null) getString(R.string.events_delete_date_dialog_period,
                    getDateWithDotsShort(viewModel.startDate),
                    getDateWithDotsShort(viewModel.endDate))
                else getString(R.string.events_delete_all_dialog)
                DeleteEventDialog(messageStr) {
                    // The overlay stays up until ShowDeleteSuccess or ShowDeleteFail hides it.
                    binding.progressLayout.visibility = View.VISIBLE
                    viewModel.handleEvent(EventUiEvent.Delete)
                }.show(childFragmentManager, DialogRateApp::class.java.name)
            }
        }
    }

    /**
     * Update replaces the adapter's items through itemRange and hides the overlay; Idle shows it;
     * LoadComplete only hides it.
     */
    override fun handleState(state: UiState) {
        when (state) {
            is EventUiState.Update -> {
                adapter.itemRange(state.items)
                binding.progressLayout.visibility = View.GONE
            }
            is EventUiState.Idle -> {
                binding.progressLayout.visibility = View.VISIBLE
            }
            is EventUiState.LoadComplete -> {
                binding.progressLayout.visibility = View.GONE
            }
        }
    }

    override fun performAction(action: SingleAction) {
        when (action) {
            is EventAction.OpenDetailDialog -> {
                val item = action.item
                // Copies the list item field by field into the detail model, passing false for
                // both flag arguments.
                openDetailDialog(
                    IncomingCallEventData(
                        item.id,
                        item.createdDate,
                        false,
                        item.imgUrl,
                        item.imgId,
                        item.emptyImg,
                        item.title,
                        item.subTitle,
                        item.incomingCallType,
                        item.startTime,
                        false
                    )
                )
            }
            is EventAction.Calendar -> {
                showDateRangePickerDialog(action.start, action.end)
            }
            // Both delete results first hide the overlay that was shown when the delete was
            // confirmed.
            EventAction.ShowDeleteSuccess -> {
                binding.progressLayout.visibility = View.GONE
                MTSToast.Builder(requireView()).success().message("События удалены!").build().show()
            }
            EventAction.ShowDeleteFail -> {
                binding.progressLayout.visibility = View.GONE
                MTSToast.Builder(requireView()).error().message("Произошла ошибка!").build().show()
            }
            else -> {}
        }
    }

    private fun showDateRangePickerDialog(start: Long?, end: Long?) {
        // A null start or end falls back to the current moment, so the picker opens on today;
        // selectable days run from 1 January 1980 to now, and the chosen range comes back through
        // onDateSet.
        MTSModalPage.Builder()
            .fragment(
                GranatCalendarFragment.newInstance(
                    CalendarState(
                        inactiveDays = InactiveDays.NO,
                        periodInfo = PeriodInfo.START_AND_END,
                        selectionVariant = SelectionVariant.PERIOD,
                        minYear = 1980,
                        maxYear = 2035,
                        from = start ?: Calendar.getInstance().timeInMillis,
                        to = end ?: Calendar.getInstance().timeInMillis,
                        minDay = CalendarUtils.run { DatePickerModel(1, DateMonth.JANUARY, 1980).toMillis() },
                        maxDay = Calendar.getInstance().timeInMillis
                    ),
                    callback = ::onDateSet
                )
            )
            .build()
            .show(parentFragmentManager, MTSModalPage.TAG)
    }

    private fun showDateRangePickerDialogOld(start: Long?, end: Long?) {
    }

    override fun onNetworkStateChanged(isConnected: Boolean) {
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Runs on every hint change, whether the page becomes visible or hidden, so each switch
        // reloads the list.
        viewModel.handleEvent(EventUiEvent.RefreshLayoutSwiped)
    }

    /**
     * The start is cut to midnight of its own day, while the end is moved one day on and then cut
     * to midnight, making the upper bound exclusive; e.g. an end at 15 March 14:30 becomes 16
     * March 00:00, so all of 15 March is covered. Both use the device's default time zone.
     */
    private fun onDateSet(start: Long, end: Long) {
        viewModel.handleEvent(
            EventUiEvent.DateChanged(
                LocalDateTime(Date(start)).toLocalDate().toDateTimeAtStartOfDay().millis,
                LocalDateTime(Date(end)).plusDays(1).toLocalDate().toDateTimeAtStartOfDay().millis,
            )
        )
        // The picker page is closed only after the new range has been sent.
        dismissMTSModalPage()
    }

    private fun openDetailDialog(item: IncomingCallEventData) {
        // Only one detail dialog may be open at a time; taps while it is shown are ignored.
        if (parentFragmentManager.findFragmentByTag(EventDetailDialogFragment::class.java.name) == null) {
            // The dialog's callback sends a refresh, so the list is reloaded once the dialog
            // reports back.
            BaseDialogFragment.newInstance(
                EventDetailDialogFragment {viewModel.handleEvent(EventUiEvent.RefreshLayoutSwiped)},
                EventDetailArgument(item)
            ).show(parentFragmentManager, EventDetailDialogFragment::class.java.name)
        }
    }
}
