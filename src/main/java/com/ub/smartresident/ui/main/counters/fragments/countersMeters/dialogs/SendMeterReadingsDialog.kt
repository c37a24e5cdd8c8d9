/*
 * Shows a dialog where the user enters readings for one meter, passing every click and list-row
 * event to the view model and drawing whatever it sends back. initView wires up the list and
 * buttons, sets the current month label and only then asks for data with an Update event. The view
 * model replies through handleState, which fills the list, title and send button or toggles the
 * progress overlay. It also replies through performAction, which closes the dialog, hides the
 * keyboard or reports success. On success a fragment result tells the calling screen to refresh
 * its meters.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.DialogSendMeterReadingsBinding
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.adapter.SendMeterReadingsAdapter
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.domain.SendMeterReadingsAction
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.domain.SendMeterReadingsUiEvent
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.domain.SendMeterReadingsUiState
import com.ub.smartresident.utils.getMonthAndYearDate
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.recyclerview.animators.LandingAnimator
import ru.telvolin.design.MTSToast
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.vdome.core.ui.base.XBaseActivity
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

@AndroidEntryPoint
class SendMeterReadingsDialog : Hilt_SendMeterReadingsDialog<BaseArgument>(
    R.layout.dialog_send_meter_readings
) {

    override val viewModel: SendMeterReadingsViewModel by viewModels()

    private val binding by viewBinding<DialogSendMeterReadingsBinding>(CreateMethod.BIND)

    /**
     * Built lazily because it needs viewModel. Row events go through EventsDelegate into the same
     * handleEvent entry point that the close and send buttons use.
     */
    override val adapter: SendMeterReadingsAdapter by lazy {
        SendMeterReadingsAdapter(EventsDelegate(viewModel::handleEvent))
    }

    override fun initView() {
        initRecyclerView()
        initListeners()
        val dateLabel = context?.getString(
            R.string.send_meter_readings_print_readings,
            getMonthAndYearDate(System.currentTimeMillis())
        )
        binding.tvSendMeterReadingsInputData.text = dateLabel
        // Sent last so the adapter is already attached when the first Update state arrives.
        viewModel.handleEvent(SendMeterReadingsUiEvent.Update)
    }

    private fun initRecyclerView() {
        binding.rvSendMeterReadings.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = LandingAnimator()
            adapter = this@SendMeterReadingsDialog.adapter
        }
    }

    private fun initListeners() {
        binding.ivSendMeterReadingsClose.setOnClickListener {
            viewModel.handleEvent(SendMeterReadingsUiEvent.CloseClicked)
        }
        binding.btnSendMeterReadingsSend.setOnClickListener {
            viewModel.handleEvent(SendMeterReadingsUiEvent.SendClicked)
        }
    }

    override fun handleState(state: UiState) {
        when (state) {
            is SendMeterReadingsUiState.Update -> {
                adapter.itemRange(state.items)
                binding.tvSendMeterReadingsTitle.text = context?.getString(
                    R.string.send_meter_readings_title,
                    state.meterName,
                    state.unitName
                )
                // The dialog does no input checks of its own; whether sending is allowed comes
                // only from the state.
                binding.btnSendMeterReadingsSend.isEnabled = state.isSendEnabled
            }

            is SendMeterReadingsUiState.Loading -> binding.flSendMeterReadingsProgress.show(
                true
            )

            is SendMeterReadingsUiState.LoadComplete -> binding.flSendMeterReadingsProgress.show(
                false
            )
        }
    }

    override fun performAction(action: SingleAction) {
        when (action) {
            SendMeterReadingsAction.CloseScreen -> dialog?.dismiss()

            SendMeterReadingsAction.HideKeyboard -> {
                // Focus is cleared from whatever input row holds it before the keyboard is hidden.
                binding.rvSendMeterReadings.findFocus()?.clearFocus()
                // The keyboard is hidden only when the host activity is an XBaseActivity; with any
                // other activity nothing happens beyond the focus clear above.
                requireActivity().let {
                    when(it) {
                        is XBaseActivity -> {
                            // Prefer hiding the keyboard relative to this dialog's root view when it exists
                            val view = view
                            if (view != null) {
                                it.hideSoftKeyboard(view.rootView)
                            } else {
                                it.hideSoftKeyboard()
                            }
                        }
                    }
                }
            }

            is SendMeterReadingsAction.ShowSuccessfulToastAndCloseScreen -> {
                // Posted before dismiss so a listener registered under
                // REQUEST_KEY_ADD_METER_READING gets updateMeters = true and can reload its meter
                // list.
                setFragmentResult(REQUEST_KEY_ADD_METER_READING, bundleOf(BUNDLE_KEY_UPDATE_METERS to true))
                // The toast is anchored to the activity's coordinator layout, not the dialog, so
                // it stays on screen after the dismiss below.
                MTSToast.Builder(requireActivity().findViewById(R.id.root_container_coordinator_layout))
                    .success()
                    .message(requireContext().getString(action.successTextRes))
                    .build()
                    .show()
                dialog?.dismiss()
            }
        }
    }

    companion object {
        /**
         * The calling screen must use these same keys to register its listener and read the flag.
         */
        const val REQUEST_KEY_ADD_METER_READING = "requestKeyAddMeterReading"
        const val BUNDLE_KEY_UPDATE_METERS = "updateMeters"
    }
}
