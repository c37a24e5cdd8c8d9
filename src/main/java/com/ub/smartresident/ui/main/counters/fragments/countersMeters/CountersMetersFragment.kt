/*
 * Shows the meter readings list in a swipe-to-refresh RecyclerView and turns view-model output
 * into screen changes. Adapter events, the swipe gesture, the initial load request and the
 * send-readings dialog's fragment result all go to viewModel.handleEvent. The view model answers
 * with states, handled in handleState, which fill the adapter and toggle the refresh spinner. It
 * also answers with one-off actions, handled in performAction, which open the send dialog, the
 * stats screen or the demo dialog. Stats navigation goes through the host context, which is held
 * only between onAttach and onDetach.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters

import android.content.Context

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentCountersMetersBinding
import com.ub.smartresident.ui.chains.dialogs.DemoDialog
import com.ub.smartresident.ui.main.counters.fragments.NewCounters.CountersArgument
import com.ub.smartresident.ui.main.counters.fragments.NewCounters.NewCountersFragment
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.adapter.CountersMetersAdapter
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.SendMeterReadingsArgument
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.SendMeterReadingsDialog
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain.CountersMetersAction
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain.CountersMetersUiEvent
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain.CountersMetersUiState
import com.ub.smartresident.ui.main.root.RootNavigationListener

import dagger.hilt.android.AndroidEntryPoint

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator

import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseBottomSheetDialogFragment
import ru.telvolin.lib.base.presentation.view.BaseFragment

/**
 * Показания
 */
@AndroidEntryPoint
class CountersMetersFragment :
    Hilt_CountersMetersFragment<BaseArgument>(
        R.layout.fragment_counters_meters
    ) {

    /**
     * Вью модель.
     */
    override val viewModel: CountersMetersViewModel by viewModels()

    /**
     * Вью биндинг фрагмента с [FragmentCountersMetersBinding].
     */
    private val binding: FragmentCountersMetersBinding by viewBinding(CreateMethod.BIND)

    /**
     * Адаптер.
     */
    override val adapter: CountersMetersAdapter by lazy {
        // Created lazily on first access, so the delegate can reach viewModel; every adapter event
        // is passed unchanged to the view model.
        CountersMetersAdapter(EventsDelegate { viewModel.handleEvent(it) })
    }

    /**
     * Координатор навигации главного экрана.
     */
    private var navigationListener: RootNavigationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The safe cast leaves the listener null when the host does not implement
        // RootNavigationListener, so OpenStats then does nothing.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        // Cleared before super.onDetach so the fragment keeps no reference to the detached host.
        navigationListener = null

        super.onDetach()
    }

    override fun initView() {
        initRecyclerView()
        initListeners()

        // Requests the first load once the list and the swipe listener are set up.
        viewModel.handleEvent(CountersMetersUiEvent.Update)

        //запрос на обновление данных после отправки данных
        childFragmentManager.setFragmentResultListener(
            "requestKeyAddMeterReading",
            this
        ) { _, result ->
            if (result.getBoolean("updateMeters")) {
                // Only a result with updateMeters set to true reloads; Bundle.getBoolean returns
                // false for a missing key. The listener is on childFragmentManager because the
                // send dialog is shown there.
                viewModel.handleEvent(CountersMetersUiEvent.Update)
            }
        }
    }

    /**
     * Настраивает [RecyclerView].
     */
    private fun initRecyclerView() {
        val rvCountersMeters = binding.rvCountersMeters

        rvCountersMeters.layoutManager = LinearLayoutManager(rvCountersMeters.context)
        // Items slide in from the left when the adapter reports insertions.
        rvCountersMeters.itemAnimator = SlideInLeftAnimator()

        rvCountersMeters.adapter = adapter
    }

    /**
     * Настраивает слушатели.
     */
    private fun initListeners() {
        binding.swlCountersMeters
            .setOnRefreshListener {
                // Swiping only sends an event; the spinner is stopped later by the Update or
                // LoadComplete state.
                viewModel.handleEvent(CountersMetersUiEvent.RefreshLayoutSwiped)
            }
    }

    override fun handleState(state: UiState) {
        // States not matched below are ignored, leaving the list and spinner as they were.
        when (state) {
            //загрузка успешна, обновление списка
            is CountersMetersUiState.Update -> {
                adapter.itemRange(state.items)
                binding.swlCountersMeters.isRefreshing = false
            }
            //загрузка счетчиков
            is CountersMetersUiState.Idle -> {
                binding.swlCountersMeters.isRefreshing = true
            }
            //загрузка завершена
            is CountersMetersUiState.LoadComplete -> {
                binding.swlCountersMeters.isRefreshing = false
            }
            else -> {}
        }
    }

    override fun performAction(action: SingleAction) {
        when (action) {
            //открыть диалог для отправки показаний
            is CountersMetersAction.ShowMeterDialog -> {
                // Tagged with the dialog class name on childFragmentManager, so its result reaches
                // the listener registered in initView.
                BaseBottomSheetDialogFragment.newInstance(
                    SendMeterReadingsDialog(),
                    SendMeterReadingsArgument(action.meterData)
                ).show(
                    childFragmentManager,
                    SendMeterReadingsDialog::class.java.name
                )
            }
            is CountersMetersAction.OpenStats -> {
                // Skipped silently when no navigation listener is attached; the stats screen gets
                // the id, type, value, date and name carried by the action.
                navigationListener?.navigateToDirect(
                    BaseFragment.newInstance(
                        NewCountersFragment(),
                        CountersArgument(
                            action.id,
                            action.type,
                            action.value,
                            action.date,
                            action.name
                        )
                    )
                )
            }
            is CountersMetersAction.ShowDemoInstruction -> {
                // Shows nothing when a DemoDialog with this tag is already present, which avoids
                // duplicates, or when the fragment has no context.
                if (childFragmentManager.findFragmentByTag(DemoDialog::class.java.name) == null && context != null)
                    DemoDialog().show(
                        childFragmentManager,
                        DemoDialog::class.java.name
                    )
            }
        }
    }
}
