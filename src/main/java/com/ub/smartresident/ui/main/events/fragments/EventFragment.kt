/*
 * Shows a paginated list of events in a RecyclerView and drives it entirely through
 * EventViewModel. User input becomes EventUiEvent values passed to handleEvent: Update on start
 * and on scroll, RefreshLayoutSwiped on pull-to-refresh, Delete after confirmation and DateChanged
 * from the calendar. The view model answers in two ways. handleState carries list updates and
 * progress visibility, and performAction carries one-off actions: the detail dialog, the date
 * picker and the delete result toasts. The progress overlay is shown by the delete confirmation
 * and the Idle state, and hidden again by list updates, load completion or either delete result.
 */
package com.ub.smartresident.ui.main.events.fragments

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentSimpleNestedBinding
import com.ub.smartresident.ui.main.events.fragments.adapter.EventAdapter
import com.ub.smartresident.ui.main.intercomNew.fragments.events.adapter.PaginationScrollListener
import com.ub.smartresident.ui.main.events.fragments.data.IncomingCallEventData
import com.ub.smartresident.ui.main.events.fragments.dialogs.EventDetailArgument
import com.ub.smartresident.ui.main.events.fragments.dialogs.EventDetailDialogFragment
import com.ub.smartresident.ui.main.events.fragments.domain.EventAction
import com.ub.smartresident.ui.main.events.fragments.domain.EventUiEvent
import com.ub.smartresident.ui.main.events.fragments.domain.EventUiState
import com.ub.smartresident.ui.main.intercomNew.fragments.events.GranatCalendarFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import ru.telvolin.design.BackgroundState
import ru.telvolin.design.CalendarUtils
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.MTSModalPage
import ru.telvolin.design.MTSToast
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.model.CalendarState
import ru.telvolin.design.model.DatePickerModel
import ru.telvolin.design.option.InactiveDays
import ru.telvolin.design.option.PeriodInfo
import ru.telvolin.design.option.SelectionVariant
import ru.telvolin.design.wheel.picker.date.DateMonth
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseDialogFragment

@AndroidEntryPoint
class EventFragment : Hilt_EventFragment<BaseArgument>(R.layout.fragment_simple_nested) {

    /**
     * BIND attaches to the view already inflated from the layout passed to the constructor, rather
     * than inflating a new one.
     */
    private val binding: FragmentSimpleNestedBinding by viewBinding(CreateMethod.BIND)

    /**
     * Looked up by id in initView, so it stays null if the fragment has no view at that point.
     */
    private var recycler: RecyclerView? = null

    override val viewModel: EventViewModel by viewModels()

    override fun initView() {
        recycler = view?.findViewById(R.id.recycler)
        val manager = LinearLayoutManager(context)
        recycler?.apply {
            layoutManager = manager
            // Without an item animator, range updates from the view model redraw items without
            // animating them.
            itemAnimator = null
            // First access here creates the lazy adapter.
            adapter = this@EventFragment.adapter
        }
        binding.bottomButton.visibility = View.GONE
        // Asks for the first page right away; the scroll listener below asks for later pages with
        // the same event.
        viewModel.handleEvent(EventUiEvent.Update)
        recycler?.addOnScrollListener(object : PaginationScrollListener(manager) {
            override fun loadMoreItems() {
                viewModel.handleEvent(EventUiEvent.Update)
            }
        })
        // The swipe spinner is cleared at once, and any further loading indicator comes from the
        // state the view model emits.
        binding.rlEvents.setOnRefreshListener {
            binding.rlEvents.isRefreshing = false
            viewModel.handleEvent(EventUiEvent.RefreshLayoutSwiped)
        }
        // The argument is read back only to install a delete callback on it, so whoever holds the
        // same argument object can trigger the confirmation card.
        val argument = arguments?.getParcelable<EventArgument>("arg_key")
        // In edit mode the prompt names the number of selected events with a plural form, for
        // example 3 gives the count string followed by the plural for 3. Otherwise it asks to
        // delete all events or all missed ones. Confirming shows progress, closes the card found
        // by its tag and sends Delete. The progress is hidden again by the success or failure
        // action.
        argument?.delete = {
            val message = if (viewModel.editMode) {
                "${getString(R.string.events_delete_count_dialog, viewModel.countDeletedEvents.size.toString())} " +
                        "${resources.getQuantityString(R.plurals.events, viewModel.countDeletedEvents.size, viewModel.countDeletedEvents.size)}?"
            } else {
                if (argument?.isMissed == true)
                    getString(R.string.events_delete_all_missed_dialog)
                else
                    getString(R.string.events_delete_all_dialog)
            }
            val builder = MTSModalCard.Builder(
                title = message,
                primaryButtonText = getString(R.string.delete),
                cancelButtonText = getString(R.string.cancel),
                primaryButtonClickListener = {
                    binding.progressLayout.visibility = View.VISIBLE
                    (childFragmentManager.findFragmentByTag(
                        EventFragment::class.java.name
                    ) as? SimpleMTSModalCard)?.dismiss()
                    viewModel.handleEvent(EventUiEvent.Delete)
                },
                cancelButtonClickListener = {
                    (childFragmentManager.findFragmentByTag(
                        EventFragment::class.java.name
                    ) as? SimpleMTSModalCard)?.dismiss()
                },
                backgroundState = BackgroundState.BLUR
            )
            builder.setBackground(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.rounded_corner
                )
            )
            builder.build().show(childFragmentManager, EventFragment::class.java.name)
        }
    }

    /**
     * Network changes cause no reaction in this screen.
     */
    override fun onNetworkStateChanged(isConnected: Boolean) {}

    override fun onResume() {
        super.onResume()
    }

    /**
     * States not listed here are ignored.
     */
    override fun handleState(state: UiState) {
        when (state) {
            is EventUiState.Update -> {
                adapter.itemRange(state.items)
                binding.progressLayout.visibility = View.GONE
            }
            is EventUiState.Idle -> {
                // Idle means loading is in progress, so the overlay is shown until Update or
                // LoadComplete arrives.
                binding.progressLayout.visibility = View.VISIBLE
            }
            is EventUiState.LoadComplete -> {
                binding.progressLayout.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Both delete results hide the progress shown when the deletion was confirmed, then show a
     * success or error toast.
     */
    override fun performAction(action: SingleAction) {
        when (action) {
            is EventAction.OpenDetailDialog -> {
                openDetailDialog(action.item)
            }
            is EventAction.Calendar -> {
                showDateRangePickerDialog(action.start, action.end)
            }
            is EventAction.ShowDeleteSuccess -> {
                binding.progressLayout.visibility = View.GONE
                MTSToast.Builder(requireView()).success().message("События удалены!").build().show()
            }
            is EventAction.ShowDeleteFail -> {
                binding.progressLayout.visibility = View.GONE
                MTSToast.Builder(requireView()).error().message("Произошла ошибка!").build().show()
            }
            else -> {}
        }
    }

    private fun openDetailDialog(item: IncomingCallEventData) {
        // The tag check keeps repeated taps from stacking several detail dialogs.
        if (parentFragmentManager.findFragmentByTag(EventDetailDialogFragment::class.java.name) == null) {
            BaseDialogFragment.newInstance(
                    EventDetailDialogFragment {
                        // Reloads the list through the same path as pull-to-refresh once the
                        // dialog reports back.
                        viewModel.handleEvent(EventUiEvent.RefreshLayoutSwiped)
                    },
                EventDetailArgument(item)
            ).show(parentFragmentManager, EventDetailDialogFragment::class.java.name)
        }
    }

    private fun showDateRangePickerDialog(startDate: Long?, endDate: Long?) {

        val builder = MTSModalPage.Builder()

        // A missing start or end defaults to the current moment. Selection runs from 1 January
        // 1980 up to now, so future days cannot be picked. The chosen range comes back through
        // onDateSet.
        val fragment = GranatCalendarFragment.newInstance(
            CalendarState(
                inactiveDays = InactiveDays.NO,
                periodInfo = PeriodInfo.START_AND_END,
                selectionVariant = SelectionVariant.PERIOD,
                minYear = 1980,
                maxYear = 2035,
                from = startDate ?: Calendar.getInstance().timeInMillis,
                to = endDate ?: Calendar.getInstance().timeInMillis,
                minDay = CalendarUtils.run { DatePickerModel(1, DateMonth.JANUARY, 1980).toMillis() },
                maxDay =  Calendar.getInstance().timeInMillis
            ),
            ::onDateSet
        )

        builder.fragment(fragment).build().show(parentFragmentManager, MTSModalPage.TAG)
    }

    // Stretches the selected range to cover whole days
    private fun onDateSet(startDate: Long, endDate: Long) {
        // Moves the start to midnight of its day in the device's default time zone.
        val newStartDateCalendar: Calendar = Calendar.getInstance().apply {
            timeInMillis = startDate
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val newEndDateCalendar: Calendar = Calendar.getInstance().apply {
            // An end of zero or earlier than the start collapses to the start day. For example,
            // choosing only one day with end 0 gives that day at 00:00:00.000 through the same day
            // at 23:59:59.999.
            timeInMillis = if (endDate <= 0L || endDate < startDate) startDate else endDate
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }

        // Passes the adjusted bounds as epoch milliseconds, so the view model filters on whole
        // days.
        viewModel.handleEvent(EventUiEvent.DateChanged(newStartDateCalendar.timeInMillis, newEndDateCalendar.timeInMillis))
    }

    /**
     * Created lazily on first use, so the view model is resolved before the adapter is built.
     * Events raised by items go straight to the view model's handleEvent.
     */
    override val adapter: EventAdapter by lazy {
        EventAdapter(viewModel::handleEvent)
    }
}
