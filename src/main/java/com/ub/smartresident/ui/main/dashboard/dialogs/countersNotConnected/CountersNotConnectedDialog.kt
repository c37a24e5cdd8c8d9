/*
 * Shows a dialog with a list of counters, a close icon and a send button, and sends their events
 * to the view model. After the view is bound, initView sets up the list and listeners, then asks
 * the view model for an Update. State comes back through handleState and one-off actions through
 * performAction. Item events from the adapter take the same handleEvent path as the buttons.
 */
package com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.DialogCountersNotConnectedBinding
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.adapter.CountersNotConnectedAdapter
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.domain.CountersNotConnectedAction
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.domain.CountersNotConnectedUiEvent
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.domain.CountersNotConnectedUiState
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.recyclerview.animators.LandingAnimator
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.vdome.core.ui.base.XBaseActivity
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

@AndroidEntryPoint
class CountersNotConnectedDialog : Hilt_CountersNotConnectedDialog<BaseArgument>(R.layout.dialog_counters_not_connected) {

    private val binding by viewBinding<DialogCountersNotConnectedBinding>(CreateMethod.BIND)

    override val viewModel by viewModels<CountersNotConnectedViewModel>()

    /**
     * Lazy, so the adapter is built once, on first use, and its item events reach
     * viewModel.handleEvent.
     */
    override val adapter by lazy { CountersNotConnectedAdapter(EventsDelegate { viewModel.handleEvent(it) }) }

    override fun initView() {
        with(binding) {
            initRecyclerView()
            initListeners()
        }
        // This is requested only after the list and listeners are set up, so the first Update
        // state has an adapter and a button to fill.
        viewModel.handleEvent(CountersNotConnectedUiEvent.Update)
    }

    private fun DialogCountersNotConnectedBinding.initRecyclerView() {
        with(rvCountersNotConnected) {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = LandingAnimator()
            adapter = this@CountersNotConnectedDialog.adapter
        }
    }

    private fun DialogCountersNotConnectedBinding.initListeners() {
        ivCountersNotConnectedClose.setOnClickListener { viewModel.handleEvent(CountersNotConnectedUiEvent.CloseClicked) }
        btnCounterNotConnectedSend.setOnClickListener { viewModel.handleEvent(CountersNotConnectedUiEvent.SendClicked) }
    }

    override fun handleState(state: UiState) {
        // States other than Update are ignored.
        if (state is CountersNotConnectedUiState.Update) {
            adapter.itemRange(state.items)
            with(binding.btnCounterNotConnectedSend) {
                // sendResText is a string resource id, resolved through the button's context.
                buttonText = context.getString(state.sendResText)
                isEnabled = state.isSendEnabled
                show(state.isSendVisible)
            }
        }
    }

    override fun performAction(action: SingleAction) {
        when (action) {
            CountersNotConnectedAction.CloseScreen -> dialog?.dismiss()
            CountersNotConnectedAction.HideKeyboard -> {
                // Focus is cleared from whichever view inside the list holds it before the
                // keyboard is hidden.
                binding.rvCountersNotConnected.findFocus()?.clearFocus()
                requireActivity().run {
                    if (this is XBaseActivity) {
                        // Inside run, view still refers to the fragment's view. When it is null,
                        // the activity's no-argument hideSoftKeyboard is used. Activities that are
                        // not XBaseActivity skip hiding.
                        val fragmentView = view
                        if (fragmentView != null) {
                            hideSoftKeyboard(fragmentView.rootView)
                        } else {
                            hideSoftKeyboard()
                        }
                    }
                }
            }
        }
    }
}
